package com.velvalia.hcicloud_translater.tts

/** Text and voice (capability property) to speak. */
data class TTSPlayData(val text: String, val ttsProperty: String)

/** Options sent with a short-text synthesis request. */
class TTSConfig

/**
 * One short text to synthesize together with the options sent with it.
 */
data class TTSRequest(val config: TTSConfig, val text: String)

data class TokenResBean(val token: String)
