/*
 * Detects a burst of taps. clickTimes holds the latest maxClicks tap times, and each onClick
 * shifts it left and stores the current uptime in the last slot. When the oldest slot is within
 * intervalMs of now, it shows a toast and the dialog.
 */
package app.ui.callback;

import android.os.SystemClock;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.AboutActivity;

import app.ui.base.CommonDialog;
import app.common.util.ToastUtils;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * 在限定时间内连续点击达到次数后显示对话框
 */
public final class AboutLogoClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    @NotNull
    public long[] clickTimes;

    public final CommonDialog dialog;

    public final long intervalMs;

    public final int maxClicks;


    public AboutLogoClickListener(AboutActivity aboutActivity, CommonDialog commonDialog) {

        this.activity = aboutActivity;
        this.dialog = commonDialog;
        this.maxClicks = 5;
        this.intervalMs = 2000;
        this.clickTimes = new long[this.maxClicks];

    }

    public final int getMaxClicks() {
        return this.maxClicks;
    }

    public final long getIntervalMs() {
        return this.intervalMs;
    }

    @NotNull
    public final long[] getClickTimes() {
        return this.clickTimes;
    }

    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "v");

        System.arraycopy(this.clickTimes, 1, this.clickTimes, 0, this.clickTimes.length - 1);

        this.clickTimes[this.clickTimes.length - 1] = SystemClock.uptimeMillis();

        // Example with 5 slots and 2000 ms: taps at 10000, 10400, 10800, 11200 and 11600 leave
        // slot 0 at 10000, which is not below 9600, so this fires. The initial zeros fail once
        // uptime exceeds 2000.
        if (this.clickTimes[0] >= SystemClock.uptimeMillis() - this.intervalMs) {
            String logStr = "You have clicked " + this.clickTimes.length + " times in " + this.intervalMs + " ms";
            ToastUtils.showToast(this.activity.getContext(), logStr);
            // Further quick taps don't reopen a dialog that is already visible, but the toast
            // still shows each time.
            if (!this.dialog.isShowing()) {
                this.dialog.show();
            }
        }
    }

    public final void setClickTimes(@NotNull long[] clickTimes) {
        Intrinsics.checkNotNullParameter(clickTimes, "<set-?>");
        this.clickTimes = clickTimes;
    }
}
