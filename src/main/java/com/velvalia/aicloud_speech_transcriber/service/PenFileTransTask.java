package com.velvalia.aicloud_speech_transcriber.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import unnamed.PenRemindSyncWork;

@Metadata(bv = {1, 0, 3}, d1 = {"\0B\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\b\u0018\0 \u001d2\u00020\u0001:\u0001\u001dB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u000b\u001a\u00020\fJ\u0006\u0010\r\u001a\u00020\fJ\u000e\u0010\u000e\u001a\n\u0012\u0004\u0012\u00020\u0010\u0018\u00010\u000fJ\u000e\u0010\u0011\u001a\n\u0012\u0004\u0012\u00020\u0010\u0018\u00010\u0012J\u000e\u0010\u0013\u001a\n\u0012\u0004\u0012\u00020\u0010\u0018\u00010\u000fJ\u000e\u0010\u0014\u001a\u00020\f2\u0006\u0010\u0015\u001a\u00020\u0016J\u0006\u0010\u0017\u001a\u00020\fJ\u0006\u0010\u0018\u001a\u00020\fJ\u0016\u0010\u0019\u001a\u00020\f2\u0006\u0010\u001a\u001a\u00020\u00042\u0006\u0010\u001b\u001a\u00020\u0004J\u0006\u0010\u001c\u001a\u00020\fR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u001e"},
          d2 = {"Lcom/velvalia/aicloud_speech_transcriber/service/PenFileTransTask;",
                "", "()V", "WORK_TAG", "", "currentBlueSyncWork", "Ljava/util/UUID;", "currentWifiSyncWork",
                "currentWorkRemindWorkId", "workManager", "Landroidx/work/WorkManager;", "cancelBlueTransWork", "",
                "cancelWifiTransWork", "getBlueSyncWorkInfo", "Landroidx/lifecycle/LiveData;", "Landroidx/work/WorkInfo;",
                "getCurrentBlueSyncWorkInfo", "Lcom/google/common/util/concurrent/ListenableFuture;", "getWifiSyncWorkInfo",
                "init", "context", "Landroid/content/Context;", "startBlueTransWork", "startRemindSyncWork", "startTransWork",
                "path", "title", "startWifiTransWork", "Companion", "app_YingyongbaoRelease"},
          k = 1, mv = {1, 1, 16})
public final class PenFileTransTask {

    public static final String TAG = "PenConnectManager";
    @Nullable
    public static PenFileTransTask instance;
    public static final Companion Companion = new Companion();

    public static PenFileTransTask get() {
        return Companion.get();
    }
    public final String WORK_TAG = "File_Trans";
    public UUID currentWifiSyncWork;
    public UUID currentBlueSyncWork;
    public UUID currentWorkRemindWorkId;
    public WorkManager workManager;

    @Nullable
    public final ListenableFuture<WorkInfo> getCurrentBlueSyncWorkInfo() {
        UUID workId = this.currentBlueSyncWork;
        return workId != null ? this.workManager.getWorkInfoById(workId) : null;
    }

    @Nullable
    public final LiveData<WorkInfo> getBlueSyncWorkInfo() {
        UUID workId = this.currentBlueSyncWork;
        return workId != null ? this.workManager.getWorkInfoByIdLiveData(workId) : null;
    }

    @Nullable
    public final LiveData<WorkInfo> getWifiSyncWorkInfo() {
        UUID workId = this.currentWifiSyncWork;
        return workId != null ? this.workManager.getWorkInfoByIdLiveData(workId) : null;
    }

    /**
     * 开始云端数据ASR
     */
    public final void startTransWork(@NonNull String path, @NonNull String title) {
        Data data = new Data.Builder().putString("file_path", path).putString("record_title", title).build();
        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(PenFileTransWork.class).setInputData(data).build();
        workManager.enqueue(oneTimeWorkRequest);
    }

   /**
    * 启动WiFi文件同步工作
    **/
   public final void startWifiTransWork() {
      workManager.cancelAllWorkByTag(WORK_TAG);
      OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(PenFileListSyncWorkWifi.class).addTag(WORK_TAG).build();
        workManager.enqueue(oneTimeWorkRequest);
        this.currentWifiSyncWork = oneTimeWorkRequest.getId();
    }

    public final void cancelWifiTransWork() {
        UUID workId = this.currentWifiSyncWork;
        if (workId != null) {
            this.workManager.cancelWorkById(workId);
        }

    }

    /**
     * 蓝牙同步工作
     *
     */
    public final void startBlueTransWork() {
        workManager.cancelAllWorkByTag(WORK_TAG);
        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(PenFileListSyncWork.class).addTag(this.WORK_TAG).build();
        this.currentBlueSyncWork = oneTimeWorkRequest.getId();
        this.workManager.enqueue(oneTimeWorkRequest);
    }

    public final void cancelBlueTransWork() {
        UUID workId = this.currentBlueSyncWork;
        if (workId != null) {
            this.workManager.cancelWorkById(workId);
        }

    }


    /**
     * 开启提醒同步工作Work
     */
    public final void startRemindSyncWork() {
        OneTimeWorkRequest blurRequest = new OneTimeWorkRequest.Builder(PenRemindSyncWork.class).build();
        UUID workId = blurRequest.getId();
        this.currentWorkRemindWorkId = workId;
        WorkManager manager = this.workManager;

        manager.enqueue(blurRequest);
    }

    public final void init(@NonNull Context context) {
        WorkManager instance = WorkManager.getInstance(context);
        this.workManager = instance;
    }

    @Metadata(bv = {1, 0, 3}, d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u000b\u001a\u00020\u0006R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u001e\u0010\u0005\u001a\u0004\u0018\u00010\u00068BX\u0082\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\n\u00a8\u0006\f"},
          d2 = {"Lcom/velvalia/aicloud_speech_transcriber/service/PenFileTransTask$Companion;", "",
                "()V", "TAG", "", "instance", "Lcom/velvalia/aicloud_speech_transcriber/service/PenFileTransTask;",
                "getInstance", "()Lcom/velvalia/aicloud_speech_transcriber/service/PenFileTransTask;",
                "setInstance", "(Lcom/velvalia/aicloud_speech_transcriber/service/PenFileTransTask;)V",
                "get", "app_YingyongbaoRelease"},
          k = 1, mv = {1, 1, 16})
    public static final class Companion {

        private final PenFileTransTask getInstance() {
            if (PenFileTransTask.instance == null) {
                PenFileTransTask.instance = new PenFileTransTask();
            }

            return PenFileTransTask.instance;
        }

        private final void setInstance(PenFileTransTask task) {
            PenFileTransTask.instance = task;
        }

        @NonNull
        public final PenFileTransTask get() {
            synchronized(this) {
                PenFileTransTask task = this.getInstance();
                if (task == null) {
                    Intrinsics.throwNpe();
                }

                return task;
            }
        }
    }
}
