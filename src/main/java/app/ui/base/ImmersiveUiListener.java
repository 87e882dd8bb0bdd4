/*
 * Reapplies full-screen flags to the dialog's window each time system UI visibility changes, so
 * bars that reappear are hidden again.
 */
package app.ui.base;

import android.os.Build;
import android.view.View;

public class ImmersiveUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final CommonDialog activity;

    public ImmersiveUiListener(CommonDialog activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // The conditional binds more loosely than the ORs, so each branch is its own OR of flags:
        // KitKat and later add the sticky immersive flag, and earlier versions add the low-profile
        // flag.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE;

        activity.getWindow().getDecorView().setSystemUiVisibility(flags);

    }
}
