/*
 * Shows a bottom-anchored bluetooth prompt as a DialogFragment, with a title and left and right
 * buttons whose clicks go to a BluetoothDialogListener. onCreateDialog builds a title-less dialog
 * that cancels on outside touch and styles its window through setupWindow, while onCreateView
 * inflates the bluetooth_dialog layout. showDialog is the entry point. It commits the fragment
 * synchronously, then fills in the title and wires the buttons and the cancel handler. It reaches
 * the views through a per-fragment id cache that onDestroyView clears.
 */
package app.payment.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velvalia.aicloud_speech_transcriber.R;


import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 底部弹出的蓝牙弹窗
 */
public final class BluetoothDialog extends DialogFragment {
    public BluetoothDialogListener listener;
    public HashMap viewCache;

    public BluetoothDialog() {
    }

    // 底部弹出、透明背景、宽度铺满的窗口样式
    private final void setupWindow(Dialog dialog) {
        // Each step fetches the window again and null-checks it, so a dialog without a window is
        // left unstyled instead of failing.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Animation_Bottom_Dialog);
        }

        window = dialog.getWindow();
        WindowManager.LayoutParams widthParams = null;
        if (window != null) {
            WindowManager.LayoutParams gravityParams = window.getAttributes();
            if (gravityParams != null) {
                // 80 is Gravity.BOTTOM, which anchors the window to the lower screen edge.
                gravityParams.gravity = 80;
            }
        }

        window = dialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Zeroing the decor padding lets the content reach the screen edges instead of
                // keeping the default inset.
                decorView.setPadding(0, 0, 0, 0);
            }
        }

        window = dialog.getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so only the inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        window = dialog.getWindow();
        int size;
        if (window != null) {
            WindowManager.LayoutParams heightParams = window.getAttributes();
            if (heightParams != null) {
                size = -2;
                // -2 is WRAP_CONTENT, so the height follows the content.
                heightParams.height = size;
            }
        }

        window = dialog.getWindow();
        if (window != null) {
            widthParams = window.getAttributes();
            if (widthParams != null) {
                size = -1;
                // -1 is MATCH_PARENT; with the zero decor padding, the sheet spans the full width.
                widthParams.width = size;
            }
        }

    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(savedInstanceState)");
        // 1 is Window.FEATURE_NO_TITLE, which must be requested before any content is set on the
        // dialog.
        dialog.requestWindowFeature(1);
        dialog.setCanceledOnTouchOutside(true);
        this.setupWindow(dialog);
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.bluetooth_dialog, (ViewGroup) null, false);
    }

    public final void showDialog(@NotNull final BluetoothDialogListener listener, @NotNull FragmentManager manager, @NotNull String title) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        Intrinsics.checkParameterIsNotNull(title, "title");
        // showNow commits immediately, so onCreateView has run and getView is non-null before the
        // view lookups below; the empty string is the fragment tag.
        this.showNow(manager, "");
        this.listener = listener;
        TextView titleView = (TextView) this._$_findCachedViewById(R.id.tv_bluetooth_dialog_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_bluetooth_dialog_title");
        titleView.setText((CharSequence) title);
        ((Button) this._$_findCachedViewById(R.id.btn_bluetooth_btn_left)).setOnClickListener(new LeftClickListener(listener));
        ((Button) this._$_findCachedViewById(R.id.btn_bluetooth_btn_right)).setOnClickListener(new RightClickListener(listener));
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // A cancel from the back key or an outside touch reaches the listener as onLeftClick
            // through DialogCancelListener.
            dialog.setOnCancelListener(new DialogCancelListener(listener));
        }

    }

    /**
     * Runs from onDestroyView, so views of a destroyed hierarchy are not handed out after the view
     * is recreated.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Creates the cache lazily, then returns the cached view or looks it up under getView and
     * stores it. It returns null while the fragment has no view. A null lookup is stored too, but
     * it is retried on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                View found = root.findViewById(id);
                this.viewCache.put(id, found);
                return found;
            } else {
                return null;
            }
        } else {
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public interface BluetoothDialogListener {
        /**
         * 点击了右边
         */
        void onRightClick();

        /**
         * 点击了该左边
         */
        void onLeftClick();
    }
}
