/*
 * Key handler for a splash screen dialog. The back key calls exitApp on the activity and is
 * consumed by returning true. Every other key returns false, so the dialog handles it in its usual
 * way.
 */
package app.ui.callback;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;

import org.jetbrains.annotations.Nullable;

public final class SplashKeyListener implements DialogInterface.OnKeyListener {
    public final SplashActivity activity;

    public SplashKeyListener(SplashActivity splashActivity) {

        this.activity = splashActivity;

    }

    @Override
    public boolean onKey(@Nullable DialogInterface dialogInterface, int i, @Nullable KeyEvent keyEvent) {
        // 4 为返回键 (KEYCODE_BACK)
        if (i != 4) {
            return false;
        }
        SplashActivity.exitApp(this.activity);
        return true;
    }

}
