/*
 * Builds a dialog from R.layout.notification_dialog with an optional title, a Confirm button and
 * an optional Later button. It is configured through chainable setters that return this.
 * initDialog must run before any setter that touches a view, because the views are looked up
 * there. A button click runs the matching listener, records resultCode 1 or 2, then dismisses if
 * autoDismiss is on. DismissCallbackWrapper reads resultCode on dismiss to tell a button press
 * from an outside dismissal, and ImmersiveUiListener can keep the system bars hidden.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import app.ui.base.BaseDialog;

/**
 * 通知对话框：标题、确认按钮和可选的 Later 按钮
 */
public class NotificationDialog extends BaseDialog implements View.OnClickListener {

    /**
     * 扩展点击外部的监听器。
     */
    public interface OuterClickListener {
        void onOuterClick();
    }

    public interface ActionListener {
        void onConfirm();

        void onLater();
    }

    public TextView titleView;
    public TextView confirmView;

    public TextView laterView;

    public View.OnClickListener confirmListener;
    public View.OnClickListener laterListener;

    public OuterClickListener outerClickListener;

    // 0：未点击按钮，1：点击 Confirm，2：点击 Later
    public int resultCode = 0;

    /**
     * When false, a click records resultCode but leaves the dialog open for the caller to dismiss.
     */
    public boolean autoDismiss;
    public RelativeLayout spaceLayout;


    public NotificationDialog(Context context) {
        super(context);
        this.autoDismiss = true;
        // Touching outside cancels by default, which dismisses with resultCode still 0 and so
        // counts as an outer click.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Static accessor that DismissCallbackWrapper uses to read the code at dismiss time.
     */
    public static int getResultCode(NotificationDialog dialog) {
        return dialog.resultCode;
    }

    @Override
    public void initDialog() {
        this.setContentView(R.layout.notification_dialog);

        if (getWindow() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        titleView = findViewById(R.id.dialog_title);
        confirmView = findViewById(R.id.dialog_confirm);
        laterView = findViewById(R.id.dialog_later);
        // Title and Later start hidden and appear only when setTitle or setLaterText get non-empty
        // text; spaceLayout starts visible.
        laterView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);

        confirmView.setOnClickListener(this);
        laterView.setOnClickListener(this);
        spaceLayout = findViewById(R.id.rl_space);
        spaceLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题
     */
    public NotificationDialog setTitle(String title) {
        // A null or empty title hides the view rather than leaving blank space.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        return this;
    }

    /**
     * 设置标题样式
     */
    public NotificationDialog setTitleStyle(int titleTextSizeSp,  int titleTextColor, boolean isBold) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeSp);
        titleView.setTextColor(titleTextColor);
        // Passing false leaves the current typeface as it is and does not reset it to normal.
        if (isBold) {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        return this;
    }

    /**
     * 设置 Cancelable（在触摸外面时是否可取消）
     */
    public NotificationDialog setCanceledOnOutsideTouch(boolean canceled) {
        // Wraps the framework's void setter so it can take part in a chain.
        setCanceledOnTouchOutside(canceled);
        return this;
    }

    /**
     * 设置 Cancelable
     */
    public NotificationDialog setCancelable2(boolean canceled) {
        setCancelable(canceled);
        return this;
    }

    /**
     * 设置按钮的文本颜色
     */
    public NotificationDialog setButtonTextColor( int buttonTextColor) {
        confirmView.setTextColor(buttonTextColor);
        laterView.setTextColor(buttonTextColor);
        return this;
    }

    /**
     * 设置按钮的背景
     */
    public NotificationDialog setButtonBackground(int buttonBackgroundId) {
        // Both buttons get the same background resource.
        confirmView.setBackgroundResource(buttonBackgroundId);
        laterView.setBackgroundResource(buttonBackgroundId);
        return this;
    }

    /**
     * 设置Confirm 按钮的文本
     */
    public NotificationDialog setConfirmText(String text) {
        confirmView.setText(text);
        return this;
    }

    /**
     * 设置Later 按钮的文本
     */
    public NotificationDialog setLaterText(String text) {
        // Empty or null text hides spaceLayout along with the Later button, leaving Confirm on its
        // own.
        if (TextUtils.isEmpty(text)) {
            laterView.setVisibility(View.GONE);
            spaceLayout.setVisibility(View.GONE);
        } else {
            laterView.setVisibility(View.VISIBLE);
            laterView.setText(text);
            spaceLayout.setVisibility(View.VISIBLE);
        }
        return this;
    }


    /**
     * 设置Confirm 按钮的监听事件，listener 在 dismiss 之前执行。
     */
    public NotificationDialog setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    /**
     * 设置Later 按钮的监听事件，listener 在 dismiss 之前执行。
     */
    public NotificationDialog setLaterListener(View.OnClickListener listener) {
        laterListener = listener;
        return this;
    }

    /**
     * 点击按钮后，是否自动“消失”。默认为true.
     */
    public NotificationDialog setAutoDismiss(boolean dismiss) {
        autoDismiss = dismiss;
        return this;
    }

    public NotificationDialog enableImmersiveMode() {
        if (getWindow() != null && getWindow().getDecorView() != null) {
            // Hides the navigation bar at once; the listener then reapplies the fuller flag set on
            // each visibility change.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            // 添加sysUi监听器，显示对话框时保持沉浸模式
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new ImmersiveUiListener(this));
        }

        return this;
    }

    /**
     * dismiss 时的事件。
     */
    public NotificationDialog setDismissCallback(OnDismissListener listener) {
        // The dialog holds one dismiss listener, so this replaces a wrapper installed by
        // setOnDismissWithOuterClick, and the reverse.
        setOnDismissListener(listener);
        return this;
    }

    /**
     * dismiss 时候的事件，包括正常点击事件，和扩展的点击外部的事件。
     *
     * @param outerListener 点击外部。
     * @param dismissListener 传递给{@link DialogInterface.OnDismissListener}.
     */
    public NotificationDialog setOnDismissWithOuterClick(OuterClickListener outerListener, DialogInterface.OnDismissListener dismissListener) {
        // Both listeners are required because the wrapper calls each one without a null check.
        if (dismissListener == null)
            throw new IllegalArgumentException("OnDismissListener must be not null");
        if (outerListener == null)
            throw new IllegalArgumentException("OnDialogOuterClickListener must be not null");

        setOnDismissListener(new DismissCallbackWrapper(this, dismissListener, outerListener));

        return this;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Later: the listener runs before resultCode is set and before the dialog is dismissed.
        if (id == com.velvalia.aicloud_speech_transcriber.R.id.dialog_later) {
            if (laterListener != null)
                laterListener.onClick(view);

            // Must be set before dismiss() so DismissCallbackWrapper sees a button press and skips
            // the outer-click event.
            resultCode = 2;

            if (autoDismiss)
                dismiss();
        } else if (id == com.velvalia.aicloud_speech_transcriber.R.id.dialog_confirm) {
            if (confirmListener != null)
                confirmListener.onClick(view);

            // Confirm follows the same order as Later, with code 1.
            resultCode = 1;

            if (autoDismiss)
                dismiss();
        }
    }
}
