/*
 * Downloads firmware named in an update-check result and starts an over-the-air upgrade on the
 * connected pen. checkUpdate splits the download URL into a base made of scheme, user info, host
 * and port for DownloadApi and a separate path. It gives a FirmwareDownloader the storage root and
 * file name. runUpdate is the second step: it takes a local file path and passes it to
 * OtaUpdateManager with the pen's current version and the server's version code. checkUpdateResult
 * and downloadProgress are LiveData for observers.
 */
package app.update.deviceinfo

import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import common.util.Logger
import app.common.util.ToastUtils
import app.download.DownloadApi
import app.pen.sync.OtaUpdateManager
import app.pen.sync.PenConnectManager
import app.ui.base.BaseViewModel
import com.velvalia.aicloud_speech_transcriber.model.data.Result
import com.velvalia.recorder_pen.data.model.CheckUpdateResBean
import java.net.URI

class UpdateViewModel : BaseViewModel() {

    val logTag = UpdateViewModel::class.java.simpleName

    val checkUpdateResult = MutableLiveData<Result<CheckUpdateResBean>>()
    val downloadProgress = MutableLiveData<Double>()
    /**
     * 下载固件,下载完成后开始升级
     */
    fun checkUpdate(context: Context, checkUpdateResBean: CheckUpdateResBean) {
        val data = checkUpdateResBean.data
        val url = data.url
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        val rootDir = externalStorageDirectory.absolutePath
        // The leading slash is kept, so "/dir/fw.bin" yields "/fw.bin", which can be appended
        // directly to rootDir.
        val subFileName = url.substring(url.lastIndexOf("/"))
        // scheme, user info, host and port of the download url
        val host = URI(URI(url).scheme, URI(url).userInfo, URI(url).host, URI(url).port, null, null, null).toString()
        // Only the path goes to the download call; any query or fragment in the URL is not carried
        // over.
        val extras = URI(url).path
        DownloadApi.getInstance(host).download(URI(extras).toString(),
            FirmwareDownloader(
                this,
                context,
                rootDir,
                subFileName,
                checkUpdateResBean,
                rootDir,
                subFileName
            )
        )
    }

    fun runUpdate(context: Context, filePath: String, checkUpdateResBean: CheckUpdateResBean) {
        val currentConnectDevice = PenConnectManager.getInstance().getCurrentConnectDevice()
        Logger.b(logTag, "当前录音笔版本:${currentConnectDevice?.versionName}")
        // Without a connected pen there is no current version to pass to the upgrade, so the user
        // is told and nothing starts.
        if (currentConnectDevice == null) {
            ToastUtils.showToast(context, "录音笔已断开连接,无法升级")
            Logger.c(logTag, "当前的bleDevice为空")
            return
        }
        // 启动固件升级
        OtaUpdateManager.companion.getInstance().update(
            filePath,
            currentConnectDevice.versionName,
            checkUpdateResBean.data.appVersionCode.toString(),
            FirmwareUpdateListener(this, checkUpdateResBean)
        )
    }

}
