package com.velvalia.hcicloud_translater.view

import android.os.Handler
import android.os.Looper
import com.velvalia.hcicloud_recorder.AsrRecorderEvent
import com.velvalia.hcicloud_recorder.AsrRecorderListener
import com.velvalia.hcicloud_recorder.sdk.VoiceData
import com.velvalia.hcicloud_translater.utils.AsrDataTransTrans
import com.velvalia.sdk.asr.FreetalkEvent

/** Recognition callbacks of the voice popup: text into the popup, volume into the wave, end/error to its listener. */
class InitAsrListener(val window: VoicePopupWindow) : AsrRecorderListener {
    /**
     * Bound to the main looper, so wave updates run on the main thread whichever thread the
     * recorder calls from.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onTransStart(code: Int) {
        // Codes 0 and 401 are not start failures; any other code reports an error.
        if (code != 0 && code != 401) window.mListener?.onError()
    }

    override fun onTransEnd(code: Int) {
        // The end always reports the accumulated recognized text, whatever the end code.
        window.mListener?.onVoiceEnd(AsrDataTransTrans.get().getResultString())
    }

    override fun onTransError(code: Int, errMsg: String) {
        window.mListener?.onError()
    }

    override fun onRecorderEventChange(event: AsrRecorderEvent) {}

    override fun onResult(voiceData: VoiceData) {
        window.processVoiceData(voiceData)
    }

    override fun onEvent(event: FreetalkEvent) {}

    override fun onNetWorkError() {
        window.mListener?.onError()
    }

    override fun onAudioError(errMsg: String, startFailed: Boolean) {
        window.mListener?.onError()
    }

    override fun onRecorderRecording(voiceData: ByteArray) {
        handler.post(RecorderRecordingTask(this, voiceData))
    }

    override fun onVoiceLow() {}

    override fun onSilenceWaring() {}

    override fun onSilenceLimit() {}
}
