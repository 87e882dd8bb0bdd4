/*
 * Builds the network calls for order creation: each plain query creates an ApiService from the
 * shared RetrofitClient instance and returns its Observable as is. Audio upload splits the file at
 * the given path into chunks with FileChunker and wraps each chunk in a multipart form carrying
 * the file identity, chunk counts and audio source. It then creates one upload Observable per
 * chunk through UploadApiService. The caller receives the list of per-chunk Observables and
 * chooses how to subscribe to them; each emitted response is tagged with its chunk number and
 * counts so results can be matched to chunks whatever order they arrive in.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.createorder;

import com.velvalia.aicloud_speech_transcriber.model.ApiService;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardCanUse;

import app.net.RetrofitClient;
import app.core.FileChunker;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public final class CreateOrderSource {
    @NotNull
    public final Observable<LangListBean> getLangList() {
        // A fresh ApiService proxy is created on every call from the RetrofitClient singleton; no
        // instance is cached in this class.
        return RetrofitClient.getInstance()
                .create(ApiService.class)
                .getLangList();
    }

    @NotNull
    public final Observable<DomainListBean> getDomainList(@NotNull String capkey) {
        return RetrofitClient.getInstance()
                .create(ApiService.class)
                .getDomainList(capkey);
    }

    @NotNull
    public final Observable<ConfirmOrderResult> confirmOrder(
            @NotNull ConfirmOrderData confirmOrderData) {
        return RetrofitClient.getInstance()
                .create(ApiService.class)
                .confirmOrder(confirmOrderData);
    }

    @NotNull
    public final Observable<DurationCardCanUse> getDurationCardCanUse() {
        return RetrofitClient.getInstance()
                .create(ApiService.class)
                .getDurationCardCanUse();
    }

    /**
     * @param path 上传文件路径
     * @param observer 上传文件进度监听器
     * @param audioSource 上传文件来源
     * @return 每个分片对应的 {@link Observable}
     */
    @NotNull
    public final ArrayList<Observable<UpLoadFileResponse>> upLoadFile(@NotNull String path, @NotNull FileUploadObserver<UpLoadFileResponse> observer, int audioSource) {
        File file = new File(path);
        // split covers the whole file; if it yields an empty chunk list the loop below runs zero
        // times and the method returns an empty list.
        UpLoadFileInfo upLoadFileInfo = FileChunker.INSTANCE.split(file);
        MediaType mediaType = MediaType.get("multipart/form-data");

        ArrayList<Observable<UpLoadFileResponse>> result = new ArrayList<>();

        for (UpLoadFileChuckInfo upLoadFileChuckInfo : upLoadFileInfo.getUpLoadFileChuckInfos()) {
            // The form fields repeat the file-level metadata in every chunk and add that chunk's
            // number. The file part streams the chunk file through UploadRequestBody with the
            // shared observer, the chunk number and the full file length, not the chunk's own
            // size.
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(mediaType)
                    .addFormDataPart("identifier", upLoadFileChuckInfo.getIdentifier())
                    .addFormDataPart("filename", upLoadFileChuckInfo.getFilename())
                    .addFormDataPart("lastModifieDate", upLoadFileChuckInfo.getLastModifieDate())
                    .addFormDataPart("totalSize", String.valueOf(upLoadFileChuckInfo.getTotalSize()))
                    .addFormDataPart("totalChunks", String.valueOf(upLoadFileChuckInfo.getTotalChunks()))
                    .addFormDataPart("audioSource", String.valueOf(audioSource))
                    .addFormDataPart("chunkNumber", String.valueOf(upLoadFileChuckInfo.getChunkNumber()))
                    .addFormDataPart(
                            "file",
                            upLoadFileChuckInfo.getFilename(),
                            UploadRequestBody.create(
                                    observer,
                                    upLoadFileChuckInfo.getChuckFile(),
                                    upLoadFileChuckInfo.getChunkNumber(),
                                    file.length()
                            )
                    )
                    .build();

            // The map step stamps each response with the chunk number and total chunk count
            // captured by the lambda, plus currentPartSize set to the number of chunks produced
            // here; for a file split into 4 chunks every response carries 4.
            result.add(UploadManager.Companion.get().create(UploadApiService.class).uploadAudioFile(requestBody).map(response -> {
                response.setCurrentIndex(upLoadFileChuckInfo.getChunkNumber());
                response.setTotalChunks(upLoadFileChuckInfo.getTotalChunks());
                response.setCurrentPartSize(upLoadFileInfo.getUpLoadFileChuckInfos().size());
                return response;
            }));
        }
        return result;
    }

    @NotNull
    public final ArrayList<Observable<UpLoadFileResponse>> upLoadFile(int index, @NotNull String path, @NotNull FileUploadObserver<UpLoadFileResponse> observer, int audioSource) {
        File file = new File(path);
        // splitFrom starts the chunk list at the given index, so only the remaining chunks are
        // built; the form layout matches the full upload above.
        UpLoadFileInfo upLoadFileInfo = FileChunker.INSTANCE.splitFrom(index, file);
        MediaType mediaType = MediaType.get("multipart/form-data");

        ArrayList<RequestBody> requestBodyResult = new ArrayList<>();
        ArrayList<Observable<UpLoadFileResponse>> result = new ArrayList<>();

        for (UpLoadFileChuckInfo upLoadFileChuckInfo : upLoadFileInfo.getUpLoadFileChuckInfos()) {
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(mediaType)
                    .addFormDataPart("identifier", upLoadFileChuckInfo.getIdentifier())
                    .addFormDataPart("filename", upLoadFileChuckInfo.getFilename())
                    .addFormDataPart("lastModifieDate", upLoadFileChuckInfo.getLastModifieDate())
                    .addFormDataPart("totalSize", String.valueOf(upLoadFileChuckInfo.getTotalSize()))
                    .addFormDataPart("totalChunks", String.valueOf(upLoadFileChuckInfo.getTotalChunks()))
                    .addFormDataPart("audioSource", String.valueOf(audioSource))
                    .addFormDataPart("chunkNumber", String.valueOf(upLoadFileChuckInfo.getChunkNumber()))
                    .addFormDataPart(
                            "file",
                            upLoadFileChuckInfo.getFilename(),
                            UploadRequestBody.create(
                                    observer,
                                    upLoadFileChuckInfo.getChuckFile(),
                                    upLoadFileChuckInfo.getChunkNumber(),
                                    file.length()
                            )
                    )
                    .build();

            result.add(UploadManager.Companion.get().create(UploadApiService.class).uploadAudioFile(requestBody).map(response -> {
                response.setCurrentIndex(upLoadFileChuckInfo.getChunkNumber());
                response.setTotalChunks(upLoadFileChuckInfo.getTotalChunks());
                // currentPartSize here is index plus the number of chunks produced minus one:
                // resuming at index 3 with 5 remaining chunks gives 3 + 5 - 1 = 7 on every
                // response, while currentIndex and totalChunks still come from each chunk.
                response.setCurrentPartSize(index + upLoadFileInfo.getUpLoadFileChuckInfos().size() - 1);
                return response;
            }));
        }
        return result;
    }

    @NotNull
    public final Observable<PreviewData> getTransPreviewData(@NotNull String id, @NotNull String capkey) {
        // The preview is fetched by order id and capkey, both passed to ApiService unchanged.
        return RetrofitClient.getInstance()
                .create(ApiService.class)
                .getTransPreviewData(id, capkey);
    }
}
