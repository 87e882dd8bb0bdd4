/*
 * Records microphone audio at 16000 Hz, hands each chunk to the listener and pushes a copy into
 * the DataManager queue, discarding the oldest queued chunk whenever that queue is full. The
 * AudioRecord is built lazily on first use, and that same step sets bufferSize from the platform
 * minimum. startRecorder runs the read loop on the calling thread until another thread calls stop,
 * which clears the loop flag and waits briefly on a latch the loop releases after stopping the
 * device. DataManager.initData must have run first, since the loop queues into its queue.
 */
package com.velvalia.hcicloud_recorder.record;

import android.media.AudioRecord;

import com.velvalia.hcicloud_recorder.AsrRecorderEvent;
import com.velvalia.hcicloud_recorder.data.DataManager;

import common.util.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 本类负责手机MIC的录音，单例类
 */
public final class AndroidRecorder {

    public static final String TAG = "AndroidRecorder";

    @Nullable
    public VoiceStateListener voiceStateListener;

    private void notifyDeviceError(String msg) {
        if (voiceStateListener != null) {
            voiceStateListener.onError(msg);
        }
    }

    private void notifyRecordEvent(AsrRecorderEvent event) {
        if (voiceStateListener != null) {
            voiceStateListener.onEvent(event);
        }
    }

    private void notifyRecordEvent(byte[] byteArray) {
        if (voiceStateListener != null) {
            voiceStateListener.onRecording(byteArray);
        }
    }

    /**
     * 录音线程循环判断标志
     */
    public volatile boolean endRecording = true;

    public static AndroidRecorder instance;

    public AndroidRecorder() {

    }

    public CountDownLatch mCountDownLatch;

    /**
     * Throws if read before a value is set; only the lazy AudioRecord initializer sets it, so
     * getBufferSize must follow a getAudioRecord call.
     */
    public final ReadWriteProperty bufferSize$delegate = Delegates.INSTANCE.notNull();

    public final Lazy audioRecord$delegate = LazyKt.lazy(
            new Function0<AudioRecord>() {
                @NonNull
                @Override
                public final AudioRecord invoke() {
                    // Uses the same rate and format arguments as the constructor below, so the
                    // buffer size matches the recorder's configuration.
                    setBufferSize(AudioRecord.getMinBufferSize(16000, 16, 2));
                    Logger.debug(new Object[]{"audioRecord init"});
                    return new AudioRecord(0, 16000, 16, 2, getBufferSize());
                }
            }
    );

    public static final KProperty[] $$delegatedProperties =
            new KProperty[]{
                    Reflection.property1(new PropertyReference1Impl(Reflection
                            .getOrCreateKotlinClass(AndroidRecorder.class), "bufferSize", "getBufferSize()I")
                    )
            };

    public final int getAudioRecorderState() {
        return getAudioRecord().getRecordingState();
    }

    @Nullable
    public final VoiceStateListener getVoiceStateListener() {
        return voiceStateListener;
    }

    /**
     * 获取并循环写入音频数据
     */
    public final void recording() {
        getAudioRecord().startRecording();
        // startRecording can leave the device idle, so the state is checked and an error reported
        // instead of entering the loop.
        if (getAudioRecord().getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            notifyDeviceError("录音机开启失败");
            return;
        }
        notifyRecordEvent(AsrRecorderEvent.EVENT_RECORDER_BEGIN_RECORD);
        byte[] bufferSizes = new byte[getBufferSize()];
        while (!endRecording) {
            // Only a positive byte count queues a chunk; zero or a negative error code skips it
            // and the loop reads again.
            if (getAudioRecord().read(bufferSizes, 0, getBufferSize()) > 0) {
                // The read buffer is reused by the next read, so the queue gets a copy while the
                // listener receives the live buffer and must copy it to keep the bytes.
                byte[] data = bufferSizes.clone();
                notifyRecordEvent(bufferSizes);
                // 队列已满时丢弃最早的数据
                while (!DataManager.Companion.get().putRecognizeData(data)) {
                    DataManager.Companion.get().pollRecognizeData();
                    notifyRecordEvent(AsrRecorderEvent.EVENT_RECORDER_DATA_FULL);
                }
            }
        }
        getAudioRecord().stop();
        notifyRecordEvent(AsrRecorderEvent.EVENT_RECORDER_STOP_RECORD);
        // Releases the thread waiting in stop; this is the latch stop created before clearing the
        // flag.
        mCountDownLatch.countDown();
    }

    /**
     * 释放录音机资源
     */
    public final void release() {
        getAudioRecord().release();
    }

    public final void setVoiceStateListener(@Nullable VoiceStateListener voiceStateListener) {
        this.voiceStateListener = voiceStateListener;
    }

    /**
     * 打开麦克风并开始录音
     *
     * @return Boolean 打开麦克风是否正常
     */
    public final boolean startRecorder() {
        boolean started = false;
        if (getAudioRecord().getState() != AudioRecord.STATE_INITIALIZED) {
            notifyDeviceError("open device failed");
            return started;
        }
        // If the device is already recording, returns true without starting a second loop;
        // otherwise this call blocks until stop.
        if (getAudioRecord().getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            endRecording = false;
            recording();
        }
        started = true;
        return started;
    }

    public final void stop() {
        // The latch is created before the flag changes so the loop's countDown always hits this
        // latch rather than an older or null one.
        this.mCountDownLatch = new CountDownLatch(1);
        endRecording = true;
        try {
            // Waits at most 100 ms and returns either way, so the device may still be stopping
            // afterwards.
            mCountDownLatch.await(100L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private final AudioRecord getAudioRecord() {
        return (AudioRecord) this.audioRecord$delegate.getValue();
    }

    public final int getBufferSize() {
        return ((Number) this.bufferSize$delegate.getValue(this, $$delegatedProperties[0])).intValue();
    }

    public final void setBufferSize(int bufferSize) {
        this.bufferSize$delegate.setValue(this, $$delegatedProperties[0], Integer.valueOf(bufferSize));
    }

    public static final Companion Companion = new Companion();

    public static AndroidRecorder get() { return Companion.get(); }

    public static final class Companion {

        @NonNull
        public final synchronized AndroidRecorder get() {
            if (instance == null) {
                instance = new AndroidRecorder();
            }
            return instance;
        }

        public Companion() {
        }
    }
}
