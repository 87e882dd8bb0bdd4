/*
 * Starts, queries and interrupts a firmware push through the controller that PenConnectManager
 * returns, reporting events to an OtaListener. Each operation fetches the controller again on
 * every call, so when none is present the queries yield false and update reports a disconnect
 * error at once. The manager is kept in the static field instance and is created lazily by
 * SingletonHolder under the holder's lock.
 */
package app.pen.sync;

import com.torsatec.penblesdk.Constants;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 下位机升级管理器
 *
 */
public final class OtaUpdateManager {
    @Nullable
    public OtaListener listener;
    public static final String TAG = "PenUpdateManager";
    public static final SingletonHolder companion = new OtaUpdateManager.SingletonHolder();
    public static OtaUpdateManager instance;

    //定义单例holder类
    public static final class SingletonHolder {
        @NotNull
        public final OtaUpdateManager getInstance() {
            OtaUpdateManager instance;
            // Locking on the holder makes the null check and creation in createInstance one step,
            // so concurrent first calls through getInstance receive the same manager.
            synchronized (this) {
                instance = this.createInstance();
                if (instance == null) {
                    throw new NullPointerException();
                }
            }
            return instance;
        }

        private OtaUpdateManager createInstance() {
            // A new manager is created only while the static field is still null; later calls
            // return the existing one.
            if (OtaUpdateManager.getInstance() == null) {
                OtaUpdateManager.setInstance(new OtaUpdateManager());
            }

            return OtaUpdateManager.getInstance();
        }

        private void setInstance(OtaUpdateManager manager) {
            OtaUpdateManager.setInstance(manager);
        }

        public SingletonHolder() {
        }
    }

    public final boolean isUpdating() {
        PenOtaDevice controller = PenConnectManager.Companion.getInstance().getBleController();
        // With no controller this reports false instead of failing.
        return controller != null ? controller.isFotaPushing() : false;
    }
    /**
     * Returns true once interruption has been requested and false when there is no controller; the
     * result does not confirm that the push has stopped.
     */
    public final boolean interruptUpdate() {
        PenOtaDevice controller = PenConnectManager.Companion.getInstance().getBleController();
        if (controller != null) {
            controller.interruptFotaPush();
            return true;
        } else {
            return false;
        }
    }
    @Nullable
    public final OtaListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable OtaListener listener) {
        this.listener = listener;
    }

    /**
     * 下位机升级
     *
     * @param inputFilePath   升级包文件路径
     * @param src_version     原版本
     * @param target_version  目标版本
     * @param updateListener  升级过程回调
     */
    public final void update(@NotNull String inputFilePath, @NotNull String src_version,
                             @NotNull String target_version, @NotNull OtaListener updateListener) {
        PenOtaDevice controller = PenConnectManager.Companion.getInstance().getBleController();
        if (controller == null) {
            // With no controller the caller's listener receives the disconnect error immediately,
            // and the stored listener is left as it was.
            updateListener.onError(Constants.OtaPushError.OTA_PUSH_ERROR_BT_DISCONNECT);
        } else {
            // The stored listener is only exposed through getListener; push events reach
            // updateListener through the adapter built on the next line.
            this.listener = updateListener;
            controller.startFotaPush(inputFilePath, src_version, target_version, new OtaPushListenerAdapter(updateListener));
        }
    }
    
    public static final OtaUpdateManager getInstance() {
        return instance;
    }

    public static final void setInstance(OtaUpdateManager manager) {
        instance = manager;
    }
}
