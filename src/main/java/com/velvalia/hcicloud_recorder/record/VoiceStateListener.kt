package com.velvalia.hcicloud_recorder.record

import com.velvalia.hcicloud_recorder.AsrRecorderEvent

/** What a recorder (phone mic or pen) reports to [com.velvalia.hcicloud_recorder.AsrRecorder]. */
interface VoiceStateListener {
    fun onEvent(asrRecorderEvent: AsrRecorderEvent)
    /**
     * A raw audio chunk as it arrives.
     */
    fun onRecording(voiceData: ByteArray)
    fun onError(msg: String)
}
