/*
 * Click handler that finishes the capture activity it was given; that activity is fixed when the
 * listener is built.
 */
package app.ui;

import android.view.View;

import com.velvalia.recorder_pen.ui.CustomCaptureActivity;

/**
 * 取消扫描二维码的监听器
 */
public final class CaptureCancelListener implements View.OnClickListener {

    public final CustomCaptureActivity activity;

    public CaptureCancelListener(CustomCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
