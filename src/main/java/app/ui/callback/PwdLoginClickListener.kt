/*
 * Login button handler that checks preconditions before starting a password login.
 */
package app.ui.callback

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.common.util.PhoneUtil
import app.net.util.NetworkUtil
import app.common.util.ToastUtils
import com.velvalia.aicloud_speech_transcriber.R
import com.velvalia.aicloud_speech_transcriber.view.activity.PwdLoginActivity
import com.velvalia.aicloud_speech_transcriber.view.widget.ClearableEditText

class PwdLoginClickListener(
        val editText: EditText,
        val activity: PwdLoginActivity
) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        // The checks run in order: network, phone number format, then agreement checkbox. The
        // first failure shows its toast and stops, so later checks are skipped.
        if (!NetworkUtil.getNetworkConnected(activity)) {
            ToastUtils.showToast(
                    activity,
                    editText.resources.getString(R.string.please_check_network)
            )
            return
        }
        val username = activity.findViewById<ClearableEditText>(R.id.pwd_login_username).text.toString()
        // Surrounding spaces are ignored for validation only.
        if (!PhoneUtil.isPhoneNumber(username.trim())) {
            ToastUtils.showToast(activity, activity.getString(R.string.wrong_phone_form))
            return
        }
        if (!activity.findViewById<CheckBox>(R.id.cb_pwd_privacy).isChecked) {
            ToastUtils.showToast(activity, activity.getString(R.string.login_agreement_warn))
            return
        }
        // The two extra arguments are passed as null.
        PwdLoginActivity.login(activity, null, null)
    }
}
