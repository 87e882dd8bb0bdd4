/*
 * Runs an update check for the connected pen and reports to one UpdateListener held in a static
 * weak reference. startUpdate first gates on PenInfoManager's battery info: no info means device
 * unavailable, and a level below 50 means battery low. Otherwise checkUpdate queries PenApiService
 * with the device type number from R.string.ble_type. UpdateObserver receives the outcome, stores
 * the subscription in disposable for cancelCheck, and calls back through the access$ bridge
 * methods. Each start replaces the stored listener, so only the latest caller hears results.
 */
package app.support;

import com.velvalia.recorder_pen.data.PenApiService;
import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BattStatusRsp;

import app.common.util.AppContext;
import common.util.Logger;
import com.velvalia.aicloud_speech_transcriber.R;
import app.net.RetrofitClient;
import app.net.response.ResponseTransformers;
import app.pen.sync.PenConnectManager;
import app.pen.sync.PenInfoManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class UpdateManager {

    public static final UpdateManager instance = new UpdateManager();

    @NotNull
    public final String getTag() {
        return TAG;
    }

    @NotNull
    public static final String TAG;
    /**
     * Weak, so a listener can be collected while a request is in flight; callbacks are skipped
     * once it is gone.
     */
    public static WeakReference<UpdateListener> updateListener;
    /**
     * Set in UpdateObserver.onSubscribe, so it stays null until the first check subscribes.
     */
    public static Disposable disposable;

    public final void cancelCheck() {
        // Before any check has subscribed there is nothing to dispose; disposing stops further
        // callbacks for the current request.
        if (disposable != null) {
            disposable.dispose();
        }

    }

    public final void startUpdate(@NotNull UpdateListener updateBleOSListener) {
        Intrinsics.checkNotNullParameter(updateBleOSListener, "updateBleOSListener");
        updateListener = new WeakReference<>(updateBleOSListener);

        BattStatusRsp batt_status_rsp = PenInfoManager.Companion.getInstance().getBatteryInfo();
        if (batt_status_rsp == null) {
            if (updateListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("updateListener");
                throw null;
            }
            UpdateListener updateBleOSListener2 = updateListener.get();

            if (updateBleOSListener2 != null) {
                updateBleOSListener2.onDeviceUnavailable();
            }

        } else if (batt_status_rsp.getLevel() < 50) {
            if (updateListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("updateListener");
                throw null;
            }
            UpdateListener updateListener2 = updateListener.get();
            if (updateListener2 != null) {
                updateListener2.onBatteryLow(batt_status_rsp.getLevel());
            }
        } else {
            this.checkUpdate();
        }
    }

    /**
     * Entry point that stores the listener and skips the battery gate used by startUpdate.
     */
    public final void checkUpdate(UpdateListener l) { updateListener = new WeakReference<>(l); checkUpdate(); }

    private final void checkUpdate() {

        RetrofitClient retrofitClient = RetrofitClient.getInstance();
        PenApiService service = retrofitClient.createService(PenApiService.class);

        // The resource must hold a decimal integer, or parseInt throws NumberFormatException
        // before any request is sent.
        String bleType = AppContext.Companion.getInstance().getContext().getString(R.string.ble_type);
        Intrinsics.checkNotNullExpressionValue(bleType, "ContextProvider.instance\u2026ng.ble_type\n            )");
        int currentBle = Integer.parseInt(bleType);
        // Network work runs on the io scheduler and results come back on the main thread, so
        // listener callbacks can touch views.
        service.checkUpdate(currentBle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(new ResponseTransformers.ApiTransformer<CheckUpdateResBean>())
                .subscribe(new UpdateObserver());
    }

    private final void notifyResult(CheckUpdateResBean data) {
        Logger.log(TAG, new Object[]{"服务端固件信息:\n" + data});
        if (updateListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateListener");
            throw null;
        }
        UpdateListener listener = updateListener.get();

        if (listener != null) {
            listener.onCheckSuccess(data);
        }
    }

    /**
     * Static bridges that let UpdateObserver read and write this class's private-use state; the
     * manager argument is ignored because the fields are static.
     */
    public static final Disposable access$getDisposable$p(UpdateManager manager) {
        return disposable;
    }

    public static final void access$setDisposable$p(UpdateManager manager, Disposable value) {
        disposable = value;
    }

    /**
     * Throws UninitializedPropertyAccessException if no listener was ever set; each public path
     * that subscribes sets one first.
     */
    public static final WeakReference access$getUpdateListener$p(UpdateManager manager) {
        WeakReference<UpdateListener> listenerRef = updateListener;

        if (listenerRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateListener");
            throw null;
        }
        return listenerRef;
    }

    public static final void access$setUpdateListener$p(UpdateManager manager, WeakReference value) {
        updateListener = value;
    }

    public static final void access$notifyResult(UpdateManager manager, CheckUpdateResBean data) {
        manager.notifyResult(data);
    }

    static {
        String simpleName = UpdateManager.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "UpdateManager::class.java.simpleName");
        TAG = simpleName;
        // Runs once at class initialization, so the first use of UpdateManager also initializes
        // PenConnectManager.
        PenConnectManager.Companion.getInstance().init();
    }

}
