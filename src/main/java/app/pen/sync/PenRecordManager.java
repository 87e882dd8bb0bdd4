package app.pen.sync;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;

/** Starts, continues and stops recordings on the connected pen. */
public final class PenRecordManager {
    public static final Companion Companion = new Companion();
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
        PenOtaDevice ble = PenConnectManager.Companion.getInstance().getBleController();
        if (ble != null) ble.startRecord(1, RecordRequestNoOp.instance, RecordStartCallback.INSTANCE);
    }

    public final void continueRecord() {
        PenOtaDevice ble = PenConnectManager.Companion.getInstance().getBleController();
        if (ble != null) ble.resumeRecord(0L, RecordRequestNoOp.instance, new RecordResumeCallback(new Ref.LongRef(), new CountDownLatch(1)));
    }

    /** Stops the pen's recording, or with syncOnly only the file sync of sessionId; waits up to 2 s. */
    public final boolean stopRecord(long sessionId, boolean syncOnly) {
        PenOtaDevice ble = PenConnectManager.Companion.getInstance().getBleController();
        if (ble == null) return false;
        CountDownLatch latch = new CountDownLatch(1);
        Ref.BooleanRef stopped = new Ref.BooleanRef();
        if (syncOnly) {
            stopped.element = true;
            ble.syncFileStop(StopRequestNoOp.instance, new StopFileSaveCallback(this, sessionId, latch));
        } else {
            ble.stopRecord(StopRequestNoOp.instance, new RecordStopCallback(this, stopped, latch));
        }
        try {
            latch.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return stopped.element;
    }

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
