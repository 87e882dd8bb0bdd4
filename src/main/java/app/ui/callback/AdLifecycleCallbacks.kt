/*
 * Reacts to activity resumes reported through Application.ActivityLifecycleCallbacks on behalf of
 * a set-password screen, and hands its pending ad over to whichever other screen comes up. When
 * the resumed activity is not SetPasswordActivity and the password screen holds an ad, a
 * WelcomeAdDialog is shown on the resumed activity and the password screen is finished. All other
 * lifecycle events are ignored.
 */
package app.ui.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import app.common.util.LogUtils
import app.dialog.WelcomeAdDialog
import com.velvalia.aicloud_speech_transcriber.model.data.main.Ad
import com.velvalia.aicloud_speech_transcriber.view.activity.SetPasswordActivity

class AdLifecycleCallbacks(private val activity: SetPasswordActivity): Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(resumedActivity: Activity?) {
    }

    override fun onActivityStarted(resumedActivity: Activity?) {
    }

    override fun onActivityDestroyed(resumedActivity: Activity?) {
    }

    override fun onActivitySaveInstanceState(resumedActivity: Activity?, outState: Bundle?) {
    }

    override fun onActivityStopped(resumedActivity: Activity?) {
    }

    override fun onActivityCreated(resumedActivity: Activity?, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(resumedActivity: Activity?) {
        // 其他界面恢复时，在其上弹出广告并关闭设置密码界面
        LogUtils.log(SetPasswordActivity.getLogTag(activity), "activity:" + resumedActivity!!.javaClass.name)
        LogUtils.log(SetPasswordActivity.getLogTag(activity), "mReturnClass:" + SetPasswordActivity.getReturnClass(activity))
        // Screens are compared by class name, so SetPasswordActivity resuming itself never
        // triggers the ad. resumedActivity must be non-null, since it is dereferenced above.
        if (!TextUtils.isEmpty(resumedActivity.javaClass.name)
                && !TextUtils.equals(SetPasswordActivity::class.java.name, resumedActivity.javaClass.name)
                && SetPasswordActivity.getAd(activity) != null) {
            val adDialog = WelcomeAdDialog(resumedActivity)
            val ad = SetPasswordActivity.getAd(activity)

            adDialog.showAd(ad as Ad)
            adDialog.show()
            activity.finish()
        }
    }
}
