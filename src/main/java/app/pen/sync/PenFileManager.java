package app.pen.sync;

import com.torsatec.penblesdk.entity.BleFile;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetRecSessionsRsp;
import com.torsatec.penblesdk.viocedata.ISyncVoiceDataKeepOut;
import com.torsatec.penblesdk.viocedata.ISyncVoiceDataProcessOut;
import com.torsatec.penblesdk.viocedata.creator.VoiceDataCreatorFactory;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@Metadata(bv = {1, 0, 3}, d1 = {"\0D\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\u0018\0 \u001c2\u00020\u0001:\u0001\u001cB\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0007\u001a\u00020\bJ\u000e\u0010\t\u001a\u00020\b2\u0006\u0010\n\u001a\u00020\u000bJ\u000e\u0010\t\u001a\u00020\b2\u0006\u0010\f\u001a\u00020\rJ\u000e\u0010\u000e\u001a\u00020\b2\u0006\u0010\n\u001a\u00020\u000bJ\u0006\u0010\u000f\u001a\u00020\bJ\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011J\u0010\u0010\u0012\u001a\u0004\u0018\u00010\u00112\u0006\u0010\f\u001a\u00020\rJ\u000e\u0010\u0013\u001a\u00020\b2\u0006\u0010\n\u001a\u00020\u000bJ\u0010\u0010\u0014\u001a\u00020\b2\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u0006\u0010\u0015\u001a\u00020\bJ\u000e\u0010\u0016\u001a\u00020\b2\u0006\u0010\n\u001a\u00020\u000bJ\u0016\u0010\u0017\u001a\u00020\u00182\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\u0019\u001a\u00020\u001aJ\u0016\u0010\u001b\u001a\u00020\u00182\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\u0019\u001a\u00020\u001aR\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001d"}, d2 = {"Lcom/velvalia/jtampen/PenFileManager;", "", "()V", "fileSyncCountDown", "Ljava/util/concurrent/CountDownLatch;", "listener", "Lcom/velvalia/jtampen/PenFileListener;", "clearAllFile", "", "deleteFile", "bleFile", "Lcom/torsatec/penblesdk/entity/BleFile;", "sessionId", "", "deleteOnlyFile", "getAllFileList", "getAllFileListSync", "Lcom/torsatec/penblesdk/entity/bean/blepkg/response/GetRecSessionsRsp;", "getBleFileSync", "refreshFileStatus", "setFileListener", "stopSyncFile", "syncFile", "syncFileSync", "", "syncPath", "", "syncRemindFileSync", "Companion", "jtampen_release"}, k = 1, mv = {1, 1, 16})
public final class PenFileManager {
    public static final String TAG = "PenFileManager";
    public static PenFileManager instance;
    public static final Companion Companion = new Companion();
    public CountDownLatch fileSyncCountDown;
    public FileSyncListener listener;

    public PenFileManager() {
    }

    public final void getAllFileList() {
        PenOtaDevice bleController = PenConnectManager.Companion.getInstance().getBleController();
        if (bleController != null) {
            bleController.getRecSessionsAll(new FailureNotifyRequest(this), new SessionsListResponse(this));
            return;
        }
        FileSyncListener fileSyncListener = this.listener;
        if (fileSyncListener != null) {
            fileSyncListener.onSyncStart();
        }
    }

    @Nullable
    public final GetRecSessionsRsp getAllFileListSync() {
        try {
            PenOtaDevice bleController = PenConnectManager.Companion.getInstance().getBleController();
            if (bleController == null) {
                FileSyncListener fileSyncListener = this.listener;
                if (fileSyncListener != null) {
                    fileSyncListener.onSyncStart();
                }
                return null;
            }
            Ref.ObjectRef rspHolder = new Ref.ObjectRef();
            rspHolder.element = null;
            CountDownLatch countDownLatch = new CountDownLatch(1);
            bleController.getRecSessionsAll(new LatchRequest(countDownLatch), new SessionsLatchCallback(rspHolder, countDownLatch));
            countDownLatch.await(2000, TimeUnit.MILLISECONDS);
            return (GetRecSessionsRsp) rspHolder.element;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final FileSyncListener getListener() {
        return listener;
    }

    public static FileSyncListener getListener(PenFileManager manager) {
        return manager.listener;
    }

    public final CountDownLatch getFileSyncCountDown() {
        return fileSyncCountDown;
    }

    public final void release() {
        if (fileSyncCountDown != null) fileSyncCountDown.countDown();
        listener = null;
    }

    public final void setFileListener(@Nullable FileSyncListener fileSyncListener) {
        this.listener = fileSyncListener;
    }

    public final void deleteFile(@NotNull BleFile bleFile) {
        Intrinsics.checkParameterIsNotNull(bleFile, "bleFile");
        PenOtaDevice bleController = PenConnectManager.Companion.getInstance().getBleController();
        if (bleController != null) {
            bleController.syncFileDel(bleFile.getSessionId(), DeleteRequestNoOp.instance, new DeleteFileResponse(this, bleFile));
            return;
        }
        FileSyncListener fileSyncListener = this.listener;
        if (fileSyncListener != null) {
            fileSyncListener.onSyncStart();
        }
    }

    public final void deleteOnlyFile(@NotNull BleFile bleFile) {
        Intrinsics.checkParameterIsNotNull(bleFile, "bleFile");
        PenOtaDevice bleController = PenConnectManager.Companion.getInstance().getBleController();
        if (bleController != null) {
            bleController.syncFileDel(bleFile.getSessionId(), SessionRequestNoOp.instance, IgnoredDeleteResponse.instance);
            return;
        }
        FileSyncListener fileSyncListener = this.listener;
        if (fileSyncListener != null) {
            fileSyncListener.onSyncStart();
        }
    }

    public final void deleteFile(long sessionId) {
        PenOtaDevice bleController = PenConnectManager.Companion.getInstance().getBleController();
        if (bleController != null) {
            bleController.syncFileDel(sessionId, SyncRequestNoOp.instance, NoOpDeleteResponse.instance);
            return;
        }
        FileSyncListener fileSyncListener = this.listener;
        if (fileSyncListener != null) {
            fileSyncListener.onSyncStart();
        }
    }

    public final void clearAllFile() {
        try {
            PenOtaDevice bleController = PenConnectManager.Companion.getInstance().getBleController();
            if (bleController == null) {
                FileSyncListener fileSyncListener = this.listener;
                if (fileSyncListener != null) {
                    fileSyncListener.onSyncStart();
                }
                return;
            }
            CountDownLatch countDownLatch = new CountDownLatch(1);
            bleController.clearRecordFile(ClearAllRequestNoOp.instance, new ClearRecordLatchResponse(countDownLatch));
            countDownLatch.await(1, TimeUnit.SECONDS);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final void refreshFileStatus(@NotNull BleFile bleFile) {
        Intrinsics.checkParameterIsNotNull(bleFile, "bleFile");
        PenOtaDevice bleController = PenConnectManager.Companion.getInstance().getBleController();
        if (bleController != null) {
            bleController.getRecSessionsOfFile(bleFile, new RecordFailureCallback(this), new RecSessionsCallback(this));
            return;
        }
        FileSyncListener fileSyncListener = this.listener;
        if (fileSyncListener != null) {
            fileSyncListener.onSyncStart();
        }
    }

    public final void syncFile(@NotNull BleFile bleFile) {
        Intrinsics.checkParameterIsNotNull(bleFile, "bleFile");
        PenOtaDevice bleController = PenConnectManager.Companion.getInstance().getBleController();
        if (bleController != null) {
            bleController.syncFileStart(bleFile, 0, 0, NoOpRequestCallback.INSTANCE, new SyncFileHeadCallback(this), new SyncFileTailCallback(this), VoiceDataCreatorFactory.newOggToPcm());
            return;
        }
        FileSyncListener fileSyncListener = this.listener;
        if (fileSyncListener != null) {
            fileSyncListener.onSyncStart();
        }
    }

    public final void stopSyncFile() {
        PenOtaDevice bleController = PenConnectManager.Companion.getInstance().getBleController();
        if (bleController != null) {
            CountDownLatch countDownLatch = this.fileSyncCountDown;
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
            bleController.syncFileStop(EmptyRequestCallback.INSTANCE, SyncStopIgnoreCallback.INSTANCE);
            return;
        }
        FileSyncListener fileSyncListener = this.listener;
        if (fileSyncListener != null) {
            fileSyncListener.onSyncStart();
        }
    }

    @Nullable
    public final GetRecSessionsRsp getBleFileSync(long sessionId) {
        try {
            PenOtaDevice bleController = PenConnectManager.Companion.getInstance().getBleController();
            if (bleController != null) {
                Ref.ObjectRef getRecSessionsRsp = new Ref.ObjectRef();
                getRecSessionsRsp.element = null;
                CountDownLatch countDownLatch = new CountDownLatch(1);
                bleController.getRecSessions(sessionId, new RequestLatchCallback(countDownLatch), new RecSessionsLatchCallback(getRecSessionsRsp, countDownLatch));
                countDownLatch.await();
                return (GetRecSessionsRsp) getRecSessionsRsp.element;
            }
            return null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final boolean syncFileSync(@NotNull BleFile bleFile, @NotNull String syncPath) {
        try {
            Intrinsics.checkParameterIsNotNull(bleFile, "bleFile");
            Intrinsics.checkParameterIsNotNull(syncPath, "syncPath");
            PenOtaDevice bleController = PenConnectManager.Companion.getInstance().getBleController();
            if (bleController == null) {
                FileSyncListener fileSyncListener = this.listener;
                if (fileSyncListener != null) {
                    fileSyncListener.onSyncStart();
                }
                return false;
            }
            this.fileSyncCountDown = new CountDownLatch(1);
            Ref.BooleanRef recordStopStatus = new Ref.BooleanRef();
            recordStopStatus.element = false;
            bleController.syncFileStart(bleFile, 0, 0, new WifiConnectFailCallback(this), new SyncFileHeadLogCallback(this, bleFile, syncPath), new SyncFileTailCallback2(this, recordStopStatus), (ISyncVoiceDataKeepOut) ((ISyncVoiceDataKeepOut) VoiceDataCreatorFactory.newOriginalData().setOriginalDataCallBack(VoiceDataReceiver.instance)).setFinishCallBack(NoOpFinishCallback.instance));
            CountDownLatch countDownLatch = this.fileSyncCountDown;
            if (countDownLatch != null) {
                countDownLatch.await();
            }
            return recordStopStatus.element;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final boolean syncRemindFileSync(@NotNull BleFile bleFile, @NotNull String syncPath) {
        try {
            Intrinsics.checkParameterIsNotNull(bleFile, "bleFile");
            Intrinsics.checkParameterIsNotNull(syncPath, "syncPath");
            PenOtaDevice bleController = PenConnectManager.Companion.getInstance().getBleController();
            if (bleController == null) {
                FileSyncListener fileSyncListener = this.listener;
                if (fileSyncListener != null) {
                    fileSyncListener.onSyncStart();
                }
                return false;
            }
            CountDownLatch countDownLatch = new CountDownLatch(1);
            Ref.BooleanRef recordStopStatus = new Ref.BooleanRef();
            recordStopStatus.element = false;
            bleController.syncFileStart(bleFile, 0, 0, new OpenWifiCallback(this, countDownLatch), new SyncFileHeadSaveCallback(this, bleFile, syncPath), new SyncTailCallback(recordStopStatus, countDownLatch), (ISyncVoiceDataKeepOut) ((ISyncVoiceDataProcessOut) VoiceDataCreatorFactory.newOggToPcm().setProcessDataCallBack(VoiceDataReceiver2.instance)).setFinishCallBack(EmptyFinishCallback.INSTANCE));
            countDownLatch.await();
            return recordStopStatus.element;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final PenFileManager getInstance() {
            PenFileManager manager;
            synchronized (this) {
                manager = ensureInstance();
                if (manager == null) {
                    Intrinsics.throwNpe();
                }
            }
            return manager;
        }

        private final void assignInstance(PenFileManager penFileManager) {
            PenFileManager.instance = penFileManager;
        }

        private final PenFileManager ensureInstance() {
            if (PenFileManager.instance == null) {
                PenFileManager.instance = new PenFileManager();
            }
            return PenFileManager.instance;
        }
    }
}
