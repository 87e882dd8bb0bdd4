package com.velvalia.aicloud_speech_transcriber.model.outrecord;

import com.velvalia.aicloud_speech_transcriber.model.ApiService;
import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;

import app.net.RetrofitClient;
import io.reactivex.Observable;

/** The backend's transcription tasks (History tab). */
public final class OutRecordHttpDataSource {
    /**
     * This is a network call with no paging arguments, unlike getCompleteTaskList.
     */
    public Observable<OutRecordDisplayBean> getTaskList() {
        return RetrofitClient.getInstance().create(ApiService.class).getTaskList();
    }

    public Observable<OutRecordDisplayBean> getCompleteTaskList(int page, int size) {
        return RetrofitClient.getInstance().create(ApiService.class).getCompleteTaskList(page, size);
    }

    /**
     * The answer carries no data, so success shows only in its code and message.
     */
    public Observable<NoDataResult> deleteTask(String uid) {
        return RetrofitClient.getInstance().create(ApiService.class).deleteTask(uid);
    }

    /**
     * Search answers with OutRecordDisplayBean, the same type as the paged task lists. The name is
     * passed unchanged.
     */
    public Observable<OutRecordDisplayBean> searchTask(String taskName) {
        return RetrofitClient.getInstance().create(ApiService.class).searchTask(taskName);
    }
}
