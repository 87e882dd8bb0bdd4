/*
 * Handles the recorder's bottom language picker. A choice writes the language name onto the
 * tv_asr_lan button and the language's property into the view model. Cancelling, or picking the
 * name already shown, restarts recognition when asrProcess() is true. The stored dialog is
 * dismissed in every case.
 */
package app.ui.callback

import android.widget.Button
import app.payment.dialog.BottomSelectDialog
import androidx.fragment.app.DialogFragment
import com.velvalia.aicloud_speech_transcriber.model.audio.AudioLanguage
import com.velvalia.aicloud_speech_transcriber.model.data.Result
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity
import com.velvalia.aicloud_speech_transcriber.R

class AudioLanguageDialogListener(val activity: AudioRecorderActivity, val lanName: ArrayList<String>, val dialog: BottomSelectDialog) : BottomSelectDialog.BottomDialogListener {
    override fun onSelect(dialog: DialogFragment, which: Int) {
        val button = activity.findViewById<Button>(R.id.tv_asr_lan)
        // The button text is compared before it is overwritten below, so a restart happens only
        // when the chosen name equals the one already shown.
        if (button.text == lanName[which] && activity.asrProcess()) {
            activity.getViewModel().restartAsr(activity.applicationContext)
        }
        val button2 = activity.findViewById<Button>(R.id.tv_asr_lan)
        button2.text = lanName[which]
        // The index which must name the same language in lanName and in the view model's list.
        // That list must hold Result.Success, or the !! or the cast throws.
        activity.getViewModel().setLanguageProperty((activity.getViewModel().getLanguageList().value!! as Result.Success<List<AudioLanguage>>).data[which].property)
        this.dialog.dismiss()
    }

    override fun onCancel() {
        if (activity.asrProcess()) {
            activity.getViewModel().restartAsr(activity.applicationContext)
        }
        dialog.dismiss()
    }
}
