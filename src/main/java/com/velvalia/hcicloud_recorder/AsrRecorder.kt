/*
 * Runs one shared recorder that ties audio capture, from the system microphone or from a pen, to a
 * streaming recognition session in AudioTransSdk. initAsrRecorder must run once before anything
 * else, and startAudioTrans then opens a session and starts capture. When FreeTalkCallBack.onStart
 * reports code 0, a recognize thread feeds chunks from DataManager to the SDK. A failed start is
 * retried every 3 seconds, up to 5 times. The stop methods only raise a flag that ends that loop.
 * The fields are read and written from caller threads, the recognize thread, timer threads and SDK
 * callbacks.
 */
package com.velvalia.hcicloud_recorder

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.AudioRecord
import android.os.SystemClock
import android.util.Log
import com.alibaba.fastjson.JSON
import com.velvalia.hcicloud_recorder.R
import com.velvalia.hcicloud_recorder.data.DataManager
import com.velvalia.hcicloud_recorder.record.AndroidRecorder
import com.velvalia.hcicloud_recorder.record.PenRecorder
import com.velvalia.hcicloud_recorder.record.SoundTest
import com.velvalia.hcicloud_recorder.record.VoiceFocusManager
import com.velvalia.hcicloud_recorder.record.VoiceStateListener
import com.velvalia.hcicloud_recorder.sdk.AudioTransSdk
import com.velvalia.hcicloud_recorder.sdk.SdkConfig
import com.velvalia.hcicloud_recorder.sdk.VoiceData
import com.velvalia.hcicloud_recorder.utils.CommonUtils
import com.velvalia.sdk.asr.FreetalkEvent
import com.velvalia.sdk.asr.FreetalkResult
import com.velvalia.sdk.asr.FreetalkStream
import com.velvalia.sdk.asr.IFreetalkHandler
import com.velvalia.sdk.asr.Warning
import common.util.Logger
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * @desc asr recorder 录音管理类
 */
class AsrRecorder private constructor() : VoiceStateListener {
    //录音和识别的回调
    private var listener: AsrRecorderListener? = null
    //识别线程
    private lateinit var recognizeThread: Thread
    //录音线程
    private lateinit var recorderThread: Thread
    //系统录音器
    private lateinit var androidRecorder: AndroidRecorder
    //recorder状态
    private var state = AsrRecorderState.UNINITIALIZED
    /**
     * Set only in initAsrRecorder; because it is lateinit, any string lookup or network check made
     * before init throws.
     */
    private lateinit var context: Context
    //retry 次数
    private var retryTimes = 0

    //retry的timer
    private var timer: Timer? = null

    //识别会话回调
    private lateinit var audioTransHandler: FreeTalkCallBack

    /**
     * Passed to penRecorder only when a pen recording starts without a session id.
     */
    private var mScene: Int = 1

    /**
     * mContinue and mProperty are kept so that timer retries, retryConnect and resumePenRecord
     * reopen the session with the last settings.
     */
    private var mContinue = true

    private var mProperty = ""

    //从笔来的
    private var fromPen = false

    /**
     * 0 means start a new pen recording; a non-zero value resumes that session with
     * fromPenStartTime. Both stop paths reset it to 0.
     */
    private var fromSessionId = 0L

    private var fromPenStartTime = 0L

    /**
     * Read by the recognize thread after its loop ends and passed to AudioTransSdk.stopRecord.
     */
    private var needCancel = false

    private var currentProperty = "cn_16k_huiyi"

    /**
     * Starts true; the recognize thread sets it false on entry, and stopRecognize sets it true.
     * The loop sees the change at its next check, at most about 100 ms later when the queue is
     * empty.
     */
    private var endRecognizing = true

    private lateinit var penRecorder: PenRecorder

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: AsrRecorder? = null
        private const val TAG = "AsrRecorder"
        const val RECORD_THREAD = "record_thread"
        const val RECOGNIZE_THREAD = "recognize_thread"
        /**
         * Lazy singleton, created under a lock on the companion so concurrent callers share one
         * instance.
         */
        fun get(): AsrRecorder {
            synchronized(this) {
                if (instance == null) {
                    instance = AsrRecorder()
                }
                return instance!!
            }
        }
    }

    /**
     * Shown transitions: UNINITIALIZED to IDLE in init, RECOGNIZING while the recognize loop runs,
     * back to IDLE after it, and UNINITIALIZED on release.
     */
    enum class AsrRecorderState {
        RECORDING, RECOGNIZING, IDLE, UNINITIALIZED
    }

    /**
     * 添加回调
     */
    fun addListener(listener: AsrRecorderListener) {
        this.listener = listener
    }


    /**
     * 初始化AndroidRecorder
     */
    fun initAsrRecorder(context: Context) {
        // The guard makes repeated init calls no-ops until releaseAsrRecorder resets the state to
        // UNINITIALIZED.
        if (state == AsrRecorderState.UNINITIALIZED) {
            this.context = context
            initFocusObserver()
            initAndroidRecorder()
            DataManager.get().initData()
            // One handler instance serves every session, retries included.
            audioTransHandler = FreeTalkCallBack(this)
            state = AsrRecorderState.IDLE
            penRecorder = PenRecorder(context)
        }
    }

    private fun initAndroidRecorder() {
        androidRecorder = AndroidRecorder.get()
        androidRecorder.setVoiceStateListener(this)
    }

    /**
     * Forwards level and silence warnings from SoundTest to whatever listener is set now.
     */
    val soundTestListener: SoundTest.SoundListener = object : SoundTest.SoundListener {
        override fun onVoiceLow() {
            listener?.onVoiceLow()
        }

        override fun onSilenceLimit() {
            listener?.onSilenceLimit()
        }

        override fun onSilenceWaring() {
            listener?.onSilenceWaring()
        }
    }

    /**
     * 开始云端语音传输
     *
     * @param property 云端参数
     */
    fun startAudioTrans(
        property: String,
        isContinue: Boolean = true,
        isFromAsrPen: Boolean = false,
        sessionId: Long = 0,
        penStartTime: Long = 0,
        scene: Int = 1
    ) {
        // The start arguments are cached so that later retries and the capture branch in
        // startAudioTrans can reuse them.
        fromPen = isFromAsrPen
        fromSessionId = sessionId
        fromPenStartTime = penStartTime
        mProperty = property
        mContinue = isContinue
        mScene = scene
        if (!checkNetState()) {
            listener?.onTransStart(400)
        }
        // Cancels any pending retry so that a stale timer cannot open a second session.
        timer?.cancel()
        // Order: open the SDK session, clear buffered data, then start capture. The recognize
        // thread only starts later, from onStart.
        prepareRecognize(property, isContinue)
        DataManager.get().clearData()
        startAudioRecord()
    }


    /**
     * 停止语音传输
     */
    fun stopAudioTrans(cancel: Boolean, isFromAsrPen: Boolean = fromPen, sessionId: Long = 0, force: Boolean = false) {
        Log.d(TAG, "stopAudioTrans: ")
        timer?.cancel()
        // The recognize thread reads this after leaving its loop, so it must be set before
        // stopRecognize.
        needCancel = cancel
        stopRecognize()
        fromSessionId = 0
        retryTimes = 0
        // isFromAsrPen defaults to the cached fromPen, so callers such as the focus listener can
        // omit it.
        if (!isFromAsrPen) {
            androidRecorder.stop()
        } else {
            penRecorder.stop(sessionId, force)
        }
        VoiceFocusManager.getInstance().abandonAudioFocus()
        VoiceFocusManager.getInstance().releaseBlueToothRecord()
    }


    /**
     * 用于应对各种网络异常情况
     */
    private fun handleNetError(code: Int) {
        Logger.log("handleNetError", code)
        // Code 13 while recognizing only ends the loop, code 10 is ignored, and any other code
        // goes to the listener as an error.
        if (state == AsrRecorderState.RECOGNIZING && code == 13) {
            stopRecognize()
        } else if (code != 10) {
            listener?.onTransError(code, "sdk internal error")
        }
    }

    /**
     * 释放AudioRecorder
     */
    private fun releaseAndroidRecorder() {
        androidRecorder.setVoiceStateListener(null)
    }

    /**
     * 开始识别
     */
    private fun startRecognize() {

        // A new thread is made on each call, so the recognizeThread field always holds the latest
        // one.
        recognizeThread = Thread(Runnable {
            endRecognizing = false
            state = AsrRecorderState.RECOGNIZING
            while (!endRecognizing) {
                // Polls DataManager; a null result means no chunk is ready yet, and the thread
                // sleeps 100 ms instead of spinning.
                val data = DataManager.get().getRecognizeData()
                if (data != null) {
                    AudioTransSdk.get().recognizeRealTime(data)
                } else {
                    SystemClock.sleep(100)
                }
            }
            // Runs only after the loop ends, closing the SDK recording with the cancel flag
            // captured at stop time.
            AudioTransSdk.get().stopRecord(needCancel)
            state = AsrRecorderState.IDLE
        }, RECOGNIZE_THREAD)
        recognizeThread.start()
    }

    /**
     * 停止识别
     */
    private fun stopRecognize() {
        Log.d(TAG, "stopRecognize: ")
        endRecognizing = true
    }

    /**
     * 开始录音
     */
    private fun startAudioRecord() {
        // Pen sources skip startRecord because the && short-circuits; only the microphone path can
        // report an audio error here.
        if (!fromPen && !startRecord()) {
            listener?.onAudioError(context.getString(R.string.audio_error), false)
            return
        }
        when {
            // A pen with no session id starts a fresh recording with mScene. A non-zero id
            // resumes, and a false result is reported with true as the second argument.
            fromPen && fromSessionId == 0L -> {
                penRecorder.startRecorder(this,mScene)
            }
            fromPen && fromSessionId != 0L -> {
                if (!penRecorder.startRecorder(this, fromSessionId, fromPenStartTime)) {
                    listener?.onAudioError(context.getString(R.string.audio_error), true)
                }
            }
            else -> {

            }
        }
    }

    /**
     * 开始录音
     */
    private fun startRecord(): Boolean {
        //判断是否已经开始录音
        if (androidRecorder.getAudioRecorderState() == AudioRecord.RECORDSTATE_RECORDING) {
            return true
        }
        // Audio focus and the Bluetooth route are requested before capture; both stop paths
        // release them.
        VoiceFocusManager.getInstance().requestAudioFocus()
        VoiceFocusManager.getInstance().requestBlueToothRecord()
        // Capture runs on its own named thread, so this call returns at once.
        recorderThread = Thread(Runnable {
            androidRecorder.startRecorder()
        }, RECORD_THREAD)
        recorderThread.start()
        return true
    }

    /**
     * 检查网络状态
     */
    private fun checkNetState(): Boolean {
        if (!CommonUtils.isNetworkAvailable(context)) {
            listener?.onTransError(
                400,
                context.getString(R.string.network_error_please_check)
            )
            return false
        }
        return true
    }


    /**
     * 准备开始
     * @param currentProperty 配置
     * @param continueTrans 是否是持续识别
     */
    private fun prepareRecognize(currentProperty: String, continueTrans: Boolean = false) {
        // A blank or empty property falls back to the default "cn_16k_huiyi".
        if (currentProperty.isNotBlank()) {
            this.currentProperty = currentProperty
        } else {
            this.currentProperty = "cn_16k_huiyi"
        }
        val sdkConfig = SdkConfig(this.currentProperty, continueTrans)
        AudioTransSdk.get().startSession(sdkConfig, audioTransHandler)
    }

    /**
     * 识别会话未就绪时每3秒重试一次，重试5次后通知网络错误
     */
    private fun handleRecognizeNotReady() {
        // For example, the first failure at retryTimes 0 schedules a retry in 3000 ms and then
        // counts it as 1. Failures at counts 0 to 4 each schedule one retry. The failure that
        // finds the count at 5 calls onNetWorkError instead, so there are at most 6 session
        // attempts.
        if (retryTimes < 5) {
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    Logger.log("[onStart] handleRecognizeNotReady $retryTimes")
                    prepareRecognize(mProperty, mContinue)
                    retryTimes++
                }
            }, 3000)
        } else {
            Logger.log("[onStart] onNetWorkError $retryTimes")
            listener?.onNetWorkError()
        }
    }

    private fun handleRecognizeReady() {
        // A successful start clears the retry count, so later failures get a full set of 5
        // retries.
        retryTimes = 0
        startRecognize()
    }

    /**
     * Like stopAudioTrans, but it leaves the pen recorder running, clears its buffered data and
     * keeps needCancel as it was.
     */
    fun stopPenRecognize() {
        timer?.cancel()
        stopRecognize()
        fromSessionId = 0
        retryTimes = 0
        penRecorder.clearData()
        VoiceFocusManager.getInstance().abandonAudioFocus()
        VoiceFocusManager.getInstance().releaseBlueToothRecord()
    }

    /**
     * Each event reaches the listener first. Begin and stop then set up or release SoundTest on a
     * background coroutine, off the callback thread.
     */
    override fun onEvent(asrRecorderEvent: AsrRecorderEvent) {
        listener?.onRecorderEventChange(asrRecorderEvent)
        when (asrRecorderEvent) {
            AsrRecorderEvent.EVENT_RECORDER_BEGIN_RECORD -> {
                GlobalScope.launch(Dispatchers.Default) { SoundTest.initSoundTest(soundTestListener) }
            }
            AsrRecorderEvent.EVENT_RECORDER_STOP_RECORD -> {
                GlobalScope.launch(Dispatchers.Default) { SoundTest.releaseSoundTest() }
            }
            else -> {}
        }
    }

    /**
     * Each captured buffer goes to the listener and is also checked by SoundTest for low volume
     * and silence.
     */
    override fun onRecording(voiceData: ByteArray) {
        listener?.onRecorderRecording(voiceData)
        SoundTest.testSound(voiceData)
    }

    override fun onError(msg: String) {
        listener?.onAudioError(msg, false)
    }


    /**
     * 释放录音资源 包括音频焦点的监听
     */
    fun releaseAsrRecorder() {
        // Marking the state UNINITIALIZED first lets a later initAsrRecorder run its full setup
        // again.
        state = AsrRecorderState.UNINITIALIZED
        releaseAndroidRecorder()
        AudioTransSdk.get().endSession()
        releaseFocusObserver()
    }

    /**
     * 释放监听
     */
    fun removeLister() {
        this.listener = null
    }

    private fun parseJson(text: String): VoiceData {
        return JSON.parseObject(text, VoiceData::class.java)
    }


    /**
     * A nested class, not an inner one, so it reaches the recorder through the passed reference;
     * it can still read the recorder's private members such as retryTimes.
     */
    class FreeTalkCallBack(private val asrRecorder: AsrRecorder) : IFreetalkHandler {

        private fun parseJson(text: String): VoiceData {
            return JSON.parseObject(text, VoiceData::class.java)
        }

        /**
         * 会话开始回调
         *
         * @param freetalkStream 返回 FreetalkStream 实例对象
         * @param code
         * @param warning        警告
         */
        override fun onStart(freetalkStream: FreetalkStream?, code: Int, warning: Array<Warning>?) {
            // Code 0 is success. The listener gets 0 on a first-try start and 401 when the start
            // came after at least one retry.
            if (code == 0) {
                if (asrRecorder.retryTimes == 0) {
                    asrRecorder.listener?.onTransStart(code)
                } else {
                    asrRecorder.listener?.onTransStart(401)
                }
                Logger.log(
                    "[onStart] FreetalkStream 识别会话启动成功" +
                            "s = ${freetalkStream!!.hashCode()}"
                )
                asrRecorder.handleRecognizeReady()
            } else {
                // Any non-zero start code is forwarded as is, and the retry schedule is started.
                asrRecorder.listener?.onTransStart(code)
                Logger.log("[onStart] FreetalkStream 识别会话启动失败, code =\n$code")
                asrRecorder.handleRecognizeNotReady()
            }
        }

        /**
         * 会话结束回调
         *
         * @param freetalkStream 返回 FreetalkStream 实例对象
         * @param code
         */
        override fun onEnd(freetalkStream: FreetalkStream?, code: Int) {
            Logger.log("[onEnd] FreetalkStream 识别会话结束, reason = $code" + "\n s = ${freetalkStream!!.hashCode()}")
            asrRecorder.listener?.onTransEnd(code)
        }

        /**
         * 识别过程中发生的错误回调
         *
         * @param freetalkStream 返回 FreetalkStream 实例对象
         * @param code
         */
        override fun onError(freetalkStream: FreetalkStream?, code: Int) {
            Logger.log("[onError] FreetalkStream 识别失败，code = $code")
            // Code 13 also starts a retry; every error code, including 13, is reported to the
            // listener through onTransEnd.
            if (code == 13) {
                asrRecorder.handleRecognizeNotReady()
            }
            asrRecorder.listener?.onTransEnd(code)
        }

        /**
         * 识别结果回调
         *
         * @param freetalkStream 返回 FreetalkStream 实例对象
         * @param result
         */
        override fun onResult(freetalkStream: FreetalkStream?, result: FreetalkResult) {
            // The result's string form is parsed as JSON into VoiceData with fastjson.
            val json = result.toString()
            val voiceData = parseJson(json)
            asrRecorder.listener?.onResult(voiceData)
        }

        /**
         * 识别过程中事件回调
         *
         * @param freetalkStream freetalkStream 返回 FreetalkStream 实例对象
         */
        override fun onEvent(freetalkStream: FreetalkStream?, freetalkEvent: FreetalkEvent?) {
            if (freetalkEvent != null) {
                asrRecorder.listener?.onEvent(freetalkEvent)
                // Event type 2 starts the silence test and type 1 ends it; any other type is only
                // forwarded to the listener.
                when (freetalkEvent.type()) {
                    2 -> {
                        SoundTest.startSilenceTest()
                    }
                    1 -> {
                        SoundTest.endSilenceTest()
                    }
                }
            }
        }
    }

    /**
     * 重新链接
     */
    fun retryConnect() {
        // Reopens the session with the cached property and mode, without touching capture.
        prepareRecognize(mProperty, mContinue)
    }

    /**
     * 恢复笔的录音
     */
    fun resumePenRecord() {
        // Resumes pen capture before the new session's onStart restarts the recognize thread.
        penRecorder.resume()
        prepareRecognize(mProperty, mContinue)
    }

    fun pausePenRecord() {
        // Pauses pen capture and ends the recognize loop, while the SDK session end runs on the
        // recognize thread.
        penRecorder.pause()
        stopRecognize()
    }

    /**
     * 监听音频焦点，暂时丢失焦点时停止传输
     */
    private fun initFocusObserver() {
        VoiceFocusManager.getInstance().init(context)
        VoiceFocusManager.getInstance().setFocusLossListener(object :
            VoiceFocusManager.OnFocusLossListener {
            // Only a transient focus loss stops transmission, without the cancel flag and with the
            // cached source; other loss types are ignored.
            override fun OnFocusLoss(type: Int) {
                when (type) {
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        stopAudioTrans(false)
                    }
                }
            }

        })
    }

    private fun releaseFocusObserver() {
        // Undoes the VoiceFocusManager init that initFocusObserver did with the same context.
        VoiceFocusManager.getInstance().release(context)
    }

}
