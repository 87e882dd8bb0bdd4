/*
 * Marks the recorder as recording, waits briefly, then closes the recorder screen, taking one of
 * two paths depending on the recording flag and the connection state.
 */
package app.ui.callback

import com.velvalia.aicloud_speech_transcriber.service.PenFileTransTask
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity
import kotlinx.coroutines.delay

class AudioRecorderStateLambda(val outer: AudioRecorderStateObserver2<*>, val connected: Boolean) :
        suspend () -> Unit {
    override suspend fun invoke() {
        AudioRecorderActivity.getViewModel(outer.activity).isRecording.postValue(true)
        // postValue applies later on the main thread, so this pause lets the posted value land, or
        // be overwritten, before it is read below.
        delay(300)
        if (AudioRecorderActivity.getViewModel(outer.activity).isRecording.value != true && connected) {
            outer.activity.finish()
            outer.activity.onStopped()
        } else {
            PenFileTransTask.get().startBlueTransWork()
            outer.activity.finish()
        }
    }
}
