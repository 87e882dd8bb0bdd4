/*
 * Full-screen popup that shows a live speech recognition session: a wave animation and the
 * recognized text. initView must run before show, because it inflates the views, registers
 * InitAsrListener with AsrRecorder and creates the 60-second timer. show clears earlier text,
 * starts the wave, starts recognition and starts the timer. processVoiceData and updateVolume feed
 * results and volume into the views. dismiss tears the session down on the main thread.
 */
package com.velvalia.hcicloud_translater.view

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.common.util.DeviceUtils
import com.velvalia.common.ui.voiceview.RecognitionProgressView
import com.velvalia.hcicloud_recorder.AsrRecorder
import com.velvalia.hcicloud_recorder.sdk.VoiceData
import com.velvalia.hcicloud_translater.R
import com.velvalia.hcicloud_translater.utils.AsrDataTransTrans
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VoicePopupWindow(val context: Context) :
	PopupWindow(context) {

	private lateinit var vwPopup: RecognitionProgressView
	private lateinit var tvAsrResult: TextView

	/**
	 * Tracks whether onBeginningOfSpeech has been sent, so the start and stop calls are each sent
	 * only once per session.
	 */
	private var waveViewIsWaving = false
	var mListener: VoicePopupListener? = null

	/**
	 * 初始化语音识别UI
	 */
	fun initView(resId: Int = R.layout.voice_pop_window) {
		// The layout is inflated without a parent, so its root layout params are ignored; show
		// sets the size to MATCH_PARENT instead.
		contentView = LayoutInflater.from(context).inflate(resId, null, false)
		setBackgroundDrawable(null)

		vwPopup = contentView.findViewById(R.id.vw_popup)
		tvAsrResult = contentView.findViewById(R.id.tv_popup_asr_result)
		initVoiceProgressView(38, 65)

		initAsr()
		isClippingEnabled = false

		// 超过60秒则回调 onLongTime 并关闭弹窗
		timer = object : CountDownTimer(60 * 1000, 1000) {
			override fun onTick(millisUntilFinished: Long) {
			}

			override fun onFinish() {
				mListener?.onLongTime()
				dismiss()
			}
		}
	}

	/**
	 * 释放语音识别器
	 */
	fun releaseAsr() {
		AsrRecorder.get().removeLister()
		AsrRecorder.get().releaseAsrRecorder()
	}

	/**
	 * 显示当前视图
	 * @param view  中心参照视图
	 * @param lan 语音识别语言
	 * @param listener 弹窗回调
	 */
	fun show(
		view: View,
		lan: String = "cn_16k_huiyi",
		listener: VoicePopupListener? = null,
		hasNavigationBar: Boolean
	) {
		// Clears the accumulated text first so that a new session does not continue the previous
		// transcript.
		AsrDataTransTrans.get().clearVoiceData()
		tvAsrResult.text = ""
		mListener = listener
		width = ViewGroup.LayoutParams.MATCH_PARENT
		height = ViewGroup.LayoutParams.MATCH_PARENT
		// The bottom offset equals the navigation bar height, which keeps the popup above the bar.
		if (hasNavigationBar)
			showAtLocation(view, Gravity.BOTTOM, 0, DeviceUtils.getNavigationBarHeight(context))
		else
			showAtLocation(view, Gravity.BOTTOM, 0, 0)
		// 展开波浪
		startWaveView()
		// 开始语音识别
		AsrRecorder.get().startAudioTrans(lan, false)
		// This is a no-op if initView has not yet created the timer.
		timer?.start()
	}

	private fun stopWaveView() {
		if (waveViewIsWaving) {
			vwPopup.onEndOfSpeech()
			waveViewIsWaving = false
		}
	}

	/**
	 * 初始化语音识别器
	 */
	private fun initAsr() {
		AsrRecorder.get().initAsrRecorder(context)
		AsrRecorder.get().addListener(InitAsrListener(this))
	}

	override fun dismiss() {
		// Teardown is posted to Dispatchers.Main, so it runs later on the UI thread even when
		// called from the timer or another thread.
		GlobalScope.launch(Dispatchers.Main) {
			super.dismiss()
			// 停止语音识别
			AsrRecorder.get().stopAudioTrans(false)
			stopWaveView()
			tvAsrResult.text = ""
			timer?.cancel()
		}
	}

	/**
	 * 开始波浪动画
	 */
	private fun startWaveView() {
		if (waveViewIsWaving) return

		vwPopup.onBeginningOfSpeech()
		waveViewIsWaving = true
	}

	/**
	 * 初始化当前录音的动画
	 * @param barCount  波浪根数
	 * @param top   波浪最高值
	 */
	private fun initVoiceProgressView(barCount: Int, top: Int) {
		val blue = context.resources.getColor(R.color.main_blue)
		vwPopup.setBarsCount(barCount)
		vwPopup.setSingleColor(blue)
		vwPopup.setCircleRadiusInDp(1.5f)
		vwPopup.setSpacingInDp(5)
		vwPopup.setIdleStateAmplitudeInDp(1)
		vwPopup.setRotationRadiusInDp(10)
		vwPopup.setBarMaxHeightInDp(top)
		vwPopup.play()
	}

	/**
	 * 处理语音识别数据
	 * @param voiceData 数据源
	 */
	fun processVoiceData(voiceData: VoiceData) {
		val result = AsrDataTransTrans.get().addVoiceData(voiceData)
		GlobalScope.launch(Dispatchers.Main) {
			tvAsrResult.text = result
			val count = tvAsrResult.lineCount
			if (count > tvAsrResult.maxLines) {

				val lineStart = tvAsrResult.layout.getLineStart(count - 2)
				val lineEnd = tvAsrResult.layout.getLineEnd(1)
				tvAsrResult.text = "..." + tvAsrResult.text.toString()
					.substring(lineStart, tvAsrResult.text.length)
			}
		}
	}

	/**
	 * This stays null until initView assigns it.
	 */
	private var timer: CountDownTimer? = null

	/**
	 * 根据音量更新波浪高度
	 */
	fun updateVolume(rms: Int) {
		// The volume is scaled down before it drives the bars, so rms 90 becomes 50.0f.
		val volume1 = rms / 1.8f
		vwPopup.onRmsChanged(volume1)
	}

	interface VoicePopupListener {
		fun onVoiceEnd(text: String)
		fun onError()
		fun onLongTime()
	}
}
