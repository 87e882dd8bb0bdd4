/*
 * Saves a nickname from the edit dialog. Blank text only shows a toast. Other text goes in a new
 * UserData to updateUserInfo, after setCurrentUpdate(1). The dialog closes either way.
 */
package app.ui.callback

import android.text.TextUtils
import android.view.View
import app.dialog.EditTextDialog
import com.velvalia.aicloud_speech_transcriber.R
import com.velvalia.aicloud_speech_transcriber.view.activity.PersonalCenterActivity
import com.velvalia.common.model.UserData
import app.common.util.ToastUtils

class NicknameClickListener(val activity: PersonalCenterActivity, val dialog: EditTextDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val userData = UserData()
        val text = dialog.content
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.showShort(activity, R.string.nick_name_cannot_be_null)
        } else {
            PersonalCenterActivity.setCurrentUpdate(activity, 1)
            // Trimming is used only for the blank test. The nickname is saved as typed,
            // surrounding spaces included.
            userData.nickname = text
            PersonalCenterActivity.getViewModel(activity).updateUserInfo(userData)
        }

        // Dismissal is outside the if, so rejected input also closes the dialog.
        dialog.dismiss()
    }
}
