package com.velvalia.aicloud_speech_transcriber.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.torsatec.penblesdk.entity.bean.wifipkg.response.GetFileListRsp;

import app.pen.sync.PenWifiConnectManager;

/** Copies each recording on the pen not yet copied into the app over the pen's WiFi. */
public final class PenFileListSyncWorkWifi extends Worker {
    public PenFileListSyncWorkWifi(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        GetFileListRsp rsp = PenWifiConnectManager.companion.getInstance().getFileListWifi();
        // A null file list from the pen fails this run. WorkManager does not retry a failure()
        // result, so nothing is copied until the work is enqueued again.
        return rsp == null ? ListenableWorker.Result.failure() : PenFileListSyncWork.syncFiles(this, rsp.getFileList(), true);
    }
}
