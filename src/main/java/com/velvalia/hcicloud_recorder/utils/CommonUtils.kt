/*
 * Stateless helpers that copy a bundled asset to a file path, report whether an active network
 * connection exists, test whether the environment string resource equals "release", and cut a byte
 * array into fixed-size chunks. The functions are independent, so they can be called in any order.
 */
package com.velvalia.hcicloud_recorder.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.velvalia.hcicloud_recorder.R
import java.io.FileOutputStream
import java.io.InputStream
import java.util.ArrayList

object CommonUtils {
    /**
     * Streams the asset in 1024-byte blocks and returns true only if the copy and both closes
     * finish without an exception. On any exception it prints the stack trace, closes whichever
     * streams were opened, and returns false.
     */
    fun copyAssetsToFilesystem(context: Context, assetsSrc: String, des: String): Boolean {
        var `is`: InputStream? = null
        var fos: FileOutputStream? = null
        try {
            `is` = context.assets.open(assetsSrc)
            fos = FileOutputStream(des)
            val buffer = ByteArray(1024)
            var len: Int

            // The loop stops when read returns 0 or less, including -1 at end of stream.
            while (`is`!!.read(buffer).also { len = it } > 0) {
                fos.write(buffer, 0, len)
            }
            `is`.close()
            fos.close()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                `is`?.close()
                fos?.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return false
    }

    /**
     * 检查网络是否可用
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context throws instead of returning false.
        if (context == null) throw NullPointerException()
        val manager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val ni = manager.activeNetworkInfo
        // Available only when there is active network info, it reports connected, and its state is
        // CONNECTED.
        return (ni != null
                && ni.isConnected
                && (ni.state == NetworkInfo.State.CONNECTED))
    }


    fun isReleaseVersion(context: Context): Boolean {
        var result = false

        val environment = context.resources.getString(R.string.environment)
        // The comparison is exact and case-sensitive.
        if (environment == "release") result = true

        return result
    }

    /**
     * 切割大byteArray为小byteArray数组
     *
     * @param bytes
     * @param size
     */
    fun splitBytes(bytes: ByteArray, size: Int): List<ByteArray>? {
        val sliceNum = "" + size
        var sliceNum1 = sliceNum.toString().toDouble()
        // Turning size into a double makes the division floating-point, so ceil rounds up. For
        // example, 2500 bytes with size 1024 gives ceil(2.44) = 3 chunks, and an empty array gives
        // none.
        val arrLen = Math.ceil(bytes.size / sliceNum1).toInt()
        val arrs: MutableList<ByteArray> = ArrayList()
        for (i in 0 until arrLen) {
            val start = (i * sliceNum1).toInt()
            var end = (start + sliceNum1).toInt()
            // Only the last chunk is shortened. In the example above, the third chunk spans
            // 2048..2500, so it holds 452 bytes.
            if (end > bytes.size) {
                end = bytes.size
            }
            val temp: ByteArray = bytes.copyOfRange(start, end)
            arrs.add(temp)
        }
        return arrs
    }
}
