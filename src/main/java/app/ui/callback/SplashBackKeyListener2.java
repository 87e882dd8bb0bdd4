/*
 * Dialog key listener on the splash activity that exits the app when the back key is reported and
 * lets every other key through.
 */
package app.ui.callback;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;

import org.jetbrains.annotations.Nullable;

public final class SplashBackKeyListener2 implements DialogInterface.OnKeyListener {

    public final SplashActivity activity;

    public SplashBackKeyListener2(final SplashActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(@Nullable DialogInterface dialog1, int keyCode, @Nullable KeyEvent event2) {
        // Other keys return false so the dialog handles them normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SplashActivity.exitApp(activity);
            // Returning true consumes the event, so the dialog does not also handle back itself.
            return true;
        } else {
            return false;
        }
    }
}
