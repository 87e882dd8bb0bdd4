/*
 * Writes the text to a .txt file in the documents directory, named by the view model's export
 * name, and returns its absolute path.
 */
package app.viewmodel

import android.text.TextUtils
import app.core.StoragePaths
import com.velvalia.aicloud_speech_transcriber.model.outrecord.Info
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter

class SaveTxtFileCoroutine(val parent: SaveTxtCoroutine) {

    fun run(): String {
        val textFile = File(StoragePaths.INSTANCE.getDocDir(parent.context)
                + parent.viewModel.exportFileName() + ".txt")
        val info: Info? = parent.viewModel.recordInfo()
        val mode: String? = info?.getMtProperty()
        // Only the en2cn_common mode writes GBK. A null info, a null mode or any other mode writes
        // UTF-8.
        val mCode: String = if (!TextUtils.isEmpty(mode) &&
                TextUtils.equals("en2cn_common", mode)) "gbk" else "utf-8"
        // FileOutputStream creates the file, or truncates it if it already exists.
        val writer = BufferedWriter(OutputStreamWriter(FileOutputStream(textFile), mCode))
        writer.write(parent.text)
        writer.close()
        return textFile.absolutePath
    }
}
