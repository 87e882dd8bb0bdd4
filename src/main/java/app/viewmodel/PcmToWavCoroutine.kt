/*
 * Converts the current record's PCM file into a WAV file in the export directory, named after the
 * record's title, and returns the WAV file's absolute path.
 */
package app.viewmodel

import app.core.StoragePaths
import com.velvalia.hcicloud_recorder.utils.PcmToWavUtil
import java.io.File

class PcmToWavCoroutine(val parent: SaveAudioCoroutine) {

    fun run(): String? {
        // The path is the export dir, then the title, then ".wav". The parent's context must be
        // non-null, or the !! throws.
        val wavFile = StringBuilder()
                .append(StoragePaths.INSTANCE.getExportDir(parent.context!!))
                .append(parent.viewModel.currentRecord().title)
                .append(".wav").toString()
        val destFile = File(wavFile)
        val pcmFile = File(parent.viewModel.currentRecord().filePath)
        val pcmToWavUtil = PcmToWavUtil()
        pcmToWavUtil.pcmToWav(pcmFile.absolutePath, destFile.absolutePath)
        return destFile.absolutePath
    }
}
