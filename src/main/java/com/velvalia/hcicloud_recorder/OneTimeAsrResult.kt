package com.velvalia.hcicloud_recorder

/** One sentence of a one-time recognition, times in ms from the audio's start. */
class Sentence(val startTime: Long, val endTime: Long, val content: String)

/** Result of recognizing a whole file: its length, date, path, volume bars and sentences. */
class OneTimeAsrResult(val duration: Long, val dateTimestamp: Long, val voiceDataPath: String,
                       val volumeList: VolumeData, val resultSentence: List<Sentence>) {
    /**
     * Holds one dB value per 200 ms frame of real audio, as built in ShortAudioAsr.
     */
    class VolumeData(val data: ArrayList<Int>)
}
