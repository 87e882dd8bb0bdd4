/*
 * Reapplies full-screen system UI flags to a dialog's window whenever system UI visibility
 * changes, so bars that reappear are hidden again; NotificationDialog.enableImmersiveMode attaches
 * it.
 */
package app.ui.dialog;

import android.os.Build;
import android.view.View;

/**
 * SystemUi监听接口，用于在dialog显示时进入沉浸模式，保持状态栏的隐藏
 */
public class ImmersiveUiListener implements View.OnSystemUiVisibilityChangeListener {

    public final NotificationDialog dialog;

    public ImmersiveUiListener(NotificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // 系统 UI 可见性变化时，重新隐藏状态栏和导航栏；KitKat 以上使用粘性沉浸模式
        int flag = Build.VERSION.SDK_INT >= 19 ?
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION :
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;

        // Applied to the dialog's own decor view, not the activity's, and it needs the window to
        // exist when the callback fires.
        dialog.getWindow().getDecorView().setSystemUiVisibility(flag);
    }
}
