/*
 * Observes a fresh file upload started by CreateOrderViewModel.uploadFile and posts cumulative
 * percent progress and the final result to the view model. Its byte count starts at zero. Each
 * response sets partIndex. Data in the response means the upload is done, and code 400 is reported
 * as a failure and stops the upload. Otherwise, a partIndex that equals the current part size
 * continues with uploadChunk, which hands control to a ResumeUploadObserver.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.FileUploadObserver;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.UpLoadFileResponse;

import org.jetbrains.annotations.NotNull;

/**
 * 碎片上传的观察者
 */
public final class UploadObserver extends FileUploadObserver<UpLoadFileResponse> {
    @Override
    public void onProgress(long progress, long max) {
        uploadedBytes += progress;
        // Cumulative percent of max. For example, 204800 of 819200 bytes gives 20480000 / 819200 =
        // 25.
        viewModel.getUploadProgress().postValue((int) ((uploadedBytes * 100) / max));
    }

    public UploadObserver(CreateOrderViewModel viewModel, String filePath, int uploadType) {
        this.viewModel = viewModel;
        this.filePath = filePath;
        this.uploadType = uploadType;
    }

    @Override
    public void onUploadSuccess(@NotNull UpLoadFileResponse uploadFileChunkBean) {

        // Set first, because the continuation below reads partIndex to choose the next chunk.
        CreateOrderViewModel.setPartIndex(viewModel, uploadFileChunkBean.getCurrentIndex());
        // 返回数据存在则上传成功
        if (uploadFileChunkBean.getData() != null) {
            viewModel.getUploadResult().postValue(new Result.Success<>(uploadFileChunkBean));
            viewModel.getUploadProgress().postValue(100);
        }
        // 返回码 400 按上传失败处理
        else if (uploadFileChunkBean.getCode() == 400) {
            onUploadFail(new Throwable("400"));
            // Returning here means no further chunk is requested after a 400 response.
            return;
        }

        int nums = uploadFileChunkBean.getCurrentPartSize();
        if (CreateOrderViewModel.getPartIndex(viewModel) == nums) {
            // uploadChunk creates a ResumeUploadObserver that starts its byte count from partIndex
            // and replaces this observer as currentUpload.
            viewModel.uploadChunk(CreateOrderViewModel.getPartIndex(viewModel) + 1, filePath, uploadType);
        }
    }

    @Override
    public void onCompleteChuck(int totalChunkNum) {

    }

    public final long getUploadedBytes() {
        return uploadedBytes;
    }

    public final void setUploadedBytes(long uploadedBytes) {
        this.uploadedBytes = uploadedBytes;
    }


    @Override
    public void onUploadFail(@NotNull Throwable e) {
        viewModel.getUploadResult().postValue(new Result.Error(e));
    }

    public long uploadedBytes = 0L;
    public final CreateOrderViewModel viewModel;
    public final String filePath;
    public final int uploadType;

}
