/*
 * Backs a storage screen for the pen's recordings. It listens to the shared PenConnectManager for
 * Bluetooth state and, after registerStorageListener, to PenFileManager for file callbacks.
 * fetchDeviceFiles and syncStorage launch coroutines that call back saveFileList, which posts the
 * device's file list and caches it as JSON in preferences, or loadCachedFiles, which restores that
 * cache. A delete runs from setCurrentFile through PenFileManager to onFileDeleted, which posts
 * the outcome on deleteResult. updateStatus and checkStatus write and read the persisted
 * clear-after-sync setting.
 */
package app.device.storage;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.data.model.ErrorEntity;
import com.velvalia.recorder_pen.data.model.SimplePenConnectListener;
import com.velvalia.recorder_pen.data.storage_manage.StorageManageRepository;
import com.torsatec.penblesdk.entity.BleFile;
import com.torsatec.penblesdk.entity.BluetoothStatus;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetRecSessionsRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.StorageRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileHeadRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileTailRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncRecFileDelRsp;

import app.common.util.AppContext;
import common.util.Logger;
import app.common.util.SpUtils2;
import app.pen.sync.FileSyncListener;
import app.pen.sync.PenConnectManager;
import app.pen.sync.PenFileSaver;
import app.pen.sync.PenFileManager;
import app.storage.DeleteBleFileResult;
import app.support.BleSettingsStore;
import app.ui.base.BaseViewModel;

import java.util.List;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class StorageViewModel extends BaseViewModel implements FileSyncListener {

  @NotNull public final MutableLiveData<Result<List<BleFile>>> filesResult =
      new MutableLiveData<>();
  @NotNull public final MutableLiveData<Result<DeleteBleFileResult>> deleteResult =
      new MutableLiveData<>();
  @NotNull public final MutableLiveData<Result<StorageRsp>> storageResult =
      new MutableLiveData<>();
  @NotNull public final MutableLiveData<Result<Boolean>> statusUpdateResult =
      new MutableLiveData<>();
  @NotNull public final MutableLiveData<Boolean> readyState = new MutableLiveData<>();
  public final StorageManageRepository repository;
  public final String tag = StorageViewModel.class.getSimpleName();
  @NotNull public final SimplePenConnectListener connectListener;
  @NotNull public final MutableLiveData<BluetoothStatus> bleStatus = new MutableLiveData<>();

  public StorageViewModel(@NotNull StorageManageRepository storageManageRepository) {
    this.repository = storageManageRepository;
    // The listener must exist before it is registered; connection callbacks start right away,
    // while file callbacks wait for registerStorageListener.
    connectListener = new StorageConnectListener(this);
    PenConnectManager.Companion.getInstance().init();
    PenConnectManager.Companion.getInstance().setListener(connectListener);
  }

  public String getTag() {
    return tag;
  }

  @NotNull public MutableLiveData<Result<StorageRsp>> getStorageResult() {
    return storageResult;
  }

  @NotNull public MutableLiveData<Result<Boolean>> getStatusUpdateResult() {
    return statusUpdateResult;
  }

  @NotNull public MutableLiveData<Result<DeleteBleFileResult>> getDeleteResult() {
    return deleteResult;
  }

  @NotNull public MutableLiveData<BluetoothStatus> getBleStatus() {
    return bleStatus;
  }

  @NotNull public MutableLiveData<Result<List<BleFile>>> getFilesResult() {
    return filesResult;
  }

  @NotNull public MutableLiveData<Boolean> getReadyState() {
    return readyState;
  }

  @NotNull public SimplePenConnectListener getConnectListener() {
    return connectListener;
  }

  @Override public void onSyncStart() {
    Logger.log(tag, "--------onDeviceConnectError-------");
  }

  public void syncStorage() {
    // GlobalScope with an empty context runs on the default dispatcher, and onCleared does not
    // cancel it.
    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncStorage(this, null));
  }

  public void registerStorageListener() {
    // Without this call onFileDeleted never fires, so setCurrentFile deletes produce no
    // deleteResult; onCleared removes the listener again.
    PenFileManager.Companion.getInstance().setFileListener(this);
  }

  @Override public void onSessionsReceived(@Nullable GetRecSessionsRsp p0) {

  }

  // Called from the coroutine classes of this package
  void saveFileList(GetRecSessionsRsp p0) {
    // p0 is dereferenced, so callers must pass a non-null response.
    Logger.log(tag, "拿到的录音笔文件列表为:" + p0.getFileList());
    filesResult.postValue(new Result.Success<>(p0.getFileList()));
    String s = new Gson().toJson(p0.getFileList());
    // Replaces the previous cache each time, so loadCachedFiles always restores the latest list
    // fetched.
    SpUtils2.getInstance(AppContext.Companion.getInstance().getContext())
        .putString("key_ble_files_cache", s);
  }

  public void updateStatus(@NotNull Context context, boolean checkState) {
    // Only a failed save is reported, with code 4; a successful save posts nothing.
    boolean result = BleSettingsStore.instance
        .saveClearFileAfterSync(context, checkState);
    if (!result) {
      statusUpdateResult.postValue(
          new Result.Failure(
              new ErrorEntity(4,
                  "状态更新失败,请重试~")));
    }
  }

  public void fetchDeviceFiles() {
    Logger.log(tag, "---------getDeviceFiles--------");
    // Unlike syncStorage, this work runs on the IO dispatcher.
    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
        new FetchDeviceFiles(this, null));
  }

  // Called from the coroutine classes of this package
  void loadCachedFiles() {
    String cacheJson = SpUtils2.getInstance(AppContext.Companion.getInstance().getContext())
        .getString("key_ble_files_cache");
    // A null or empty cache posts nothing, so observers keep whatever list they had.
    if (!TextUtils.isEmpty(cacheJson)) {
      Logger.log(tag, "-------------录音笔连接出错,加载本地缓存文件列表");
      List<BleFile> files =
          new Gson().fromJson(cacheJson, new StorageFileListType().getType());
      filesResult.postValue(new Result.Success<>(files));
    }
  }

  @Override public void onFileHeadReceived(@Nullable SyncFileHeadRsp p0) {

  }

  @Override public void onDataReceived(@NotNull byte[] p0) {

  }

  @Override public void onFileTailReceived(@Nullable SyncFileTailRsp p0) {

  }

  @Override public void onFileDeleted(@Nullable SyncRecFileDelRsp p0, @NotNull BleFile bleFile) {
    Logger.log(tag, "删除文件接口的返回值:" + p0);
    // Status 0 or 200 counts as a successful delete
    if (p0 != null && (p0.getStatus() == 0 || p0.getStatus() == 200)) {
      // The recording name uses currentFile's session id when it is set, otherwise the response's,
      // together with bleFile's scene.
      DeleteBleFileResult result = new DeleteBleFileResult(
          PenFileSaver.Companion.getInstance().getRecordingFileName(currentFile != null
              ? currentFile.getSessionId()
              : p0.getSessionId(), bleFile.getScene()), p0);
      deleteResult.postValue(new Result.Success<>(result));
    } else if (p0 != null) {
      // Any other status becomes a Failure whose code is that status and whose message is the
      // session id as text.
      deleteResult.postValue(
          new Result.Failure(new ErrorEntity(p0.getStatus(), String.valueOf(p0.getSessionId()))));
    } else {
      // No response at all is reported as Result.Error rather than Failure.
      deleteResult.postValue(new Result.Error(new Throwable("删除文件失败,请重试")));
    }
  }

  /**
   * Set by setCurrentFile and never cleared here, so a later onFileDeleted still prefers this
   * file's session id.
   */
  public BleFile currentFile;

  public void setCurrentFile(@NotNull BleFile p0) {
    // Stored before the delete request so that onFileDeleted can already read it.
    currentFile = p0;
    PenFileManager.Companion.getInstance().deleteFile(p0);
  }

  @Override public void onSessionsEnd(@Nullable GetRecSessionsRsp p0) {

  }

  @Override public void onSyncStop() {

  }

  public void checkStatus(@NotNull Context context) {
    // Reads back the flag that updateStatus saves.
    readyState.postValue(BleSettingsStore.instance.isClearFileAfterSync(context));
  }

  @Override public void onCleared() {
    super.onCleared();
    // Detaching stops PenFileManager from calling back into this cleared view model.
    PenFileManager.Companion.getInstance().setFileListener(null);
  }
}
