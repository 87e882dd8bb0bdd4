package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.ui.base.BaseDialog;
import com.velvalia.aicloud_speech_transcriber.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 应用权限提示弹窗
 *
 */

public final class PermissionTipDialog extends BaseDialog implements View.OnClickListener {

    public View.OnClickListener confirmClickListener;
    public final String tag = "AppPermissionTipDialog";

    public PermissionTipDialog(@NotNull Context context) {
        super(context);
    }

    @Override
    public void initDialog() {
        setContentView(R.layout.dialog_app_permission_tip);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Back and outside taps are both ignored, so tv_i_know is the only way to close the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_i_know)).setOnClickListener(this);
    }

    public final void setConfirmOnClick(@NotNull View.OnClickListener listener) {
        this.confirmClickListener = listener;
    }

    @Override
    public void onClick(@Nullable View v) {
        // A null view maps to -1, which matches no case and does nothing.
        switch (v != null ? v.getId() : -1) {
            case R.id.tv_i_know:
                // The dialog is dismissed before the listener runs, and the listener must already
                // be set. Falling through into default only breaks out of the switch.
                dismiss();
                confirmClickListener.onClick(v);
            default:
                break;
        }

    }
}
