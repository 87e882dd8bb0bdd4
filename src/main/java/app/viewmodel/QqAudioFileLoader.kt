/*
 * Collects audio files from both qqPath and tencentQqPath and posts them to qqLiveData as one
 * list.
 */
package app.viewmodel

import me.rosuh.filepicker.bean.FileItemBeanImpl

/**
 * QQ音频文件加载器
 * 负责加载QQ音频文件
 */
class QqAudioFileLoader(
    private val viewModel: AudioTransViewModel
) {
    /**
     * 加载QQ音频文件
     */
    fun loadQqFiles() {
        val qqFiles = viewModel.audioRepository.getAudioFile(viewModel.qqPath)
        val tencentQqFiles = viewModel.audioRepository.getAudioFile(viewModel.tencentQqPath)
        // The tencentQqPath files are appended to the qqPath list, so the qqPath files come first.
        qqFiles!!.addAll(tencentQqFiles as Collection<FileItemBeanImpl>)
        viewModel.qqLiveData.postValue(qqFiles)
    }
}
