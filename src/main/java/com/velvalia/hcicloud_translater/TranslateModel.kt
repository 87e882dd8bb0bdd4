/*
 * A view model that wires the speech engine, the TTS player and the translation manager together.
 * initModelFunction must run first. setTransType and setTTSListener must run before translations
 * or playback events arrive, because their lateinit fields are read inside the callbacks.
 * Translation results reach transResult through the MTManager listener, and player events are
 * forwarded to the caller's listener on the main thread.
 */
package com.velvalia.hcicloud_translater

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.velvalia.hcicloud_translater.model.TTSPlayState
import com.velvalia.hcicloud_translater.mt.MTManager
import com.velvalia.hcicloud_translater.tts.TTSPlayData
import com.velvalia.hcicloud_translater.utils.TTSListener
import com.velvalia.hcicloud_translater.utils.TTSManager
import app.speech.engine.HciEngineManager
import app.tts.TtsPlayerManager
import app.tts.PlaybackListener
import com.velvalia.hcicloudsdk.player.PlayerEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TranslateModel : BaseViewModel() {
    /**
     * Read on every translation request and every result, so it throws
     * UninitializedPropertyAccessException if setTransType was never called.
     */
    private lateinit var type: String
    /**
     * A null value means the translation failed.
     */
    val transResult = MutableLiveData<TransResult?>()
    val ttsPlayState = MutableLiveData<TTSPlayState>()
    private lateinit var listener: PlaybackListener


    fun initModelFunction(context: Context) {
        HciEngineManager.getInstance().init(context)
        TtsPlayerManager.getInstance().init(context)
        // Each player callback is relaunched on Dispatchers.Main, so the caller's listener always
        // runs on the main thread.
        TtsPlayerManager.getInstance().addListener("", object : PlaybackListener {
            override fun onStartPlay() {
                GlobalScope.launch(Dispatchers.Main) {
                    listener.onStartPlay()
                }
            }

            override fun onPlayError(name: PlayerEvent) {
                GlobalScope.launch(Dispatchers.Main) {
                    listener.onPlayError(name)
                }
            }

            override fun onPlayFinish() {
                GlobalScope.launch(Dispatchers.Main) {
                    listener.onPlayFinish()
                }
            }
        })
        MTManager.get().init(context, object : MTManager.MTListener {
            override fun onSuccess(beforeText: String, text: String) {
                // postValue is used because the callback may not run on the main thread. The
                // timestamp records when the result arrived.
                transResult.postValue(TransResult(beforeText, text, type, System.currentTimeMillis()))
            }

            override fun onFail(errorCode: Int) {
                transResult.postValue(null)
            }
        })
        TTSManager.get().init(context, object : TTSListener {
            override fun onSuccess(text: String) {

            }

            override fun onFail(errorCode: Int) {

            }
        })
    }

    fun releaseModelFunction() {
        // Releases the engine first, then stops the player before releasing it.
        HciEngineManager.getInstance().release()
        TtsPlayerManager.getInstance().stop()
        TtsPlayerManager.getInstance()
        TtsPlayerManager.getInstance().release()
    }

    /**
     * 播放语音
     */
    fun playText(data: TTSPlayData, context: Context) {
        // Stopping first makes the new text replace whatever is playing rather than overlap it.
        TtsPlayerManager.getInstance().stop()
        TtsPlayerManager.getInstance().play(data.text, data.ttsProperty)
    }

    /**
     * 获取翻译结果
     */
    fun getTransResult(text: String, context: Context) {
        // Ongoing speech is stopped before requesting a translation. The result arrives later
        // through the MTManager listener registered in initModelFunction.
        if (TtsPlayerManager.getInstance().isPlaying) {
            TtsPlayerManager.getInstance().stop()
        }
        MTManager.get().transText(text, type, context)
    }

    fun setTransType(type: String) {
        this.type = type
    }

    fun stopTTS() {
        if (TtsPlayerManager.getInstance().isPlaying) {
            TtsPlayerManager.getInstance().stop()
        }
    }

    /**
     * This must be set before any playback starts, or the forwarded callbacks will hit an
     * uninitialized lateinit.
     */
    fun setTTSListener(listener: PlaybackListener) {
        this.listener = listener
    }
}
