/*
 * Mirrors MtOriginScrollCoroutine in the other direction: it measures a range in the result-text
 * view, maps it to a line, and scrolls the original pane on the main thread.
 */
package app.ui.callback

import android.widget.TextView
import app.core.TextViewUtils
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.velvalia.aicloud_speech_transcriber.R

class MtResultScrollCoroutine(val scope: CoroutineScope, val activity: EditRecordActivity, val startIndex: Int, val endIndex: Int) {
    fun run() {
        val offsetForY =
                TextViewUtils.getOffsetForY(activity.findViewById<TextView>(R.id.tv_content_mt_result), startIndex, endIndex)
        // Uses the result-side lookup, unlike the original-side getLineForOffset.
        val position = activity.lineHelper.getLineForOffsetResult(offsetForY)
        // Scrolling touches views, so it is launched on the main dispatcher.
        scope.launch(Dispatchers.Main) {
            MtResultScrollInnerCoroutine(this@MtResultScrollCoroutine, position).run()
        }
    }

}
