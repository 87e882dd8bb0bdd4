/*
 * Refreshes the recorder's view model, then starts the Bluetooth file transfer work, in that
 * order.
 */
package app.ui.callback

import com.velvalia.aicloud_speech_transcriber.service.PenFileTransTask
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity

class ObserveRecordingCoroutine(val outer: AudioRecorderFinishObserver<*>) {
    fun run() {
        AudioRecorderActivity.getViewModel(outer.activity).refresh(outer.activity.applicationContext, true)
        PenFileTransTask.get().startBlueTransWork()
    }
}
