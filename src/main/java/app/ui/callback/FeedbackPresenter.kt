/*
 * Click handler for the feedback form's submit button. It reads the feedback and contact fields
 * from the activity and passes them to submitFeedback, together with a SubmitFeedbackCallback
 * built on this presenter.
 */
package app.ui.callback

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import app.common.util.AppContext
import app.common.util.FastClickGuard
import app.common.util.ToastUtils
import com.velvalia.aicloud_speech_transcriber.R
import com.velvalia.aicloud_speech_transcriber.view.activity.FeedBackActivity

class FeedbackPresenter(@JvmField val activity: FeedBackActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        // Taps that FastClickGuard flags as too quick are ignored, so a double tap cannot submit
        // twice.
        if (FastClickGuard.isFastClick()) {
            return
        }

        val contentEdit = activity.findViewById<EditText>(R.id.et_feedback)
        val content = contentEdit.text.toString().trim()

        // The content is trimmed first, so whitespace-only feedback is rejected. The contact field
        // may be empty.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(AppContext.getInstance().getContext(), R.string.empty_text)
        } else {
            val contact = activity.findViewById<EditText>(R.id.et_contact_method)

            val contactMethod = contact.text.toString().trim()
            activity.submitFeedback(activity, content, contactMethod, SubmitFeedbackCallback(this))
        }
    }
}
