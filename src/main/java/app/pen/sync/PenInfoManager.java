package app.pen.sync;

import com.torsatec.penblesdk.entity.bean.blepkg.response.BattStatusRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.StorageRsp;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\0 \u000b2\u00020\u0001:\u0001\u000bB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\b\u0010\u0007\u001a\u0004\u0018\u00010\bJ\u000e\u0010\t\u001a\u00020\n2\u0006\u0010\u0003\u001a\u00020\u0004R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\f", d2 = {"Lcom/velvalia/jtampen/PenInfoManager;",
        "", "()V", "listener", "Lcom/velvalia/jtampen/PenFileListener;", "getBatteryInfo",
        "Lcom/torsatec/penblesdk/entity/bean/blepkg/response/BattStatusRsp;", "getStorageInfo",
        "Lcom/torsatec/penblesdk/entity/bean/blepkg/response/StorageRsp;", "setInfoListener", "", "Companion",
        "jtampen_release"}, k = 1, mv = {1, 1, 16})
public final class PenInfoManager {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "PenInfoManager";
    public static PenInfoManager instance;
    public FileSyncListener listener;

    public static final PenInfoManager getInstance() {
        return instance;
    }

    public static final void setInstance(PenInfoManager penInfoManager) {
        instance = penInfoManager;
    }

    public final void setInfoListener(@NotNull FileSyncListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    @Nullable
    public final StorageRsp getStorageInfo() {
        try {
            PenOtaDevice bleAgent = PenConnectManager.Companion.getInstance().getBleController();
            if (bleAgent == null) {
                FileSyncListener penFileListener = listener;
                if (penFileListener != null) {
                    penFileListener.onSyncStart();
                }
                return null;
            }
            Ref.ObjectRef holder = new Ref.ObjectRef<>();
            holder.element = null;
            CountDownLatch latch = new CountDownLatch(1);
            bleAgent.getStorage(new StorageRequestCallback(latch), new StorageCallback(holder, latch));
            latch.await(1500L, TimeUnit.MILLISECONDS);
            return (StorageRsp) holder.element;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Nullable
    public final BattStatusRsp getBatteryInfo() {
        try {
            PenOtaDevice bleAgent = PenConnectManager.Companion.getInstance().getBleController();
            if (bleAgent == null) {
                FileSyncListener penFileListener = listener;
                if (penFileListener != null) {
                    penFileListener.onSyncStart();
                }
                return null;
            }
            Ref.ObjectRef holder = new Ref.ObjectRef<>();
            holder.element = null;
            CountDownLatch latch = new CountDownLatch(1);
            bleAgent.getBattStatus(new BattStatusRequestCallback(latch), new BattStatusCallback(holder, latch));
            latch.await(2500L, TimeUnit.MILLISECONDS);
            return (BattStatusRsp) holder.element;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final synchronized PenInfoManager getInstance() {
            PenInfoManager penInfoManager = getOrCreateInstance();
            if (penInfoManager == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            return penInfoManager;
        }

        private final void setInstance(PenInfoManager penInfoManager) {
            PenInfoManager.setInstance(penInfoManager);
        }

        // Creates the shared instance on first use.
        private final PenInfoManager getOrCreateInstance() {
            if (PenInfoManager.getInstance() == null) {
                PenInfoManager.setInstance(new PenInfoManager());
            }
            return PenInfoManager.getInstance();
        }
    }
}
