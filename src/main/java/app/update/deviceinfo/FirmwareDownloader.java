/*
 * Download callback for a firmware file that passes the file path and update info to
 * UpdateViewModel and reports the outcome. The parent DownloadCallback receives its own directory
 * and file name. dirPath and fileName are kept separately, only to build the path given to
 * runUpdate. A failed download reaches the view model's checkUpdateResult as an Error, while
 * success only shows a toast.
 */
package app.update.deviceinfo;

import android.content.Context;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;

import app.download.DownloadCallback;
import app.common.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

// 固件下载器
public final class FirmwareDownloader extends DownloadCallback<ResponseBody> {
    public final UpdateViewModel viewModel;
    public final Context context;
    public final String dirPath;
    public final String fileName;
    public final CheckUpdateResBean updateInfo;


    public FirmwareDownloader(UpdateViewModel viewModel, Context context, String dirPath, String fileName, CheckUpdateResBean updateInfo, String downloadDirPath, String downloadFileName) {
        super(downloadDirPath, downloadFileName);
        this.viewModel = viewModel;
        this.context = context;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onProgress(long progress, long total) {

    }

    @Override
    public void onStart() {
        // The path is joined with a slash, so dirPath "fw" and fileName "pen.bin" give
        // "fw/pen.bin"; runUpdate is called from onStart, as the download begins.
        viewModel.runUpdate(context, dirPath + "/" + fileName, updateInfo);
    }


    @Override
    public void onSuccess(@NotNull ResponseBody responseBody) {
        Intrinsics.checkNotNullParameter(responseBody, "responseBody");
        ToastUtils.showToast(context, "文件下载成功！");
    }


    @Override
    public void onFailure(@NotNull Throwable throwable) {
        throwable.printStackTrace();
        ToastUtils.showToast(context, "文件下载失败！");
        viewModel.getCheckUpdateResult().postValue(new Result.Error(throwable));
    }
}
