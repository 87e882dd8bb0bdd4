/*
 * Handles the keyboard's Done action on the modify-or-forget-password form. It checks the network
 * first, then validates the phone number, and advances with openNextStep only if both checks pass.
 * Each failure shows a toast and leaves the user on the form. Other action ids are ignored.
 */
package app.ui.callback

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.common.util.PhoneUtil
import app.common.util.ToastUtils
import app.net.util.NetworkUtil
import com.velvalia.aicloud_speech_transcriber.R
import com.velvalia.aicloud_speech_transcriber.view.activity.ModifyOrForgetPwdActivity
import com.velvalia.aicloud_speech_transcriber.view.widget.ClearableEditText

class ModifyPwdEditorListener(private val editText: EditText, private val modifyActivity: ModifyOrForgetPwdActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!NetworkUtil.isNetworkAvailable(modifyActivity)) { // 网络连接不可用

                ToastUtils.showToast(modifyActivity,
                        editText.resources.getString(
                                R.string.please_check_network))

            } else {
                // The number is read from the activity's edit_phone_number field, not from the
                // EditText passed in, which only supplies resources.
                val et = modifyActivity.findViewById<ClearableEditText>(R.id.edit_phone_number)
                val phoneNumber = et.text.toString().trim()

                if (!PhoneUtil.isValidPhone(phoneNumber)) {
                    ToastUtils.showToast(modifyActivity,modifyActivity.getString(R.string.wrong_phone_form))
                } else {
                    ModifyOrForgetPwdActivity.openNextStep(modifyActivity)
                }
            }
        }

        // Returning false, even after Done has been handled, lets the system still run its default
        // handling for the editor action.
        return false
    }
}
