/*
 * Captures 16 kHz mono 16-bit PCM from the device microphone with AudioRecord and pushes each
 * chunk it reads into a bounded queue for a recognizer to consume. init builds the AudioRecord
 * once, and it is reused until release nulls it. start only checks readiness and clears the stop
 * flag. run is the capture loop, executed on a pool thread, and keeps reading until stop sets the
 * flag. stop then waits briefly on a latch that run counts down as it exits.
 */
package asr.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.velvalia.hcicloudsdk.common.asr.AsrInitParam;
import com.velvalia.jtandroiddevutil.log.JTLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Android 系统录音机
 *
 */
public final class AndroidRecorder2 extends RecorderBase {

    public static final String TAG = "h";

    public AudioRecord audioRecord;
    /**
     * Minimum buffer size in bytes reported by the platform; AudioRecord is given twice this,
     * while each read in run fills one chunk of this size.
     */
    public int bufferSize;
    /**
     * Written by the thread calling stop and read by the capture loop on a pool thread; volatile
     * makes the write visible to the loop without locking.
     */
    public volatile boolean stopRequested;

    /**
     * Replaced on every stop call, so each stop waits on its own latch.
     */
    public CountDownLatch stopLatch;

    @Override
    public final boolean init(RecorderErrorListener listener, AsrInitParam param, LinkedBlockingQueue<byte[]> audioQueue) {
        JTLog.d(TAG, "[AndroidRecorder] [initRecord] ");
        this.listener = listener;
        this.dataQueue = audioQueue;
        int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        int sampleRateInHz = 16000;

        // Creates the AudioRecord only when none exists, so repeated init calls keep the same
        // recorder and buffer size; the listener and queue are still replaced each time.
        if(audioRecord == null) {
            bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRateInHz, channelConfig, audioFormat, bufferSize*2);
        }

        // A failed construction leaves the object in a state other than STATE_INITIALIZED; it is
        // kept, and init reports false.
        return  (audioRecord.getState() == AudioRecord.STATE_INITIALIZED);
    }

    @Override
    public final void stop() {
        JTLog.d(TAG, "[AndroidRecorder] [stop] ");
        // The latch is created before the flag is set, so the countDown() at the end of run()
        // always hits this latch. The capture loop in run() checks the flag between reads.
        stopLatch = new CountDownLatch(1);
        this.stopRequested = true;
        try {
            // 最大等待100毫秒
            stopLatch.await(100, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            JTLog.e(TAG, "[AndroidRecorder] [stop] count down latch exception , e = " + e.getMessage());
        }
    }

    @Override
    public final void release() {
        JTLog.d(TAG, "[AndroidRecorder] [release] ");

        if(audioRecord == null) {
            return;
        }

        audioRecord.release();
        audioRecord = null;
    }

    @Override
    public final void run() {
        JTLog.d(TAG, "[AndroidRecorder] [run] enter");
        audioRecord.startRecording();

        // startRecording returns nothing, so success is judged from the recording state
        // afterwards.
        if(audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            notifyFailure("录音机开启失败");
            return;
        }
        notifyEvent(RecorderEvent.EVENT_RECORDER_BEGIN_RECORD);

        byte[] buffers = new byte[bufferSize];
        while(!stopRequested) {
            int temp = audioRecord.read(buffers, 0, bufferSize);
            if(temp > 0) {
                // The read buffer is reused on the next pass, so each queued element gets its own
                // copy.
                byte[] newBuffers = buffers.clone();
                boolean offer = dataQueue.offer(newBuffers);

                // When the queue is full, the oldest chunk is dropped until the new one fits, so
                // capture never blocks and the newest audio is kept.
                while(!offer) {
                    dataQueue.poll();
                    offer = dataQueue.offer(newBuffers);
                }
            }
        }
        audioRecord.stop();
        notifyEvent(RecorderEvent.EVENT_RECORDER_STOP_RECORD);
        JTLog.d(TAG, "[AndroidRecorder] [run] leave");
        // Counted down only after the hardware is stopped and the stop event is sent, so a stop
        // call that waits on the latch returns after both.
        stopLatch.countDown();
    }

    @Override
    public final boolean start() {
        JTLog.d(TAG, "[AndroidRecorder] [start] ");
        // Fails if init never ran, construction failed or no queue was supplied.
        if(audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED || dataQueue == null) {
            return false;
        }

        // Already recording: report success without touching the stop flag.
        if(audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            return true;
        }

        stopRequested = false;
        return true;
    }
}
