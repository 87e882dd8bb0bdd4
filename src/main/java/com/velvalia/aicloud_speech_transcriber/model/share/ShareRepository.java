package com.velvalia.aicloud_speech_transcriber.model.share;

import io.reactivex.Observable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bJ\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u000b0\bJ\f\u0010\f\u001a\b\u0012\u0004\u0012\u00020\r0\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u000e"}, d2 = {"Lcom/velvalia/aicloud_speech_transcriber/model/share/ShareRepository;", "", "httpDataSource", "Lcom/velvalia/aicloud_speech_transcriber/model/share/ShareHttpDataSource;", "(Lcom/velvalia/aicloud_speech_transcriber/model/share/ShareHttpDataSource;)V", "getHttpDataSource", "()Lcom/velvalia/aicloud_speech_transcriber/model/share/ShareHttpDataSource;", "getShareInviteRecord", "Lio/reactivex/Observable;", "Lcom/velvalia/aicloud_speech_transcriber/model/share/ShareInviteRecord;", "getShareUrl", "Lcom/velvalia/aicloud_speech_transcriber/model/share/ShareUrl;", "postShareSuccess", "Lcom/velvalia/aicloud_speech_transcriber/model/share/NoDataResult;", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class ShareRepository {

    @NotNull
    public final ShareHttpDataSource httpDataSource;

    public ShareRepository(@NotNull ShareHttpDataSource httpDataSource) {
        Intrinsics.checkNotNullParameter(httpDataSource, "httpDataSource");
        this.httpDataSource = httpDataSource;
    }

    @NotNull
    public final ShareHttpDataSource getHttpDataSource() {
        return this.httpDataSource;
    }

    @NotNull
    public final Observable<ShareInviteRecord> getShareInviteRecord() {
        return this.httpDataSource.getShareInviteRecord();
    }

    @NotNull
    public final Observable<ShareUrl> getShareUrl() {
        return this.httpDataSource.getShareUrl();
    }

    @NotNull
    public final Observable<NoDataResult> postShareSuccess() {
        return this.httpDataSource.postShareSuccess();
    }
}
