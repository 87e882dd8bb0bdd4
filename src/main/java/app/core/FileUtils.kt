/*
 * Stateless helpers for file-name text: reading an extension, testing a path against suffixes and
 * searching an array by equality; scanMediaFile broadcasts a request for the media scanner to
 * index one file.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import java.io.File

object FileUtils {
    fun getFileExtension(file: File): String {
        val name = file.name
        return try {
            // The cut is made after the first dot, so "a.tar.gz" gives "tar.gz". With no dot, -1
            // plus 1 is 0, so the whole name comes back.
            name.substring(name.indexOf(".") + 1)
        } catch (e: Exception) {
            ""
        }
    }

    fun matchesAnySuffix(types: Array<String>, path: String): Boolean {
        for (suffix in types) {
            // Only the path is lowercased, so a suffix must be lowercase to match: ".mp3" matches
            // "A.MP3".
            if (path.toLowerCase().endsWith(suffix)) {
                return true
            }
        }
        return false
    }

    fun <T> containsElement(arr: Array<T>, targetValue: T?): Boolean {
        for (s in arr) {
            if (targetValue == s) {
                return true
            }
        }
        return false
    }

    fun scanMediaFile(context: Context, file: String?) {
        if (file == null || TextUtils.isEmpty(file)) {
            return
        }
        val localIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
        val localUri = Uri.fromFile(File(file))
        localIntent.data = localUri
        context.sendBroadcast(localIntent)
    }
}
