/*
 * Runs the same network, phone-number and agreement checks as PwdLoginClickListener when the
 * keyboard's Done action fires, and starts the login only when all three pass.
 */
package app.ui.callback

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.common.util.PhoneUtil
import app.net.util.NetworkUtil
import app.common.util.ToastUtils
import com.velvalia.aicloud_speech_transcriber.R
import com.velvalia.aicloud_speech_transcriber.view.activity.PwdLoginActivity
import com.velvalia.aicloud_speech_transcriber.view.widget.ClearableEditText

class PwdLoginEditorActionListener(
        val editText: EditText,
        val activity: PwdLoginActivity
) :
        TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Every other editor action falls through to the final return with no checks.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!NetworkUtil.getNetworkConnected(activity)) {
                ToastUtils.showToast(
                        activity,
                        editText.resources.getString(R.string.please_check_network)
                )
                return false
            }
            val username = activity.findViewById<ClearableEditText>(R.id.pwd_login_username).text.toString()
            // Trimming is applied only to the validation check, not to the stored text.
            if (!PhoneUtil.isPhoneNumber(username.trim())) {
                ToastUtils.showToast(activity, activity.getString(R.string.wrong_phone_form))
                return false
            }
            if (!activity.findViewById<CheckBox>(R.id.cb_pwd_privacy).isChecked) {
                ToastUtils.showToast(activity, activity.getString(R.string.login_agreement_warn))
                return false
            }
            // Same call as the button handler, with both extra arguments null.
            PwdLoginActivity.login(activity, null, null)
        }

        // Every path returns false, so the editor action is never reported as consumed, even after
        // a login starts, and the system's default Done handling may still run.
        return false
    }
}
