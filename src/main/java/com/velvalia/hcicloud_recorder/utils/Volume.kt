package com.velvalia.hcicloud_recorder.utils

import kotlin.math.log10

object Volume {
    /** Loudness of a PCM chunk in dB (0 for silence, about 90 at full scale of 16-bit samples). */
    @JvmStatic
    fun calculateVolume(data: ByteArray, bits: Int): Int {
        val step = bits / 8
        // A trailing partial sample is ignored.
        val n = data.size / step
        if (n == 0) return 0
        var sum = 0.0
        for (i in 0 until n) {
            var v = 0
            for (b in 0 until step) v = v or ((data[i * step + b].toInt() and 0xff) shl (8 * b))
            // 16-bit samples are sign-extended; 8-bit samples are unsigned around 128.
            if (bits == 16) v = v.toShort().toInt() else if (bits == 8) v -= 128
            sum += v.toDouble() * v
        }
        val mean = sum / n
        // A mean square below 1 gives 0; samples of ±100 give a mean of 10000, which is 40 dB.
        return if (mean < 1) 0 else (10 * log10(mean)).toInt()
    }
}
