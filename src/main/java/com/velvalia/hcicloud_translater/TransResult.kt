package com.velvalia.hcicloud_translater

/** One translation: source text, translated text, MT type (e.g. cn2en_common), time in ms. */
data class TransResult(val beforeTrans: String, val afterTrans: String, val type: String, val transDate: Long)
