/*
 * Fetches an access token and plays cloud text-to-speech audio through one shared instance. init
 * sets up the network layer with a Basic credential, requests a token asynchronously and stores
 * it. ttsPlay then sets up the network layer again with that token and requests audio, whose bytes
 * playAudio plays on the main thread. needPlay and audioTrack are shared by ttsPlay, its callback
 * and ttsStop. ttsPlay reads the token at call time, so init's token callback must have run first
 * for the header to carry one.
 */
package com.velvalia.hcicloud_translater.utils

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.util.Base64
import com.velvalia.hcicloud_translater.R
import com.velvalia.hcicloud_translater.tts.TTSConfig
import com.velvalia.hcicloud_translater.tts.TTSRequest
import com.velvalia.hcicloud_translater.tts.TokenResBean
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.net.NetConfig
import app.net.RetrofitClient
import common.util.Logger
import okhttp3.Response
import okhttp3.ResponseBody

class TTSManager private constructor() {



    private var listener: TTSListener? = null
    private var token: String = ""
    /**
     * Set by ttsPlay and cleared by ttsStop; the response callback plays only while it is true, so
     * a stop before the audio arrives suppresses playback.
     */
    private var needPlay = false
    /**
     * Holds the latest track so that ttsStop can halt it and the next playAudio can release it.
     */
    private var audioTrack: AudioTrack? = null


    companion object {

        /**
         * Created lazily on the first read of this property; because get() is synchronized, the
         * null check and creation run under the companion's lock.
         */
        private var instance: TTSManager? = null
            get() {
                if (field == null) field = TTSManager()
                return field
            }

        @Synchronized
        fun get(): TTSManager {
            return instance!!
        }
    }

    /**
     * 返回false说明是返回json
     */
    private fun isRequestSuccess(response: Response): Boolean = !response.header("Content-Type")!!.contains("application/json")


    /**
     * Expects 16 kHz mono 16-bit PCM; each call releases the previous AudioTrack and builds a new
     * one.
     */
    private fun playAudio(bs: ByteArray) {

        try {
            audioTrack?.release()
            audioTrack = null
            // The buffer is twice the clip size in bytes: at 16000 samples per second of 2 bytes
            // each, one second of audio is 32000 bytes, giving a 64000-byte buffer.
            @Suppress("DEPRECATION")
            audioTrack = AudioTrack(
                AudioManager.STREAM_MUSIC,
                16000,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bs.size * 2,
                AudioTrack.MODE_STREAM
            )

            audioTrack?.play()
            // In stream mode, write blocks until all bytes are queued; this runs on the main
            // thread because the callback observes there.
            audioTrack?.write(bs, 0, bs.size)
            // On a streaming track, stop lets data already written finish playing rather than
            // cutting it off.
            audioTrack?.stop()

        } catch (e: Throwable) {
            Logger.e("AudioTrack", "Playback Failed,原因:$e")
        }
    }


    fun init(context: Context, listener: TTSListener) {

        NetConfig.init(context, context.getString(R.string.tokenUrl))
        val t =
            "${context.getString(R.string.ttsAppKey)}:${context.getString(R.string.ttsSecret)}"
        // NO_WRAP keeps the encoded credential on one line, so the Authorization header holds no
        // line break.
        val code = Base64.encodeToString(t.toByteArray(), Base64.NO_WRAP)
        // This second init replaces the first configuration with the same URL plus the Basic
        // header that the token request needs.
        NetConfig.init(
            context, context.getString(
                R.string.tokenUrl
            ), hashMapOf("Authorization" to "Basic $code")
        )
        RetrofitClient.create(false).createService(ApiService::class.java)
            .getAccessToken(context.getString(R.string.ttsAppKey))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<TokenResBean> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    // Uses the listener parameter directly, because the field is only assigned at
                    // the end of init.
                    listener.onFail(-1)
                }

                override fun onNext(t: TokenResBean) {
                    // Stored for ttsPlay, which copies it into its header at call time; a call
                    // made before this runs sends whatever token is held then.
                    token = t.token
                }

                override fun onComplete() {}

            })

        this.listener = listener
    }


    fun ttsPlay(text: String, type: String, context: Context) {

        val ttsRequest = TTSRequest(
            TTSConfig(), text
        )
        needPlay = true
        val headers = hashMapOf("Content-Type" to "application/json", "X-Hci-Access-Token" to token)
        // Each call sets up the shared network configuration again with the service URL and the
        // current token before getDefault builds the client.
        NetConfig.init(context, context.getString(R.string.serviceUrl), headers)

        RetrofitClient.getDefault().createService(ApiService::class.java)
            .getTTSAudio(type, context.getString(R.string.ttsAppKey), ttsRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    Logger.e("tts error ${e.message}")
                }

                override fun onNext(t: ResponseBody) {

                    if (needPlay) {
                        //这里需要注意，不应该每次都初始
                        playAudio(t.byteStream().readBytes())
                    }
                }

                override fun onComplete() {}

            })

    }

    /**
     * Stops only the current track; a request still in flight is not cancelled, but its audio is
     * dropped because needPlay is now false.
     */
    fun ttsStop() {
        needPlay = false
        audioTrack?.stop()
    }

}
