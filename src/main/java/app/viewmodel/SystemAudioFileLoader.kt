/*
 * Loads every audio file from the content resolver once and caches the list in systemAudioFiles.
 */
package app.viewmodel

import android.content.ContentResolver

/**
 * 系统音频文件加载器
 * 负责加载系统音频文件
 */
class SystemAudioFileLoader(
    private val viewModel: AudioTransViewModel,
    private val resolver: ContentResolver
) {
    /**
     * 加载系统音频文件
     */
    fun loadSystemFiles() {
        // Later calls skip the query and re-post the cached list so that observers are notified
        // again.
        if (viewModel.systemAudioFiles.value == null) {
            val systemFiles = viewModel.audioRepository.getAllAudioFile(resolver)
            viewModel.systemAudioFiles.postValue(systemFiles)
        } else {
            viewModel.systemAudioFiles.postValue(viewModel.systemAudioFiles.value)
        }
    }
}
