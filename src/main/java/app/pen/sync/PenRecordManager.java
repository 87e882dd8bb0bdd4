package app.pen.sync;

import com.torsatec.penblesdk.viocedata.ISyncVoiceDataProcess2Out;
import com.torsatec.penblesdk.viocedata.creator.VoiceDataCreatorFactory;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;

/** Starts, pauses, continues and stops recordings on the connected pen. */
public final class PenRecordManager {
    public static final Companion Companion = new Companion();
    /**
     * Created lazily by Companion.getInstance under its lock.
     */
    private static PenRecordManager instance;
    private RecordCallback fileSaver;

    public static PenRecordManager getInstance() {
        return Companion.getInstance();
    }

    public static RecordCallback getFileSaver(PenRecordManager holder) {
        return holder.fileSaver;
    }

    public final void setRecordCallback(RecordCallback callback) {
        fileSaver = callback;
    }

    public final void startRecordAsync() {
        // Controller comes from PenConnectManager; with no pen connected the call does nothing.
        PenOtaDevice ble = PenConnectManager.Companion.getInstance().getBleController();
        if (ble != null) ble.startRecord(1, RecordRequestNoOp.instance, RecordStartCallback.INSTANCE);
    }

    public final void pauseRecord() {
        PenOtaDevice ble = PenConnectManager.Companion.getInstance().getBleController();
        if (ble != null) ble.pauseRecord(0L, RecordRequestNoOp.instance, RecordPauseCallback.INSTANCE);
    }

    public final void continueRecord() {
        PenOtaDevice ble = PenConnectManager.Companion.getInstance().getBleController();
        if (ble != null) ble.resumeRecord(0L, RecordRequestNoOp.instance, new RecordResumeCallback(new Ref.LongRef(), new CountDownLatch(1)));
    }

    /** Live audio of the pen's recording sessionId from byte offset on: its Ogg Opus decoded to PCM for callback (from 0 also saved as a file); true once the pen sends it. */
    public final boolean startSyncRecord(long sessionId, long offset, RecordCallback callback) {
        PenOtaDevice ble = PenConnectManager.Companion.getInstance().getBleController();
        if (ble == null) return false;
        fileSaver = callback;
        // The SDK pipeline turns the pen's Ogg Opus into PCM; raw bytes and PCM go to separate
        // receivers.
        ISyncVoiceDataProcess2Out<byte[], byte[], short[]> ogg = VoiceDataCreatorFactory.newOggToPcm();
        ogg.setOriginalDataCallBack(new RawVoiceReceiver<>(offset));
        ogg.setProcessDataCallBack(new PcmVoiceReceiver<>(callback));
        // When the stream finishes, the callback is told to stop saving this session.
        ogg.setFinishCallBack(code -> callback.stopFileSave(sessionId));
        CountDownLatch latch = new CountDownLatch(1);
        Ref.BooleanRef started = new Ref.BooleanRef();
        // The head callback gets 0 when syncing from the start and sessionId otherwise.
        ble.startFileSyncRecord(sessionId, offset, 0L, RecordRequestNoOp.instance, new SyncFileHeadCallback2<>(started, offset == 0 ? 0L : sessionId, sessionId, callback, latch),
                new SyncFileTailCallback3<>(offset, new CountDownLatch(1)), ogg);
        try {
            // Waits at most 2 s for the head; on timeout or interrupt it returns whatever started
            // holds, false if no head came.
            latch.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return started.element;
    }

    /** Stops the pen's recording, or with syncOnly only the file sync of sessionId; waits up to 2 s. */
    public final boolean stopRecord(long sessionId, boolean syncOnly) {
        PenOtaDevice ble = PenConnectManager.Companion.getInstance().getBleController();
        if (ble == null) return false;
        CountDownLatch latch = new CountDownLatch(1);
        Ref.BooleanRef stopped = new Ref.BooleanRef();
        if (syncOnly) {
            // Sync-only stop counts as stopped at once; the latch only bounds the wait.
            stopped.element = true;
            ble.syncFileStop(StopRequestNoOp.instance, new StopFileSaveCallback(this, sessionId, latch));
        } else {
            // Full stop reports success only through RecordStopCallback, within the 2 s wait.
            ble.stopRecord(StopRequestNoOp.instance, new RecordStopCallback(this, stopped, latch));
        }
        try {
            latch.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return stopped.element;
    }

    /** Ends the pen's recording; its answer is told as the pen's button tells a stop (recordStopPress), as RecordStartCallback tells a start. */
    public final void stop() {
        PenOtaDevice ble = PenConnectManager.Companion.getInstance().getBleController();
        if (ble != null) ble.stopRecord(StopRequestNoOp.instance, rsp -> {
            // Nothing waits on this latch, so stop() returns at once.
            new RecordStopCallback<>(this, new Ref.BooleanRef(), new CountDownLatch(1)).onCallback(rsp);
            // A null response is not passed on as a button stop.
            if (rsp != null) PenConnectManager.Companion.getInstance().recordStopPress(rsp);
        });
    }

    /**
     * Mask bit 1 forces sessionId to 0, bit 2 forces syncOnly to false.
     */
    public static boolean stopRecord$default(PenRecordManager manager, long sessionId, boolean syncOnly, int mask, Object marker) {
        return manager.stopRecord((mask & 1) != 0 ? 0L : sessionId, (mask & 2) == 0 && syncOnly);
    }

    public static final class Companion {
        public synchronized PenRecordManager getInstance() {
            if (instance == null) instance = new PenRecordManager();
            return instance;
        }
    }
}
