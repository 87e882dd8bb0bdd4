/*
 * Runs machine translation in two steps: init fetches an access token using Basic credentials
 * built from the app key and secret, and transText sends text with that token and reports the
 * result to the registered MTListener. The token and listener live on one shared instance reached
 * through get(), so init must come first. Both requests run on the io scheduler and call back on
 * the Android main thread.
 */
package com.velvalia.hcicloud_translater.mt

import android.content.Context
import android.util.Base64
import com.velvalia.hcicloud_translater.utils.ApiService
import com.velvalia.hcicloud_translater.R
import com.velvalia.hcicloud_translater.tts.TokenResBean
import app.net.NetConfig
import app.net.RetrofitClient
import common.util.Logger
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 机器翻译
 */
class MTManager private constructor() {

    /**
     * The single instance is created lazily on first read, and get() does that read inside a lock
     * on the companion object so two threads cannot each create one.
     */
    companion object {
        // 单例，首次访问时创建
        private var instance: MTManager? = null
            get() {
                if (field == null) {
                    field = MTManager()
                }
                return field
            }

        fun get(): MTManager {
            synchronized(this) {
                return instance!!
            }
        }
    }

    private var listener: MTListener? = null
    private var token: String = ""

    fun init(context:Context,l:MTListener){

        // ########## 配置基础服务器地址 ##########
        NetConfig.init(context, context.getString(R.string.tokenUrl))
        // The Basic credential is "appKey:secret" in Base64 without line breaks; for example, key
        // k and secret s give "k:s", which encodes to "azpz".
        val base64Str = context.getString(R.string.ttsAppKey) + ":" + context.getString(R.string.ttsSecret)
        val base64String = Base64.encodeToString(base64Str.toByteArray(), Base64.NO_WRAP)


        // ########## 配置基础服务器地址 ##########
        val headerMap: MutableMap<String, String> = HashMap()
        headerMap["Authorization"] = "Basic $base64String" //密钥
        NetConfig.init(context, context.getString(R.string.tokenUrl), headerMap)

        RetrofitClient.create(false).createService(ApiService::class.java)
            .getAccessToken(context.getString(R.string.ttsAppKey))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<TokenResBean>{
                override fun onError(e: Throwable) {
                    // A failed token fetch is only logged; each later transText call reports the
                    // failure to the listener.
                    Logger.e(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                    return
                }

                override fun onNext(t: TokenResBean) {
                    token = t.token
                }

                override fun onComplete() {
                    return
                }

            })
        listener = l
    }

    fun transText(text:String,type:String,context: Context){
        // A blank token means no token has arrived yet, so the call fails at once with code 404
        // without contacting the server.
        if(token.isBlank()){
            Logger.e(" token error")
            listener?.onFail(404)
            return
        }
        val request: MTRequest = MTRequest(MTConfig(),text)

        // Points NetConfig at the service URL before the client is created, because init left it
        // on the token URL.
        NetConfig.init(context,context.getString(R.string.serviceUrl))
        RetrofitClient.create(false).createService(ApiService::class.java)
            .getTransResult("application/json", token, type,context.getString(R.string.ttsAppKey), request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<MTResponse>{
                // Transport errors also report 404, so a listener cannot tell them apart from a
                // missing token.
                override fun onError(e: Throwable) {
                    listener?.onFail(404)
                }

                override fun onSubscribe(d: Disposable) {
                    return
                }

                override fun onNext(t: MTResponse) {
                    // A response with an error object reports that error's code; otherwise the
                    // translated text is passed along with the original text as beforeText.
                    if(t.error!= null)
                        listener?.onFail(t.error!!.code)
                    else
                        listener?.onSuccess(text,t.result?.translated!!)
                }


                override fun onComplete() {
                    return
                }

            })
    }




    interface MTListener{
        /**
         * beforeText defaults to empty, but MTManager passes the source text here.
         */
        fun onSuccess(beforeText:String = "", text:String)
        fun onFail(errorCode:Int)
    }

}
