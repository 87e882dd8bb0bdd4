/*
 * Reads the audio files under the view model's penPath through its repository and publishes them
 * on penLiveData.
 */
package app.viewmodel

/**
 * 笔音频文件加载器
 * 负责加载笔音频文件
 */
class PenAudioFileLoader(
    private val viewModel: AudioTransViewModel
) {
    /**
     * 加载笔音频文件
     */
    fun loadPenFiles() {
        val penFiles = viewModel.audioRepository.getAudioFile(viewModel.penPath)
        viewModel.penLiveData.postValue(penFiles)
    }
}
