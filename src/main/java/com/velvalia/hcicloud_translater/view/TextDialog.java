/*
 * Shows a confirmation dialog with no title, whose message and two button labels come from
 * fragment arguments set by the companion factory. After the view is inflated, onViewCreated
 * removes the title and blocks dismissal by outside taps. It then fills the three texts from the
 * arguments and wires both buttons to the optional callback. Each button passes an empty string to
 * the callback, and neither button dismisses the dialog itself.
 */
package com.velvalia.hcicloud_translater.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.velvalia.common.util.CommonCallBack;
import com.velvalia.hcicloud_translater.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    /**
     * This receives the button presses and may be null. When it is null, taps do nothing.
     */
    @Nullable
    public CommonCallBack<String> callback;

    public TextDialog() {}

    @Nullable
    public final CommonCallBack<String> getCallback() {
        return callback;
    }

    public final void setCallback(@Nullable CommonCallBack<String> callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_text_no_title, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog is called without a null check, so this fragment must be shown as a dialog
        // rather than embedded in a layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        initView();
        initListener();
    }

    private void initListener() {
        getView().<TextView>findViewById(R.id.dialog_tv_confirm).setOnClickListener(v -> {
            CommonCallBack<String> callback = getCallback();
            if (callback != null) {
                // Confirm reports an empty string and not any entered text. The dialog stays open
                // unless the callback closes it.
                callback.onConfirm("");
            }
        });
        getView().<TextView>findViewById(R.id.dialog_tv_cancel).setOnClickListener(v -> {
            CommonCallBack<String> callback = getCallback();
            if (callback != null) {
                callback.onCancel("");
            }
        });
    }

    private void initView() {
        TextView contentView = getView().findViewById(R.id.dialog_tv_content);
        Bundle arguments = getArguments();
        // The keys "content", "posBtn" and "nagBtn" must match the ones written by newInstance. A
        // missing key or missing arguments sets null, which a TextView shows as empty.
        contentView.setText(arguments != null ? arguments.getString("content") : null);
        TextView confirmView = getView().findViewById(R.id.dialog_tv_confirm);
        arguments = getArguments();
        confirmView.setText(arguments != null ? arguments.getString("posBtn") : null);
        TextView cancelView = getView().findViewById(R.id.dialog_tv_cancel);
        arguments = getArguments();
        cancelView.setText(arguments != null ? arguments.getString("nagBtn") : null);
    }

    public static final class Companion {
        public Companion() {}

        /**
         * @param content 内容字符串
         * @param posBtn  确认按钮上的文字
         * @param nagBtn  取消按钮上的文字
         */
        @NotNull
        public final TextDialog newInstance(@NotNull String content, @NotNull String posBtn, @NotNull String nagBtn) {
            // Values are passed through arguments so that they survive when the framework
            // recreates the fragment.
            TextDialog dialog = new TextDialog();
            Bundle bundle = new Bundle();
            bundle.putString("content", content);
            bundle.putString("posBtn", posBtn);
            bundle.putString("nagBtn", nagBtn);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
