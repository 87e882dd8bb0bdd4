/*
 * Transcribes one audio file in a single blocking call. The file is read whole, Ogg input is
 * decoded to PCM, and the bytes are streamed to AudioTransSdk's one-time session while its handler
 * collects the final sentences. Two latches tie the caller to the session's start and end
 * callbacks. @Synchronized on the singleton makes a second call wait until the session is stopped.
 */
package com.velvalia.hcicloud_recorder

import com.alibaba.fastjson.JSON
import com.torsatec.penblesdk.viocedata.IVoiceData
import com.torsatec.penblesdk.viocedata.creator.VoiceDataCreatorFactory
import com.velvalia.hcicloud_recorder.sdk.AudioTransSdk
import com.velvalia.hcicloud_recorder.sdk.SdkConfig
import com.velvalia.hcicloud_recorder.sdk.VoiceData
import com.velvalia.hcicloud_recorder.utils.Volume
import com.velvalia.sdk.asr.FreetalkEvent
import com.velvalia.sdk.asr.FreetalkResult
import com.velvalia.sdk.asr.FreetalkStream
import com.velvalia.sdk.asr.IFreetalkHandler
import com.velvalia.sdk.asr.Warning
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.TreeMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Recognizes a whole file (16 kHz mono 16-bit PCM, or the pen's Ogg Opus) on AudioTransSdk's one-time session. */
class ShortAudioAsr private constructor() {
    companion object {
        private val instance by lazy { ShortAudioAsr() }
        fun get(): ShortAudioAsr = instance
    }

    @Synchronized
    fun transFile(path: String): OneTimeAsrResult? {
        val file = File(path)
        if (!file.isFile) return null
        val pcm = if (path.endsWith(".ogg")) oggToPcm(file.readBytes()) else file.readBytes()
        // Keyed by start time, so sentences come out in time order, and a later final result with
        // the same start replaces the earlier one.
        val sentences = TreeMap<Long, Sentence>()
        val started = CountDownLatch(1)
        val ended = CountDownLatch(1)
        // Set by onStart and onError; any nonzero value makes the call return null.
        var code = 0
        val sdk = AudioTransSdk.get()
        sdk.startOneTimeRecogSession(SdkConfig("", false), object : IFreetalkHandler {
            override fun onStart(s: FreetalkStream?, c: Int, w: Array<Warning>?) { code = c; started.countDown() }
            override fun onEnd(s: FreetalkStream?, c: Int) { ended.countDown() }
            override fun onError(s: FreetalkStream?, c: Int) { code = c }
            override fun onEvent(s: FreetalkStream?, e: FreetalkEvent?) {}
            override fun onResult(s: FreetalkStream?, r: FreetalkResult) {
                val v = JSON.parseObject(r.toString(), VoiceData::class.java)
                if (v.isIs_final) sentences[v.start_time] = Sentence(v.start_time, v.end_time, v.result.text)
            }
        })
        val isStarted = started.await(20, TimeUnit.SECONDS)
        val volumes = ArrayList<Int>()
        if (isStarted && code == 0) {
            // 200 ms frames, paced so the 1 s session buffer never overflows; 1 s of silence closes the last sentence
            val frame = 6400
            val audio = pcm + ByteArray(32000)
            for (i in audio.indices step frame) {
                val chunk = audio.copyOfRange(i, minOf(i + frame, audio.size))
                // Only chunks that start inside the real audio get a volume. For example, 10000
                // PCM bytes become 42000 bytes of audio, with chunks at 0, 6400, …, 38400, and
                // only the first two get volume values.
                if (i < pcm.size) volumes.add(Volume.calculateVolume(chunk, 16))
                sdk.recognizeOneTime(chunk)
                Thread.sleep(50)
            }
            Thread.sleep(300)
        }
        // Stop runs on every path, including a failed or timed-out start, and the call then waits
        // up to 20 seconds for onEnd.
        sdk.stopOneTimeSession()
        ended.await(20, TimeUnit.SECONDS)
        if (!isStarted || code != 0) return null
        // Duration in milliseconds at 32 bytes per millisecond, so 10000 bytes give 312 ms.
        return OneTimeAsrResult(pcm.size / 32L, file.lastModified(), path, OneTimeAsrResult.VolumeData(volumes), ArrayList(sentences.values))
    }

    private fun oggToPcm(ogg: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        // Writes each sample low byte first, so 0x1234 becomes 0x34, 0x12.
        val sink = IVoiceData<ShortArray> { d, _ -> for (v in d) { out.write(v.toInt()); out.write(v.toInt() shr 8) } }
        val p = VoiceDataCreatorFactory.newOggToPcm()
        p.setProcessDataCallBack(sink)
        p.receiveVoiceData(ogg, 0)
        p.flush()
        p.finish(0)
        return out.toByteArray()
    }
}
