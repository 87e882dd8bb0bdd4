package com.velvalia.hcicloud_recorder.record

import android.content.Context
import app.pen.sync.PenRecordManager
import app.pen.sync.RecordCallback
import com.velvalia.hcicloud_recorder.AsrRecorderEvent
import com.velvalia.hcicloud_recorder.data.DataManager

/**
 * Recorder whose sound comes from the pen: PenRecordManager streams the pen recording's audio, decoded to PCM, to
 * [onRecording], which queues it for recognition and reports it like the phone mic does.
 */
class PenRecorder(val context: Context) : RecordCallback {
    private var listener: VoiceStateListener? = null
    private var paused = false
    var sessionId = 0L
        private set
    var startTime = 0L
        private set

    fun startRecorder(l: VoiceStateListener, scene: Int) {
        // Starts without a pen session: both ids are 0 and PenRecordManager is not called.
        start(l, 0L, 0L)
    }

    fun startRecorder(l: VoiceStateListener, sessionId: Long, startTime: Long): Boolean {
        start(l, sessionId, startTime)
        // The listener is set and BEGIN sent before the sync starts, so audio that arrives at once
        // is kept; a false return still leaves BEGIN sent.
        return PenRecordManager.getInstance().startSyncRecord(sessionId, startTime, this)
    }

    private fun start(l: VoiceStateListener, sessionId: Long, startTime: Long) {
        current = this
        listener = l
        paused = false
        this.sessionId = sessionId
        this.startTime = startTime
        l.onEvent(AsrRecorderEvent.EVENT_RECORDER_BEGIN_RECORD)
    }

    override fun startFileSave(sessionId: Long) {
        // The pen's id replaces the requested one, and stop() later uses it.
        this.sessionId = sessionId
    }

    /** The pen ended the recording's audio. */
    override fun stopFileSave(sessionId: Long) {
        val l = listener ?: return
        // Clearing the listener first means STOP is sent only once, whether the end comes from
        // here or from stop().
        listener = null
        current = null
        l.onEvent(AsrRecorderEvent.EVENT_RECORDER_STOP_RECORD)
    }

    override fun onRecording(data: ByteArray, time: Long) {
        val l = listener ?: return
        // Audio received while paused is dropped, not buffered.
        if (paused) return
        l.onRecording(data)
        // Each refusal polls one queued chunk and reports DATA_FULL; the clone gives the queue its
        // own copy.
        while (!DataManager.get().putRecognizeData(data.clone())) {
            DataManager.get().pollRecognizeData()
            l.onEvent(AsrRecorderEvent.EVENT_RECORDER_DATA_FULL)
        }
    }

    fun stop(sessionId: Long, force: Boolean) {
        val l = listener ?: return
        // Without force, a stop for a different known session is ignored; a 0 on either side
        // matches any session.
        if (!force && sessionId != 0L && this.sessionId != 0L && sessionId != this.sessionId) return
        listener = null
        current = null
        // Uses the stored id, which may be the pen's id rather than the caller's.
        PenRecordManager.getInstance().stopRecord(this.sessionId, true)
        this.sessionId = 0L
        l.onEvent(AsrRecorderEvent.EVENT_RECORDER_STOP_RECORD)
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    fun clearData() {
        DataManager.get().clearData()
    }

    companion object {
        /**
         * Volatile, so a write on one thread is seen by readers on others.
         */
        @Volatile
        @JvmStatic
        var current: PenRecorder? = null
            private set
    }
}
