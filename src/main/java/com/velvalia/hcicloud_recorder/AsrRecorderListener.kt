package com.velvalia.hcicloud_recorder

import com.velvalia.hcicloud_recorder.sdk.VoiceData
import com.velvalia.sdk.asr.FreetalkEvent

/** Callbacks of [AsrRecorder]: recognition session, results, recorder events and sound warnings. */
interface AsrRecorderListener {
    fun onTransStart(code: Int)
    fun onTransEnd(code: Int)
    fun onTransError(code: Int, errMsg: String)
    fun onRecorderEventChange(event: AsrRecorderEvent)
    /**
     * Carries one parsed result, which may be partial or final (see is_final).
     */
    fun onResult(voiceData: VoiceData)
    fun onEvent(event: FreetalkEvent)
    fun onNetWorkError()
    fun onAudioError(errMsg: String, startFailed: Boolean)
    /**
     * The raw audio chunk as it is recorded.
     */
    fun onRecorderRecording(voiceData: ByteArray)
    fun onVoiceLow()
    fun onSilenceWaring()
    fun onSilenceLimit()
}
