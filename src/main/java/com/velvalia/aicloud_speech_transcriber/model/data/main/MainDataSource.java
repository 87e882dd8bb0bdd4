package com.velvalia.aicloud_speech_transcriber.model.data.main;

import com.velvalia.aicloud_speech_transcriber.model.ApiService;

import app.net.RetrofitClient;
import io.reactivex.Observable;

public final class MainDataSource {
    public final Observable<AdBean> getAdList() {
        // The Observable does nothing until it is subscribed, and each call builds a new proxy.
        return RetrofitClient.getInstance().create(ApiService.class).getAdList();
    }
}
