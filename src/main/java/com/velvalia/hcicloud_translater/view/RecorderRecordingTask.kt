/*
 * Runnable that turns one buffer of recorded audio into a volume level with Volume.calculateVolume
 * and passes it to parent.window.updateVolume.
 */
package com.velvalia.hcicloud_translater.view

import com.velvalia.hcicloud_recorder.utils.Volume

/**
 * 执行波浪计算任务
 */
class RecorderRecordingTask(
	private val parent: InitAsrListener,
	private val voiceData: ByteArray
) : Runnable {

    override fun run() {
        // 计算录音数据的音量
        val weight = Volume.calculateVolume(voiceData, 16)
        // 更新波浪高度
        parent.window.updateVolume(weight)
    }
}
