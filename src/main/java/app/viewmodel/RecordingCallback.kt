/*
 * Turns recorder and speech-transcription callbacks into updates on AsrRecordsViewModel, mostly by
 * posting to its LiveData fields so observers receive them on the main thread. When transcription
 * ends, the total recording time is pushed into AsrDataManager and the cleared temporary data is
 * published as the result. Errors and warnings post string resource IDs to errorMessage. Raw audio
 * frames drive the volume indicator and, while no pen is connected, are buffered into
 * SaveAudioFileTask.
 */
package app.viewmodel

import com.velvalia.aicloud_speech_transcriber.R
import com.velvalia.aicloud_speech_transcriber.model.audio.SaveAudioFileTask
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrDataManager
import com.velvalia.hcicloud_recorder.AsrRecorderEvent
import com.velvalia.hcicloud_recorder.AsrRecorderListener
import com.velvalia.hcicloud_recorder.sdk.VoiceData
import com.velvalia.hcicloud_recorder.utils.Volume
import com.velvalia.sdk.asr.FreetalkEvent
import app.core.RecorderTimer

/**
 * 录音回调实现类
 */
class RecordingCallback(
    private val viewModel: AsrRecordsViewModel
) : AsrRecorderListener {
    
    override fun onTransStart(code: Int) {
        if (code != 0) {
            viewModel.handleTransStartError(code)
        } else {
            viewModel.networkError.postValue(false)
        }
        // transBusy is cleared whether the start succeeded or failed.
        viewModel.transBusy.postValue(false)
    }
    
    override fun onTransEnd(code: Int) {
        // The duration is written before clearTempData runs, and whatever that call returns is
        // posted as transResult.
        AsrDataManager.get().updateDuration(RecorderTimer.getInstance().getTotalRecordTime())
        viewModel.transResult.postValue(AsrDataManager.get().clearTempData())
    }
    
    override fun onTransError(code: Int, errMsg: String) {
        viewModel.errorMessage.postValue(R.string.can_not_connect_to_asr_service)
        // Marks the record as missing content before the view model resets transcription.
        AsrDataManager.get().setContentMiss()
        viewModel.resetTranscription()
    }
    
    override fun onRecorderEventChange(event: AsrRecorderEvent) {
        if (event == AsrRecorderEvent.EVENT_RECORDER_BEGIN_RECORD) {
            viewModel.onRecordBegin()
        } else if (event == AsrRecorderEvent.EVENT_RECORDER_STOP_RECORD) {
            viewModel.onRecordStop()
        }
    }
    
    override fun onResult(voiceData: VoiceData) {
        viewModel.handleResult(voiceData)
    }
    
    override fun onEvent(event: FreetalkEvent) {
    }
    
    override fun onNetWorkError() {
        viewModel.networkError.postValue(true)
    }
    
    override fun onAudioError(errMsg: String, startFailed: Boolean) {
        // Audio errors that arrive after a successful start are not reported here.
        if (startFailed) {
            viewModel.errorMessage.postValue(R.string.recorder_start_error)
            viewModel.recordingStopped.postValue(true)
        }
    }
    
    override fun onRecorderRecording(voiceData: ByteArray) {
        viewModel.volume.postValue(Volume.calculateVolume(voiceData, 16))
        //笔未连接时保存录音数据
        if (!viewModel.isPenConnected.value!!) {
            SaveAudioFileTask.addData(voiceData)
        }
    }
    
    override fun onVoiceLow() {
        viewModel.errorMessage.postValue(R.string.low_voice_waring)
    }
    
    override fun onSilenceWaring() {
        viewModel.errorMessage.postValue(R.string.no_voice_waring)
    }
    
    override fun onSilenceLimit() {
        // Stops only when recording is known to be active; afterwards the start time and the
        // silence count are both reset to zero.
        if(viewModel.isRecording.value!= null && viewModel.isRecording.value!!){
            val audioRecordService = viewModel.getAudioService()
            audioRecordService?.stopRecording(viewModel.isPenConnected.value!!, 0L)
            viewModel.setStartTime(0L)
            viewModel.silenceCount.postValue(0)
        }
    }
}
