package app.ui.callback

import android.widget.TextView
import app.ResourceIds.ViewIds
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity
import com.velvalia.aicloud_speech_transcriber.view.widget.MyScrollView

class MtResultScrollInnerCoroutine(
        val outer: MtResultScrollCoroutine,
        val position: Int
) {
    /**
     * Turns the line position into a y offset within tv_content_mt, then scrolls scrollView_mt.
     */
    fun run() {
        val yOffset = EditRecordActivity.getScrollOffset(
                outer.activity,
                outer.activity.findViewById<TextView>(ViewIds.tv_content_mt),
                position
        )
        outer.activity.findViewById<MyScrollView>(ViewIds.scrollView_mt).smoothScrollTo(0, yOffset)
    }
}
