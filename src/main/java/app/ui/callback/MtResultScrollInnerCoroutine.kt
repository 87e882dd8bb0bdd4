/*
 * Scrolls the original-text pane to the line that MtResultScrollCoroutine found in the result
 * text.
 */
package app.ui.callback

import android.widget.TextView
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity
import com.velvalia.aicloud_speech_transcriber.view.widget.MyScrollView
import com.velvalia.aicloud_speech_transcriber.R

class MtResultScrollInnerCoroutine(
        val outer: MtResultScrollCoroutine,
        val position: Int
) {
    fun run() {
        // The offset is measured in the original text view, because that is the pane being
        // scrolled.
        val yOffset = EditRecordActivity.getScrollOffset(
                outer.activity,
                outer.activity.findViewById<TextView>(R.id.tv_content_mt),
                position
        )
        outer.activity.findViewById<MyScrollView>(R.id.scrollView_mt).smoothScrollTo(0, yOffset)
    }
}
