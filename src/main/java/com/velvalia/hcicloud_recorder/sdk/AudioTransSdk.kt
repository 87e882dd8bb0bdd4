/*
 * Wraps one HciSdk instance and two FreetalkStream recognition sessions, a continuous one and a
 * one-time one, each fed through its own HciAudioBuffer. Callers get the singleton from get() and
 * call initSdk before starting a session. They then push raw audio byte arrays through
 * recognizeRealTime or recognizeOneTime, which write into the sink saved when the matching session
 * started. Both sessions use the same audio metrics and build their recognition settings from
 * SdkConfig in the same way.
 */
package com.velvalia.hcicloud_recorder.sdk

import android.content.Context
import com.velvalia.hcicloud_recorder.R
import com.velvalia.hcicloud_recorder.utils.CommonUtils
import com.velvalia.sdk.HciSdk
import com.velvalia.sdk.HciSdkConfig
import com.velvalia.sdk.IVoidCB
import com.velvalia.sdk.asr.CloudAsrConfig
import com.velvalia.sdk.asr.FreetalkConfig
import com.velvalia.sdk.asr.FreetalkStream
import com.velvalia.sdk.asr.IFreetalkHandler
import com.velvalia.sdk.audio.HciAudioBuffer
import com.velvalia.sdk.audio.HciAudioMetrics
import com.velvalia.sdk.audio.HciAudioSink
import common.util.Logger
import java.nio.ByteBuffer

class AudioTransSdk private constructor() {

    /**
     * Set only by startSession; calling stopRecord before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hciAudioBuffer: HciAudioBuffer
    private var sdk: HciSdk? = null
    private var session: FreetalkStream? =null
    /**
     * Stays null until startSession, so recognizeRealTime drops audio sent before then.
     */
    private var audioSink:HciAudioSink? = null
    /**
     * 一次性识别会话
     */
    private lateinit var oneTimeAudioBuffer:HciAudioBuffer
    /**
     * Set only by startOneTimeRecogSession; calling stopOneTimeSession before that throws.
     */
    private lateinit var oneTimeSession:FreetalkStream
    private var oneTimeAudioSink:HciAudioSink? =null

    companion object{
        private var instance: AudioTransSdk? =null
        /**
         * Only this accessor is synchronized; it creates the instance on first call and returns
         * the same one afterwards.
         */
        fun get():AudioTransSdk{
            synchronized(this){
                if(instance==null){
                    instance = AudioTransSdk()
                }
                return instance!!
            }
        }

    }

    /**
     * Closes the continuous session without stopping it or closing its buffer, and leaves the
     * session field set.
     */
    fun endSession(){
        session?.close()
    }

    /**
     * 初始化hci sdk
     * [context] 上下文
     * [path] 数据文件目录
     * */
    fun initSdk(context: Context, path: String): Boolean {
        if (sdk == null) {
            sdk = HciSdk()
        }
        getSdkConfig(context, path)
        sdk!!.setLogLevel(4)
        // The result is treated as success only when init returns 0.
        val ret = sdk!!.init(getSdkConfig(context, path), context)
        return ret == 0
    }

    /**
     * 释放sdk
     */
    fun releaseSdk(){
        val closing = sdk
        // The field is cleared first so a later initSdk creates a fresh HciSdk instead of reusing
        // the one being closed.
        sdk = null
        // Dispose is registered as the waitForClosed callback before close is called, so the old
        // instance is disposed only after closing completes.
        closing?.waitForClosed(object :IVoidCB{
            override fun run() {
                closing.dispose()
            }
        })
        closing?.close()
    }

    /**
     * 开启语音识别会话
     * [config] 识别会话配置
     * [handlerImp] 识别会话识别回调
     * */
    fun startSession(config: SdkConfig, handlerImp: IFreetalkHandler){
        // Passes the current sdk field as it is, so initSdk must have succeeded and releaseSdk
        // must not have run since.
        session = FreetalkStream(sdk, CloudAsrConfig())
        val sessionConfig = getSessionConfig(config)
        hciAudioBuffer = HciAudioBuffer(getAudioData(), 1000)
        // The session is started on the buffer first, then writing is opened on the buffer's sink.
        // That sink is kept for recognizeRealTime.
        session?.start(sessionConfig, hciAudioBuffer, handlerImp, true)
        hciAudioBuffer.audioSink().startWrite(getAudioData())
        audioSink = hciAudioBuffer.audioSink()
    }

    /**
     * 开启一次性识别会话
     * [handlerImp] 识别会话识别回调
     * */
    fun startOneTimeRecogSession(config: SdkConfig, handlerImp: IFreetalkHandler){
        val oneTimeSessionConfig = getSessionConfig(config)
        oneTimeAudioBuffer = HciAudioBuffer(getAudioData(), 1000)
        oneTimeSession = FreetalkStream(sdk,CloudAsrConfig())
        oneTimeSession.start(oneTimeSessionConfig,oneTimeAudioBuffer, handlerImp,true)
        oneTimeAudioBuffer.audioSink().startWrite(getAudioData())
        oneTimeAudioSink = oneTimeAudioBuffer.audioSink()
    }

    /**
     * 结束一次性识别会话
     */
    fun stopOneTimeSession(){
        // The buffer is closed before the session is stopped and closed.
        oneTimeAudioBuffer.close()
        oneTimeSession.stop(false)
        oneTimeSession.close()
    }

    /**
     * 结束语音识别会话
     * [isPre] 停止识别会话时传入的参数
     */
    fun stopRecord(isPre:Boolean){
        val state = session?.state()
        // stop is called only when state() reports 1, but the buffer below is closed in every
        // case.
        if (null != session && state == 1) {
            session?.stop(isPre)
        }
        hciAudioBuffer.close()
    }
    fun recognizeRealTime(byteArray:ByteArray){
        val sink = audioSink
        val metrics = getAudioData()
        // The buffer holds one frame as sized by the shared metrics. A byte array longer than
        // frameSize makes put throw BufferOverflowException.
        val buffer = ByteBuffer.allocateDirect(metrics.frameSize())
        buffer.position(0)
        buffer.put(byteArray)
        // Limit and position are reset so the sink reads exactly the copied bytes; for example, a
        // 3200-byte array gives position 0 and limit 3200.
        buffer.limit(byteArray.size)
        buffer.position(0)
        sink?.let {
            it.write(buffer,false)
        }
    }

    /**
     * Same copy-and-write steps as recognizeRealTime, but aimed at the one-time session's sink.
     */
    fun recognizeOneTime(byteArray:ByteArray){
        val sink = oneTimeAudioSink
        val metrics = getAudioData()
        val buffer = ByteBuffer.allocateDirect(metrics.frameSize())
        buffer.position(0)
        buffer.put(byteArray)
        buffer.limit(byteArray.size)
        buffer.position(0)
        sink?.let {
            it.write(buffer,false)
        }

    }
    /**
     * 获取本地数据录入源信息
     * */
    private fun getAudioData(): HciAudioMetrics {
        // A new object is built on each call: mono, 16000 Hz, with 200 ms frames.
        val metrics = HciAudioMetrics().apply {
            //录音参数设置
            channels = 1
            format = 1
            sampleRate = 16000
            frameTime = 200
        }
        return metrics
    }

    /**
     * 初始化hci sdk设置
     * */
    private fun getSdkConfig(context: Context, writableDirPath: String): HciSdkConfig {
        val config = HciSdkConfig()
        config.setAppkey(context.resources.getString(R.string.appKey))
        config.setSecret(context.resources.getString(R.string.secret))
        // 基础请求服务地址
        config.setSysUrl(context.resources.getString(R.string.sysUrl))
        // 通信请求地址
        config.setCapUrl(context.resources.getString(R.string.capUrl))

        // The certificate path is joined to writableDirPath with no separator, so the path must
        // end with one. For example, "/files/" gives "/files/tingyuaicloud.cer". Only release
        // builds verify SSL against that copied certificate.
        config.setDataPath(writableDirPath)

        // release版本使用证书验证
        if (CommonUtils.isReleaseVersion(context)) {
            // 把ca证书复制到数据目录下
            CommonUtils.copyAssetsToFilesystem(context, "tingyuaicloud.cer", "$writableDirPath" + "tingyuaicloud.cer")
            // ca证书路径
            config.setCaBundle("$writableDirPath" + "tingyuaicloud.cer")

            // 验证SSL
            config.setVerifySSL(true)
        }else{
            //不验证SSL
            config.setVerifySSL(false)
        }
        return config
    }

    /**
     * 配置识别会话参数
     * [config] 识别会话配置
     */
    private fun getSessionConfig(config: SdkConfig): FreetalkConfig {
        // 识别会话参数
        val freetalkConfig = FreetalkConfig()
        // property属性键
        val property = config.property
        // A blank property is sent as cn_16k_huiyi, and each flag below treats blank the same as
        // that default.
        if (!property.isBlank()) {
            freetalkConfig.setProperty(property)
        } else {
            freetalkConfig.setProperty("cn_16k_huiyi")
        }
        freetalkConfig.setAudioFormat("jtx_" + "speex")
        // isContinue selects mode 3; otherwise mode 1 is used.
        if(config.isContinue){
            freetalkConfig.setMode(3)
        }else{
            freetalkConfig.setMode(1);
        }
        // Punctuation is on for cn_16k_huiyi, en_16k_common or blank. With en_16k_common,
        // punctuation is true while paragraphs, smoothing and digit normalization are false.
        freetalkConfig.setAddPunc(
            if (!property.isBlank()) {
                ("cn_16k_huiyi" == property || "en_16k_common" == property)
            } else {
                true
            }
        )

        // 识别结果是否显示临时识别结果
        freetalkConfig.setInterimResults(true)
        freetalkConfig.setMakeParagraph(
            if (!property.isBlank()) {
                ("cn_16k_huiyi" == property)
            } else {
                true
            }
        )
        freetalkConfig.setTextSmooth(
            if (!property.isBlank()) {
                ("cn_16k_huiyi" == property)
            } else {
                true
            }
        )
        freetalkConfig.setDigitNorm(
            if (!property.isBlank()) {
                ("cn_16k_huiyi" == property)
            } else {
                true
            }
        )

        freetalkConfig.setSlice(200)

        // This compares the raw property, so a blank property still gets setWordType(1), even
        // though it is sent as cn_16k_huiyi.
        if(property != "cn_16k_huiyi"){
            freetalkConfig.setWordType(1)
        }

        freetalkConfig.setTppContextRange(0)
        freetalkConfig.setTimeout(20000)
        // Every session start logs the full config at error level.
        Logger.e("config", freetalkConfig.toString())
        return freetalkConfig
    }
}
