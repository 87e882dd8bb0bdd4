/*
 * Collects audio files from weChatPath and weChatAndroidPath and posts them to weChatLiveData as
 * one list.
 */
package app.viewmodel

import me.rosuh.filepicker.bean.FileItemBeanImpl

/**
 * 微信音频文件加载器
 * 负责加载微信音频文件
 */
class WeChatAudioFileLoader(
    private val viewModel: AudioTransViewModel
) {
    /**
     * 加载微信音频文件
     */
    fun loadWeChatFiles() {
        val weChatFiles = viewModel.audioRepository.getAudioFile(viewModel.weChatPath)
        val weChatAndroidFiles = viewModel.audioRepository.getAudioFile(viewModel.weChatAndroidPath)
        // Files from weChatAndroidPath are appended after those from weChatPath.
        weChatFiles!!.addAll(weChatAndroidFiles as Collection<FileItemBeanImpl>)
        viewModel.weChatLiveData.postValue(weChatFiles)
    }
}
