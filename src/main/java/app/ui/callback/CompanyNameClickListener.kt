/*
 * Saves the typed company name. A fresh UserData with only the trimmed companyName goes to
 * updateUserInfo without an empty check, and the dialog closes.
 */
package app.ui.callback

import android.view.View
import app.dialog.EditTextDialog
import com.velvalia.aicloud_speech_transcriber.view.activity.PersonalCenterActivity
import com.velvalia.common.model.UserData

class CompanyNameClickListener(val activity: PersonalCenterActivity, val dialog: EditTextDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val userData = UserData()
        val text = dialog.content
        // setCurrentUpdate(5) runs before updateUserInfo is called.
        PersonalCenterActivity.setCurrentUpdate(activity, 5)
        userData.companyName = text.trim()
        PersonalCenterActivity.getViewModel(activity).updateUserInfo(userData)
        dialog.dismiss()
    }
}
