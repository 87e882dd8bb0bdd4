package com.velvalia.hcicloud_translater.model

/** Playback state of the translate screen's speech. */
enum class TTSPlayState
