/*
 * Keeps one shared queue of audio chunks awaiting recognition, reached through a synchronized lazy
 * getter. initData must run before any queue method, because the field stays null until it builds
 * the queue. Chunks are added with a non-blocking offer and taken with poll, which returns null
 * when nothing is queued.
 */
package com.velvalia.hcicloud_recorder.data;

import java.util.concurrent.LinkedBlockingQueue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 本类用于管理语音识别的数据
 */
public final class DataManager {

    public static final String TAG = "DataManager";

    public static DataManager instance;

    /**
     * 识别数据的队列
     */
    @NonNull
    public LinkedBlockingQueue<byte[]> dataForRecognizeQueue;

    public void clearData() {
        dataForRecognizeQueue.clear();
    }

    @NonNull
    public LinkedBlockingQueue<byte[]> getDataForRecognizeQueue() {
        return dataForRecognizeQueue;
    }

    @Nullable
    public byte[] getRecognizeData() {
        return dataForRecognizeQueue.poll();
    }

    public void initData() {
        // Holds at most 60 chunks; calling this again replaces the queue and drops whatever it
        // held.
        dataForRecognizeQueue = new LinkedBlockingQueue<>(60);
    }

    @Nullable
    public byte[] pollRecognizeData() {
        return dataForRecognizeQueue.poll();
    }

    public boolean putRecognizeData(@NonNull byte[] data) {
        // Returns false instead of waiting when all 60 slots are taken, leaving the caller to make
        // room.
        return dataForRecognizeQueue.offer(data);
    }

    /**
     * 更改队列
     */
    public void setDataForRecognizeQueue(@NonNull LinkedBlockingQueue<byte[]> dataForRecognizeQueue) {
        this.dataForRecognizeQueue = dataForRecognizeQueue;
    }

    public static final Companion Companion = new Companion();

    public static DataManager get() { return Companion.get(); }

    public static final class Companion {

        public Companion() {
        }

        @NonNull
        public final synchronized DataManager get() {
            if (instance == null) {
                instance = new DataManager();
            }
            return instance;
        }
    }
}
