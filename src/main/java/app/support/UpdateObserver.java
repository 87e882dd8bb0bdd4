package app.support;

import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;

import j.a.Observer;
import j.a.c.Disposable;

import k.l.b.Intrinsics;
import p.e.a.NotNull;

public final class UpdateObserver implements Observer<CheckUpdateResBean> {

    @Override
    public void onNext(@NotNull CheckUpdateResBean t) {
        Intrinsics.f(t, "t");
        // The result goes to the listener through UpdateManager, so it is dropped if the listener
        // has been collected.
        UpdateManager.access$notifyResult(UpdateManager.instance, t);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Intrinsics.f(e, "e");
        UpdateListener updateListener = (UpdateListener) UpdateManager.access$getUpdateListener$p(UpdateManager.instance).get();

        if (updateListener != null) {
            updateListener.onCheckError(e);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        Intrinsics.f(d, "d");
        // The subscription is saved first, so cancelCheck can dispose of it.
        UpdateManager.access$setDisposable$p(UpdateManager.instance, d);
        // This throws if no listener was registered, but startUpdate always registers one before a
        // check starts.
        UpdateListener updateListener = (UpdateListener) UpdateManager.access$getUpdateListener$p(UpdateManager.instance).get();

        if (updateListener != null) {
            updateListener.onStart();
        }
    }
}
