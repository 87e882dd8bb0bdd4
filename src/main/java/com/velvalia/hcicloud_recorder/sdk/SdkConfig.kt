package com.velvalia.hcicloud_recorder.sdk

/** Settings of one recognition session: the ASR property and whether it continues an earlier one. */
class SdkConfig(val property: String, val isContinue: Boolean)
