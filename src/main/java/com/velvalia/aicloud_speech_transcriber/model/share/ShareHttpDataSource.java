package com.velvalia.aicloud_speech_transcriber.model.share;

import com.velvalia.aicloud_speech_transcriber.model.ApiService;

import app.net.RetrofitClient;

import io.reactivex.Observable;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004J\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00070\u0004J\f\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u0004\u00a8\u0006\n"}, d2 = {"Lcom/velvalia/aicloud_speech_transcriber/model/share/ShareHttpDataSource;", "", "()V", "getShareInviteRecord", "Lio/reactivex/Observable;", "Lcom/velvalia/aicloud_speech_transcriber/model/share/ShareInviteRecord;", "getShareUrl", "Lcom/velvalia/aicloud_speech_transcriber/model/share/ShareUrl;", "postShareSuccess", "Lcom/velvalia/aicloud_speech_transcriber/model/share/NoDataResult;", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class ShareHttpDataSource {
    @NotNull
    public final Observable<ShareInviteRecord> getShareInviteRecord() {
        return RetrofitClient.getInstance().create(ApiService.class).getShareInviteRecord();
    }

    @NotNull
    public final Observable<ShareUrl> getShareUrl() {
        return RetrofitClient.getInstance().create(ApiService.class).getShareUrl();
    }

    @NotNull
    public final Observable<NoDataResult> postShareSuccess() {
        return RetrofitClient.getInstance().create(ApiService.class).postShareSuccess();
    }
}
