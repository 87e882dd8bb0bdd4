/*
 * Preview dialog that shows a loading spinner until the caller reports a transcription result.
 * initDialog wires the confirm button and starts the spinner. showResult or showServiceBusy then
 * stops it, hides the loading area and shows a scrollable text area. showServiceBusy and the
 * empty-result path also show a toast and dismiss, so only a non-empty result keeps the dialog
 * open. Confirm clicks go to a listener the caller must set first.
 */
package app.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ToastUtils;
import app.ui.base.BaseDialog;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.common.ui.CommonLoadingView;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TransPreviewDialog extends BaseDialog implements View.OnClickListener {

    public View.OnClickListener confirmListener;

    public TransPreviewDialog(@NotNull Context context) {
        super(context);
    }

    public final void setConfirmListener(@NotNull View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.confirmListener = listener;
    }

    @Override
    public void initDialog() {
        // Unlike the other dialogs here, a tap outside closes this one.
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_trans_prew);

        TextView view = (TextView) findViewById(R.id.dialog_confirm);
        view.setOnClickListener(this);

        CommonLoadingView loadingView = (CommonLoadingView) this.findViewById(R.id.common_loading_view);
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The spinner is tinted with a color from another module's resources before it starts
        // animating.
        int loadingColor = context.getResources().getColor(com.velvalia.mtlangselector.R.color.main_blue);
        loadingView.setPaintColor(loadingColor);

        ((CommonLoadingView) this.findViewById(R.id.common_loading_view)).startLoading();
    }

    /**
     * 显示服务繁忙
     */
    public final void showServiceBusy() {
        ((CommonLoadingView) this.findViewById(R.id.common_loading_view)).stopLoading();
        RelativeLayout loadingLayout = (RelativeLayout) this.findViewById(R.id.rl_trans_loading);
        Intrinsics.checkNotNullExpressionValue(loadingLayout, "rl_trans_loading");
        // 8 is View.GONE, so the loading area is hidden and takes no space.
        loadingLayout.setVisibility(8);
        TextView contentView = (TextView) this.findViewById(R.id.trans_content);
        Intrinsics.checkNotNullExpressionValue(contentView, "trans_content");
        contentView.setVisibility(View.VISIBLE);
        ((TextView) this.findViewById(R.id.trans_content)).setMovementMethod(ScrollingMovementMethod.getInstance());
        ToastUtils.showToast(getContext(), "服务繁忙，请稍后重试");
        dismiss();
    }

    @Override
    public void onClick(@Nullable View v) {
        // Only the confirm id, taken from another module's R class, is handled; other views are
        // ignored.
        if (v != null && v.getId() == com.velvalia.mtlangselector.R.id.dialog_confirm){
            View.OnClickListener listener = this.confirmListener;
            if (listener != null) {
                listener.onClick(v);
            } else {
                // Throws when setConfirmListener was never called.
                Intrinsics.throwUninitializedPropertyAccessException("confirmClicklistener");
            }
        }

    }

    /**
     * Both branches stop the spinner, hide the loader and fill the text area the same way. They
     * differ only for an empty string, which also shows a no-text toast and dismisses. For
     * example, "" gives a toast and closes the dialog, while "hello" shows scrollable text and the
     * dialog stays open.
     */
    public final void showResult(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        boolean hasContent = content.length() > 0;
        TextView contentView;
        if (hasContent) {
            ((CommonLoadingView) this.findViewById(R.id.common_loading_view)).stopLoading();
            RelativeLayout loadingLayout = (RelativeLayout) this.findViewById(R.id.rl_trans_loading);
            Intrinsics.checkNotNullExpressionValue(loadingLayout, "rl_trans_loading");
            loadingLayout.setVisibility(8);
            contentView = (TextView) this.findViewById(R.id.trans_content);
            Intrinsics.checkNotNullExpressionValue(contentView, "trans_content");
            contentView.setVisibility(View.VISIBLE);
            contentView = (TextView) this.findViewById(R.id.trans_content);
            Intrinsics.checkNotNullExpressionValue(contentView, "trans_content");
            contentView.setText(content);
            ((TextView) this.findViewById(R.id.trans_content)).setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            ((CommonLoadingView) this.findViewById(R.id.common_loading_view)).stopLoading();
            RelativeLayout loadingLayout = (RelativeLayout) this.findViewById(R.id.rl_trans_loading);
            Intrinsics.checkNotNullExpressionValue(loadingLayout, "rl_trans_loading");
            loadingLayout.setVisibility(8);
            contentView = (TextView) this.findViewById(R.id.trans_content);
            Intrinsics.checkNotNullExpressionValue(contentView, "trans_content");
            contentView.setVisibility(View.VISIBLE);
            contentView = (TextView) this.findViewById(R.id.trans_content);
            Intrinsics.checkNotNullExpressionValue(contentView, "trans_content");
            contentView.setText(content);
            ((TextView) this.findViewById(R.id.trans_content)).setMovementMethod(ScrollingMovementMethod.getInstance());
            // The message is shown as a toast, so it stays visible after the dialog closes on the
            // next line.
            ToastUtils.showToast(this.getContext(), "前1分钟未识别到文本");
            this.dismiss();
        }

    }
}
