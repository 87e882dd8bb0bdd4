package com.velvalia.aicloud_speech_transcriber.model.data.main;

import io.reactivex.Observable;

/**
 * No caching, so each getAdList call sends a new request.
 */
public final class MainRepository {
    public final MainDataSource mainDataSource;

    public MainRepository(MainDataSource mainDataSource) {
        this.mainDataSource = mainDataSource;
    }

    public final Observable<AdBean> getAdList() {
        return mainDataSource.getAdList();
    }
}
