package com.velvalia.hcicloud_translater.view

import com.velvalia.hcicloud_translater.TransResult

/** A row of the translate list: type (Constants.DATA_TYPE_*), its result and the voices of both sides. */
data class MultiData(val type: Int, val body: TransResult?, val fromLangProperty: String, val toLangProperty: String)
