/*
 * Takes a character range in the original-text view, finds the matching line through the
 * activity's line helper, and scrolls the result pane to that line on the main thread.
 */
package app.ui.callback

import android.widget.TextView
import app.core.TextViewUtils
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.velvalia.aicloud_speech_transcriber.R

class MtOriginScrollCoroutine(val scope: CoroutineScope, val activity: EditRecordActivity, val startIndex: Int, val endIndex: Int) {
    fun run() {
        val offsetForY =
                TextViewUtils.getOffsetForY(activity.findViewById<TextView>(R.id.tv_content_mt), startIndex, endIndex)
        // The line helper maps a y offset in the original text to a line position.
        val position = activity.lineHelper.getLineForOffset(offsetForY)
        // The offset is computed on the caller's thread, and only the scroll is moved to Main
        // because it touches views.
        scope.launch(Dispatchers.Main) {
            MtOriginScrollInnerCoroutine(this@MtOriginScrollCoroutine, position).run()
        }
    }

}
