/*
 * Triggers a refresh of the recorder activity's view model with its application context.
 */
package app.ui.callback

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity

class ConnectCheckCoroutine(val outer: AudioRecorderConnectObserver2<*>) {
    fun run() {
        AudioRecorderActivity.getViewModel(outer.activity).refresh(outer.activity.applicationContext, true)
    }
}
