/*
 * Click handler for the title-edit dialog: it copies valid dialog text into the record screen's
 * title view and closes the dialog.
 */
package app.ui.callback

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.common.util.ToastUtils
import app.dialog.EditTextDialog
import com.velvalia.aicloud_speech_transcriber.R
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity

class EditRecordTitleClickListener(val activity: EditRecordActivity, val dialog: EditTextDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val content = dialog.getContent()
        // The trimmed text is only checked, so input of only spaces is rejected, while accepted
        // text is stored untrimmed.
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.showShort(activity, R.string.content_value_can_not_be_null)
            // The dialog stays open so the user can correct the input.
            return
        } else {
            activity.findViewById<TextView>(R.id.tv_title).text = content;
            dialog.dismiss()
        }
    }
}
