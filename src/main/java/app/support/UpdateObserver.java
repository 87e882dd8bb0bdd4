/*
 * Receives the update-check stream that UpdateManager.checkUpdate subscribes to and forwards each
 * event to the manager's current listener. An event is skipped when that weak reference has been
 * cleared.
 */
package app.support;

import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class UpdateObserver implements Observer<CheckUpdateResBean> {

    @Override
    public void onNext(@NotNull CheckUpdateResBean t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Goes through notifyResult so the result is logged before onCheckSuccess is called.
        UpdateManager.access$notifyResult(UpdateManager.instance, t);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        UpdateListener updateListener = (UpdateListener) UpdateManager.access$getUpdateListener$p(UpdateManager.instance).get();

        if (updateListener != null) {
            updateListener.onCheckError(e);
        }
    }

    /**
     * Does nothing; the listener's onComplete is not called from this observer.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        // Stored before onStart, so a listener that calls cancelCheck inside onStart can dispose
        // this subscription.
        UpdateManager.access$setDisposable$p(UpdateManager.instance, d);
        UpdateListener updateListener = (UpdateListener) UpdateManager.access$getUpdateListener$p(UpdateManager.instance).get();

        if (updateListener != null) {
            updateListener.onStart();
        }
    }
}
