package com.velvalia.hcicloud_translater.utils;

import com.velvalia.hcicloud_translater.mt.MTRequest;
import com.velvalia.hcicloud_translater.mt.MTResponse;
import com.velvalia.hcicloud_translater.tts.TTSRequest;
import com.velvalia.hcicloud_translater.tts.TokenResBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 接口请求网络api
 */
public interface ApiService {
    /**
     * 获取token
     *
     * @param appkey 字符串
     */
    @NotNull
    @GET("v10/auth/get-access-token")
    Observable<TokenResBean> getAccessToken(@Query("appkey") @NotNull String appkey);

    /**
     * 获取合成音频
     *
     * @param property 合成音能力
     * @param appkey   字符串
     * @param request  请求体
     */

    @NotNull
    @POST("v10/tts/synth/{property}/short_text")
    Observable<ResponseBody> getTTSAudio(@Path("property") @NotNull String property, @Query("appkey") @NotNull String appkey, @Body @NotNull TTSRequest request);

    /**
     * 获取翻译结果
     *
     * @param property 翻译能力
     */
    @NotNull
    @POST("v10/mt/trans/{property}")
    Observable<MTResponse> getTransResult(@Header("Content-Type") @NotNull String contentType, @Header("X-Hci-Access-Token") @NotNull String token, @Path("property") @NotNull String property, @Query("appkey") @NotNull String appkey, @Body @NotNull MTRequest request);
}
