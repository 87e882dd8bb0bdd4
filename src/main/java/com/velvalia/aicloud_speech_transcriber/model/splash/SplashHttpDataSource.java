package com.velvalia.aicloud_speech_transcriber.model.splash;

import com.velvalia.aicloud_speech_transcriber.model.ApiService;

import app.net.RetrofitClient;

import io.reactivex.Observable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t\u00a8\u0006\n"}, d2 = {"Lcom/velvalia/aicloud_speech_transcriber/model/splash/SplashHttpDataSource;", "", "()V", "getLastestAppInfo", "Lio/reactivex/Observable;", "Lcom/velvalia/aicloud_speech_transcriber/model/splash/LastestAppInfo;", "appVersion", "", "appVersionCode", "", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class SplashHttpDataSource {
    @NotNull
    public final Observable<LastestAppInfo> getLastestAppInfo(@NotNull String appVersion, int appVersionCode) {
        Intrinsics.checkParameterIsNotNull(appVersion, "appVersion");
        return RetrofitClient.getInstance().create(ApiService.class).getLastestAppInfo(appVersion, appVersionCode);
    }
}
