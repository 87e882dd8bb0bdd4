/*
 * Callbacks UpdateManager sends through a weak reference while it gates and runs an update check.
 */
package app.support;

import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;

import org.jetbrains.annotations.NotNull;

public interface UpdateListener {
    void onStart();

    void onComplete();

    void onCheckSuccess(@NotNull CheckUpdateResBean data);

    void onCheckError(@NotNull Throwable e);

    void onBatteryLow(int level);

    void onDeviceUnavailable();
}
