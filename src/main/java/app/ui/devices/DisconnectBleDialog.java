/*
 * Disconnect confirmation dialog with a confirm button, an optional later button, an optional
 * title and a checkbox for deleting files. initDialog inflates the layout and looks up the views,
 * so the chained setters that touch views only work after it has run. A button click runs the
 * caller's listener, records which button fired in resultCode and, if autoDismiss is on, closes
 * the dialog. DialogDismissWrapper reads resultCode on close, so a close with no button recorded
 * counts as an outer click.
 */
package app.ui.devices;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.base.BaseDialog;
import com.velvalia.aicloud_speech_transcriber.R;

import org.jetbrains.annotations.NotNull;

/**
 * 蓝牙断开连接对话框
 */
public class DisconnectBleDialog extends BaseDialog implements View.OnClickListener {
    /**
     * 标题控件
     */
    public TextView titleView,
            /**
             * 第一个按钮
             */
            confirmView,
            /**
             * 第二个按钮
             */
            laterView;

    /**
     * Records which button fired: 0 none, 1 confirm, 2 later. Nothing in this class sets it back
     * to 0, so after one button click, later closes of the same instance are not reported as outer
     * clicks.
     */
    public int resultCode = 0;
    /**
     * 标题的下划线，没有标题文字时显示
     */
    public View titleDownView;
    /**
     * 是否点击按钮后自动关闭
     * @see #dismiss()
     */
    public boolean autoDismiss = true;
    /**
     * 间隔布局，Later为空时隐藏
     */
    public RelativeLayout spaceLayout;
    public CheckBox deleteFilesCheckBox;

    /**
     * Last listener passed to setDeleteFilesCheckedListener; this class only attaches it to the
     * checkbox inside that setter.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public View.OnClickListener confirmClickListener,
            laterClickListener;
    public OnDialogOuterClickListener outerClickListener;

    public interface DialogButtonListener {
        void onConfirm();

        void onLater();
    }

    /**
     * Touching outside cancels by default; setOutsideCancelable can turn this off. A cancel still
     * ends in a dismiss, so with the wrapper installed it counts as an outer click.
     */
    public DisconnectBleDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
    }
    /**
     * Static accessor that DialogDismissWrapper uses to read resultCode.
     */
    public static int getResultCode(DisconnectBleDialog dialog) {
        return dialog.resultCode;
    }

    /**
     * The view fields stay null until this runs, so any setter that touches them must come after
     * it. Defaults: title and later button hidden, title underline and spacer shown.
     */
    @Override
    public void initDialog() {
        setContentView(R.layout.disconnect_ble_dialog);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        titleView = findViewById(R.id.dialog_title);
        confirmView = findViewById(R.id.dialog_confirm);
        laterView = findViewById(R.id.dialog_later);
        laterView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        confirmView.setOnClickListener(this);
        laterView.setOnClickListener(this);
        titleDownView = findViewById(R.id.dialog_title_down);
        titleDownView.setVisibility(View.VISIBLE);
        spaceLayout = findViewById(R.id.rl_space);
        spaceLayout.setVisibility(View.VISIBLE);
        deleteFilesCheckBox = findViewById(R.id.cb_delete_ble_files_after_disconnected);
    }

    /**
     * A null or empty title hides the title text and shows the underline in its place; any other
     * title does the reverse.
     */
    public DisconnectBleDialog setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            /*隐藏标题时显示的下划线*/
            titleView.setVisibility(View.GONE);
            titleDownView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleDownView.setVisibility(View.GONE);
            titleView.setText(title);
        }

        return this;
    }

    /**
     * Read when the disconnect button is clicked; throws NullPointerException if initDialog hasn't
     * run.
     */
    public boolean isDeleteFilesChecked() {
        return deleteFilesCheckBox.isChecked();
    }

    /**
     * 隐藏导航栏，并在系统UI变化时保持全屏显示
     * @return 对话框自身
     */
    public DisconnectBleDialog enableImmersiveMode() {
        // With no window or decor view there is nothing to style, so the dialog is returned
        // unchanged.
        if (getWindow() == null || getWindow().getDecorView() == null) {
            return this;
        }
        // Only the navigation bar is hidden here. FullscreenUiListener applies a fuller immersive
        // flag set each time the system UI visibility changes, for example after the bar is swiped
        // back.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new FullscreenUiListener(this));
        return this;
    }


    /**
     * The caller's listener runs before resultCode is set, so if that listener dismisses the
     * dialog itself, the wrapper still sees 0 and reports an outer click. With autoDismiss off,
     * resultCode is still recorded but the dialog stays open.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_later) {
            if (laterClickListener != null) {
                laterClickListener.onClick(v);
            }
            resultCode = 2;
            if (autoDismiss) {
                dismiss();
            }
        } else if (id == R.id.dialog_confirm) {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(v);
            }
            resultCode = 1;
            if (autoDismiss) {
                dismiss();
            }
        }
    }

    /**
     * 设置标题的字体的样式
     *
     * @param size  字号，单位sp
     * @param color 字体的颜色
     * @param isBold 是否绘制为粗体字
     */
    @SuppressWarnings("SameParameterValue")
    public DisconnectBleDialog setTitleStyle(int size, int color, boolean isBold) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        titleView.setTextColor(color);
        // A false isBold leaves the current typeface in place; it does not switch back to normal.
        if (isBold) {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        return this;
    }

    /**
     * 设置点击外部是否可以关闭对话框
     *
     * @param cancel 是否可以取消
     */
    public DisconnectBleDialog setOutsideCancelable(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 设置Later的文本值
     *
     * @param laterTxt 文本值
     */
    public DisconnectBleDialog setLaterText(String laterTxt) {
        // Null or empty text hides both the later button and the spacer beside it, leaving only
        // confirm; any other text shows both.
        if (TextUtils.isEmpty(laterTxt)) {
            laterView.setVisibility(View.GONE);
            spaceLayout.setVisibility(View.GONE);
        } else {
            laterView.setVisibility(View.VISIBLE);
            laterView.setText(laterTxt);
            spaceLayout.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置按钮的字体颜色
     *
     * @param color 字体颜色
     */
    public DisconnectBleDialog setButtonTextColor(int color) {
        confirmView.setTextColor(color);
        laterView.setTextColor(color);
        return this;
    }

    /**
     * 设置返回键是否可以取消对话框
     */
    public DisconnectBleDialog setBackCancelable(boolean cancel) {
        setCancelable(cancel);
        return this;
    }

    /**
     * 设置Later按钮的点击监听器
     * 监听器调用在自动关闭之前
     */
    public DisconnectBleDialog setLaterClickListener(View.OnClickListener listener) {
        laterClickListener = listener;
        return this;
    }

    /**
     * 设置对话框关闭的回调
     */
    public DisconnectBleDialog setDismissCallback(DialogInterface.OnDismissListener callback) {
        // A Dialog keeps a single dismiss listener, so this method and
        // setOuterClickAndDismissListener replace each other; the last call wins.
        setOnDismissListener(callback);
        return this;
    }

    /**
     * 设置关闭监听，并在没有按钮被点击而关闭时回调外部点击监听
     */
    public DisconnectBleDialog setOuterClickAndDismissListener(OnDialogOuterClickListener clickListener, DialogInterface.OnDismissListener dismissListener) {
        // Both listeners are required because the wrapper calls both without checking for null;
        // the dismiss listener is checked first.
        if (dismissListener == null) {
            throw new IllegalArgumentException("OnDismissListener must be not null");
        }
        if (clickListener == null) {
            throw new IllegalArgumentException("OnDialogOuterClickListener must be not null");
        }
        setOnDismissListener(new DialogDismissWrapper(this, dismissListener, clickListener));
        return this;
    }

    /**
     * 设置确认按钮的文本值
     *
     * @param confirmText 文本值
     */
    public DisconnectBleDialog setConfirmText(String confirmText) {
        // Unlike setLaterText, empty text leaves the confirm button visible with no label.
        confirmView.setText(confirmText);
        return this;
    }

    /**
     * 设置删除蓝牙文件选择框的变更监听
     * 如果checkbox已经初始化，直接设置到checkbox上
     */
    public DisconnectBleDialog setDeleteFilesCheckedListener(@NotNull CompoundButton.OnCheckedChangeListener listener) {
        // Stores the listener and, if initDialog has already found the checkbox, attaches it now.
        checkedChangeListener = listener;
        if (deleteFilesCheckBox != null) {
            deleteFilesCheckBox.setOnCheckedChangeListener(listener);
        }
        return this;
    }

    /**
     * 设置按钮的背景
     *
     * @param bgRes 背景的资源id
     */
    @SuppressWarnings("SameParameterValue")
    public DisconnectBleDialog setButtonBackground(int bgRes) {
        confirmView.setBackgroundResource(bgRes);
        laterView.setBackgroundResource(bgRes);
        return this;
    }

    /**
     * 设置点击时是自动关闭还是只是回调事件
     *
     * @param autoDismiss 是否自动关闭对话框
     */
    public DisconnectBleDialog setAutoDismiss(boolean autoDismiss) {
        // When this is false, a click only runs the listener and records resultCode, and the
        // caller must dismiss the dialog.
        this.autoDismiss = autoDismiss;
        return this;
    }

    /**
     * 设置Confirm按钮的点击监听器
     * 监听器调用在自动关闭之前
     */
    public DisconnectBleDialog setConfirmClickListener(View.OnClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    /**
     * 外部事件点击监听器
     */
    public interface OnDialogOuterClickListener {
        /**
         * 对话框关闭且没有任何按钮被点击时回调
         * @see #setOuterClickAndDismissListener(OnDialogOuterClickListener, DialogInterface.OnDismissListener)
         */
        void onOuterClick();
    }
}
