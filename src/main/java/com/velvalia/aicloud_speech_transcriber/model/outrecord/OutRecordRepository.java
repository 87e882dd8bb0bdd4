package com.velvalia.aicloud_speech_transcriber.model.outrecord;

import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;

import io.reactivex.Observable;

/**
 * Calls are forwarded to OutRecordHttpDataSource with no caching, so each subscription is a fresh
 * request.
 */
public final class OutRecordRepository {
    private final OutRecordHttpDataSource dataSource;

    public OutRecordRepository(OutRecordHttpDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public Observable<OutRecordDisplayBean> getTaskList() {
        return dataSource.getTaskList();
    }

    public Observable<OutRecordDisplayBean> getCompleteTaskList(int page, int size) {
        return dataSource.getCompleteTaskList(page, size);
    }

    public Observable<NoDataResult> deleteTask(String uid) {
        return dataSource.deleteTask(uid);
    }

    public Observable<OutRecordDisplayBean> searchTask(String taskName) {
        return dataSource.searchTask(taskName);
    }
}
