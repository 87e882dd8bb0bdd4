/*
 * Saves a recording under the title typed in the dialog. A blank title only shows a toast and
 * keeps the dialog open. Otherwise recognition stops, the title and any current record reach the
 * view model, the save observer is attached, the record is saved and the recording screen
 * finishes.
 */
package app.ui.callback

import android.text.TextUtils
import android.view.View
import app.dialog.EditTextDialog
import com.velvalia.aicloud_speech_transcriber.R
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrDataManager
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity
import app.common.util.ToastUtils

class RecorderSaveClickListener(val activity: AudioRecorderActivity, val dialog: EditTextDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val text = dialog.content
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.showShort(activity, R.string.content_value_can_not_be_null)
        } else {
            activity.getViewModel().stopAsr()
            activity.getViewModel().setRecordTitle(text)
            // updateRecord runs only when AsrDataManager holds a current record.
            if (AsrDataManager.get().getRecord() != null) {
                activity.getViewModel().updateRecord(AsrDataManager.get().getRecord()!!, 0)
            }
            dialog.dismiss()
            // The save observer is attached before saveRecord is called, so it is in place when
            // the save starts.
            activity.initAsrSaveObserver()
            activity.getViewModel().saveRecord(activity.applicationContext)
            activity.finishRecording()
        }
    }
}
