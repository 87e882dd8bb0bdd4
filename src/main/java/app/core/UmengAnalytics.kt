package app.core

import android.content.Context
import com.umeng.analytics.MobclickAgent

/** Counts a user action as a Umeng event. */
object UmengAnalytics {
    /**
     * The arguments are in the opposite order from MobclickAgent.onEvent.
     */
    fun trackEvent(eventId: String, context: Context) = MobclickAgent.onEvent(context, eventId)
}
