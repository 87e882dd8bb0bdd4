/*
 * Applies immersive full-screen flags to the dialog's window again on every system UI visibility
 * change, whatever visibility value is reported.
 */
package app.ui.devices;

import android.os.Build;
import android.view.View;

/**
 * 全屏显示相关变化监听器，处理退出全屏显示的问题
 */
public class FullscreenUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final DisconnectBleDialog dialog;
    public FullscreenUiListener(DisconnectBleDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        // From KitKat (API 19), the sticky immersive flag lets bars that were swiped in hide again
        // by themselves. Older versions dim the bars with low-profile mode instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        dialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }
}
