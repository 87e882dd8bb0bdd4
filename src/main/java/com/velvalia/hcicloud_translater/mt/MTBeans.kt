package com.velvalia.hcicloud_translater.mt

data class MTRequest(val config: MTConfig, val text: String)

/** Answer of the MT service: either error or result is set. */
class MTResponse(val error: Error?, val result: Result?) {
    class Error(val code: Int)
    /**
     * translated is nullable, so callers must handle a result with no text.
     */
    class Result(val translated: String?)
}
