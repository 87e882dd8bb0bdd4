/*
 * Observes a chunked upload that resumes partway through a file and turns repository progress and
 * responses into uploadProgress and uploadResult on CreateOrderViewModel. Its byte counter starts
 * from the chunks already sent, so the percentage continues from where earlier chunks stopped.
 * Each response updates partIndex. A response carrying data counts as finished, and when partIndex
 * equals the response's current part size the next chunk is requested.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.FileUploadObserver;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.UpLoadFileResponse;

import org.jetbrains.annotations.NotNull;

public final class ResumeUploadObserver extends FileUploadObserver<UpLoadFileResponse> {
    @Override
    public void onProgress(long progress, long max) {
        // progress is added as an increment, so uploadedBytes is a running total that includes the
        // bytes already sent before resuming.
        uploadedBytes += progress;
        // The multiplication is done in long before the cast to int. Example: 614400 already sent
        // plus 102400 new bytes out of 1024000 gives 71680000 / 1024000 = 70. A max of 0 would
        // throw ArithmeticException.
        viewModel.getUploadProgress().postValue((int) ((uploadedBytes * 100) / max));
    }

    public ResumeUploadObserver(CreateOrderViewModel viewModel, String filePath, int uploadType) {
        this.viewModel = viewModel;
        this.filePath = filePath;
        this.uploadType = uploadType;
        // 已上传字节数按已上传分片数 × 每片 204800 字节计算
        this.uploadedBytes = (long) CreateOrderViewModel.getPartIndex(viewModel) * 204800;
    }

    @Override
    public void onUploadSuccess(@NotNull UpLoadFileResponse uploadFileChunkBean) {

        // Updated before the checks below, because uploadChunk computes the next index from it.
        CreateOrderViewModel.setPartIndex(viewModel, uploadFileChunkBean.getCurrentIndex());
        // 返回数据存在则上传成功
        if (uploadFileChunkBean.getData() != null) {
            viewModel.getUploadResult().postValue(new Result.Success<>(uploadFileChunkBean));
            viewModel.getUploadProgress().postValue(100);
        }

        int nums = uploadFileChunkBean.getCurrentPartSize();
        // On a match, uploadChunk starts partIndex + 1 with a fresh ResumeUploadObserver, which
        // becomes currentUpload in place of this one. Only the presence of data is checked here,
        // not the response code.
        if (CreateOrderViewModel.getPartIndex(viewModel) == nums) {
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
