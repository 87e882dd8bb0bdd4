/*
 * Keeps the feedback box within FeedBackActivity's length limit, and enables the submit button
 * only while the box holds text.
 */
package app.ui.callback

import android.widget.Button
import android.widget.EditText
import app.common.util.ToastUtils
import app.payment.dialog.EmptyTextWatcher
import com.velvalia.aicloud_speech_transcriber.R
import com.velvalia.aicloud_speech_transcriber.view.activity.FeedBackActivity

class FeedbackTextWatcher(private val activity: FeedBackActivity) : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The untrimmed text is tested, so a lone space enables the button.
        activity.findViewById<Button>(R.id.btn_submit).isEnabled = s!!.isNotEmpty()
        // 判断新输入的字符串的最大长度
        if (s.length > FeedBackActivity.getMaxLen(activity)){
            val contentEdit = activity.findViewById<EditText>(R.id.et_feedback)
            // Excess text is cut off. For example, with a limit of 200, a 210-character paste
            // keeps the first 200. setText calls this method again, but the length then equals the
            // limit, so it stops.
            contentEdit.setText(s.toString().substring(0, FeedBackActivity.getMaxLen(activity)))
            activity.findViewById<EditText>(R.id.et_feedback).setSelection(FeedBackActivity.getMaxLen(activity))
            ToastUtils.showShort(activity,R.string.text_len_beyond_limit)
        }
    }
}
