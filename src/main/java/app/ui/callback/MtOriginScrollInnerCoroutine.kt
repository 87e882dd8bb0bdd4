/*
 * Scrolls the result pane to the line that MtOriginScrollCoroutine computed.
 */
package app.ui.callback

import android.widget.TextView
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity
import com.velvalia.aicloud_speech_transcriber.view.widget.MyScrollView
import com.velvalia.aicloud_speech_transcriber.R

class MtOriginScrollInnerCoroutine(
        val outer: MtOriginScrollCoroutine,
        val position: Int
) {
    fun run() {
        // Converts the line position into a pixel offset within the result text view.
        val yOffset = EditRecordActivity.getScrollOffset(
                outer.activity,
                outer.activity.findViewById<TextView>(R.id.tv_content_mt_result),
                position
        )
        // Only the vertical axis moves; x stays 0.
        outer.activity.findViewById<MyScrollView>(R.id.scrollView_mt_result).smoothScrollTo(0, yOffset)
    }
}
