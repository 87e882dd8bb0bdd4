package com.velvalia.hcicloud_recorder.record

import com.velvalia.hcicloud_recorder.utils.Volume

/** Watches the recorded sound: a long run of low voice, and silence after the end of speech. */
object SoundTest {
    interface SoundListener {
        fun onVoiceLow()
        fun onSilenceLimit()
        fun onSilenceWaring()
    }

    /**
     * The threshold is in dB from Volume.calculateVolume; LOW_CHUNKS counts consecutive chunks, so
     * the time it covers depends on chunk size.
     */
    private const val LOW_VOLUME = 45
    private const val LOW_CHUNKS = 250
    private const val SILENCE_WARNING_MS = 60_000L
    private const val SILENCE_LIMIT_MS = 180_000L

    private var listener: SoundListener? = null
    private var lowCount = 0
    private var silenceStart = 0L
    private var warned = false

    fun initSoundTest(l: SoundListener) {
        listener = l
        lowCount = 0
        silenceStart = 0L
    }

    fun releaseSoundTest() {
        listener = null
        silenceStart = 0L
    }

    fun testSound(data: ByteArray) {
        val l = listener ?: return
        if (Volume.calculateVolume(data, 16) < LOW_VOLUME) lowCount++ else lowCount = 0
        // The counter resets after each call, so onVoiceLow repeats every 250 further low chunks.
        if (lowCount >= LOW_CHUNKS) {
            lowCount = 0
            l.onVoiceLow()
        }
        val start = silenceStart
        // Silence is timed by the wall clock, and only between startSilenceTest and endSilenceTest
        // or the limit; it is checked only when audio arrives.
        if (start == 0L) return
        val silent = System.currentTimeMillis() - start
        if (silent >= SILENCE_LIMIT_MS) {
            // Clearing the start makes the limit fire once; the warning fires once per
            // startSilenceTest through warned.
            silenceStart = 0L
            l.onSilenceLimit()
        } else if (silent >= SILENCE_WARNING_MS && !warned) {
            warned = true
            l.onSilenceWaring()
        }
    }

    fun startSilenceTest() {
        silenceStart = System.currentTimeMillis()
        warned = false
    }

    fun endSilenceTest() {
        silenceStart = 0L
    }
}
