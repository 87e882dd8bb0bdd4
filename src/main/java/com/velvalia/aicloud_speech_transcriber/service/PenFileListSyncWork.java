package com.velvalia.aicloud_speech_transcriber.service;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.torsatec.penblesdk.entity.BleFile;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetRecSessionsRsp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.common.util.SpUtils2;
import app.pen.sync.PenFileManager;
import app.pen.sync.PenFileSaver;
import app.pen.sync.PenWifiConnectManager;
import app.support.BleSettingsStore;

/** Copies each recording on the pen not yet copied into the app over BLE, then hands each file to PenFileTransWork. */
public final class PenFileListSyncWork extends Worker {
    public PenFileListSyncWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // This blocks while the pen's file list is read. A null answer fails the run before any
        // file is tried.
        GetRecSessionsRsp rsp = PenFileManager.Companion.getInstance().getAllFileListSync();
        return rsp == null ? ListenableWorker.Result.failure() : syncFiles(this, rsp.getFileList(), false);
    }

    /** Stopped (pen link lost, sync cancelled): ends the wait of PenFileManager.syncFileSync. */
    @Override
    public void onStopped() {
        CountDownLatch wait = PenFileManager.Companion.getInstance().getFileSyncCountDown();
        if (wait != null) wait.countDown();
    }

    /**
     * This is shared by the BLE and Wi-Fi paths, where wifi picks the manager. Files are copied in
     * order, and the run stops at the first failure. Files already on disk are skipped next time.
     */
    static ListenableWorker.Result syncFiles(Worker work, List<BleFile> files, boolean wifi) {
        Context context = work.getApplicationContext();
        PenFileSaver saver = PenFileSaver.companion.getInstance();
        String dir = Environment.getExternalStorageDirectory() + File.separator + "tingyu" + File.separator + "pen";
        // This does nothing when the folder already exists.
        new File(dir).mkdirs();
        List<BleFile> todo = new ArrayList<>(); // a file copied by an earlier sync is not copied again
        for (BleFile file : files) if (!new File(dir, saver.getRecordingFileName(file.getSessionId(), file.getScene())).exists()) todo.add(file);
        files = todo;
        // The whole list is built before any copy so that the first progress update already shows
        // every file's path, title and duration.
        FileSyncTaskData task = new FileSyncTaskData();
        long remain = 0;
        // remain starts as the total bytes to copy. For example, files of 3 MB and 2 MB give 5 MB,
        // and 2 MB after the first is copied.
        for (BleFile file : files) {
            remain += file.getFileSize();
            task.getFileSyncList().add(new FileSyncData(dir + File.separator + saver.getRecordingFileName(file.getSessionId(), file.getScene()),
                    saver.getRecordingTitle(file.getSessionId()), BleFile.calculateDuration(file.getFileSize(), 1, true, false) / 1000, file.getFileSize()));
        }
        // The setting is read once per run, so a change made during the run only affects later
        // runs.
        boolean deleteOnPen = BleSettingsStore.instance.isClearFileAfterSync(context);
        // Index i ties files to task.getFileSyncList(), because both were built in the same order.
        for (int i = 0; i < files.size(); i++) {
            // This is checked before each file, so a stop during a copy is seen on the next pass.
            if (work.isStopped()) return ListenableWorker.Result.failure();
            BleFile file = files.get(i);
            FileSyncData data = task.getFileSyncList().get(i);
            // The estimate counts the bytes still left, including this file, at the Wi-Fi or BLE
            // rate.
            task.setExpertTime(wifi ? saver.getSaveNeedTimeSecondWifi(remain) : saver.getSaveNeedTimeSecond(remain));
            // Progress is published before the blocking copy so that observers see the new
            // estimate while it runs.
            publish(work, context, task);
            boolean ok = wifi ? PenWifiConnectManager.companion.getInstance().syncFileWifiSync(file, dir)
                    : PenFileManager.Companion.getInstance().syncFileSync(file, dir);
            // The first failed copy ends the run, and later files are neither copied nor queued
            // for transcription.
            if (!ok) return ListenableWorker.Result.failure();
            // This is subtracted only after a successful copy, so the next estimate drops by this
            // file's size.
            remain -= file.getFileSize();
            data.setFileSyncComplete(true);
            // The pen's copy is removed only after the local copy succeeded.
            if (deleteOnPen) {
                if (wifi) PenWifiConnectManager.companion.getInstance().deleteFileWifi(file);
                else PenFileManager.Companion.getInstance().deleteOnlyFile(file);
            }
            // Each file is queued for transcription as soon as it is copied, not after the whole
            // run.
            PenFileTransTask.get().startTransWork(data.getFilePath(), data.getFileName());
        }
        // The final publish has estimate 0 with every file marked complete, and the same Data
        // becomes the success output.
        task.setExpertTime(0);
        return ListenableWorker.Result.success(publish(work, context, task));
    }

    private static Data publish(Worker work, Context context, FileSyncTaskData task) {
        // The same JSON goes to preferences under file_sync_data_key, so it outlasts the worker,
        // and to WorkManager progress.
        String json = new Gson().toJson(task);
        SpUtils2.getInstance(context).put("file_sync_data_key", json, true);
        Data data = new Data.Builder().putString("file_sync_data", json).build();
        // Progress is set asynchronously, and the Data is returned so the last call can also use
        // it as the result.
        work.setProgressAsync(data);
        return data;
    }
}
