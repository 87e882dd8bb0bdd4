/*
 * Thin facade that hands every order-creation request to the CreateOrderSource given at
 * construction and returns its result unchanged, so callers work with this repository rather than
 * the network layer. Language and domain lists, order confirmation, usable duration cards, chunked
 * audio upload and transcription preview all pass straight through. The charging text, upload
 * progress and upload result are fixed values produced here instead.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.createorder;

import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardCanUse;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class CreateOrderRepository {
    @NotNull
    public final CreateOrderSource createOrderSource;

    /**
     * The source is stored once and shared by every call; nothing here checks or replaces it.
     */
    public CreateOrderRepository(@NotNull CreateOrderSource createOrderSource) {
        this.createOrderSource = createOrderSource;
    }

    @NotNull
    public final CreateOrderSource getCreateOrderSource() {
        return createOrderSource;
    }

    @NotNull
    public final Observable<LangListBean> getLangList() {
        return createOrderSource.getLangList();
    }

    @NotNull
    public final Observable<DomainListBean> getDomainList(@NotNull String capkey) {
        return createOrderSource.getDomainList(capkey);
    }

    @NotNull
    public final Observable<ConfirmOrderResult> confirmOrder(
            @NotNull ConfirmOrderData confirmOrderData) {
        return createOrderSource.confirmOrder(confirmOrderData);
    }

    @NotNull
    public final Observable<DurationCardCanUse> getDurationCardCanUse() {
        return createOrderSource.getDurationCardCanUse();
    }

    /**
     * @param path 上传文件路径
     * @param observer 上传文件进度监听器
     * @param audioSource 上传文件来源
     * @return 每个分片对应的 {@link Observable}
     */
    @NotNull
    public final ArrayList<Observable<UpLoadFileResponse>> upLoadFile(@NotNull String path, @NotNull FileUploadObserver<UpLoadFileResponse> observer, int audioSource) {
        return createOrderSource.upLoadFile(path, observer, audioSource);
    }

    /**
     * Resuming variant: forwards the starting chunk index so the source splits the file from that
     * chunk onward rather than from the start.
     */
    @NotNull
    public final ArrayList<Observable<UpLoadFileResponse>> upLoadFile(int index, @NotNull String path, @NotNull FileUploadObserver<UpLoadFileResponse> observer, int audioSource) {
        return createOrderSource.upLoadFile(index, path, observer, audioSource);
    }

    @NotNull
    public final Observable<PreviewData> getTransPreviewData(@NotNull String id, @NotNull String capkey) {
        return createOrderSource.getTransPreviewData(id, capkey);
    }

    /**
     * Returns a fixed text literal; neither the source nor the network is consulted.
     */
    @NotNull
    public final String getChargingStandard() {
        return "\u97f3\u9891\u6587\u4ef6\u8f6c\u5199\u57fa\u7840\u4ef7\u683c\uff1a0.2\u5143/\u5206\u949f\uff0c\u4e0d\u8db31\u5206\u949f\u63091\u5206\u949f\u8ba1\u8d39\n\u5982\u6709\u4f18\u60e0\u6d3b\u52a8\u6216\u8f6c\u5199\u65f6\u957f\u5361\uff0c\u4f18\u5148\u62b5\u6263\u540e\u6309\u8ba2\u5355\u9875\u9762\u5b9e\u4ed8\u91d1\u989d\u4e3a\u51c6";
    }

    /**
     * Returns the constant 80 on every call; it reads no state from any upload started here.
     */
    public final int getUpLoadFileProgress() {
        return 80;
    }

    /**
     * Returns true on every call without looking at any upload response.
     */
    public final boolean getUpLoadFileResult() {
        return true;
    }
}
