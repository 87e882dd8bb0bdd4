/*
 * Error dialog with a message and cancel and retry buttons, using R.style.MyDialog and
 * update_error_dialog_layout. The message and both listeners are only stored until onCreate, which
 * inflates the layout, attaches the listeners and shows the message, so they must be set before
 * the dialog is first shown. startCountdown can dismiss the dialog on its own through an
 * ErrorDialogCountDownTimer.
 */
package app.deviceinfo.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velvalia.aicloud_speech_transcriber.R;

public class UpdateErrorDialog extends Dialog {
    public UpdateErrorDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public CharSequence message;

    public TextView messageView;

    public View.OnClickListener cancelListener;

    public View.OnClickListener retryListener;

    public View cancelView;

    public View retryView;

    public UpdateErrorDialog setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public UpdateErrorDialog setRetryListener(View.OnClickListener listener) {
        this.retryListener = listener;
        return this;
    }

    private void bindViews() {
        messageView = findViewById(R.id.message);
        cancelView = findViewById(R.id.tv_cancel);
        retryView = findViewById(R.id.tv_retry);
        cancelView.setOnClickListener(cancelListener);
        retryView.setOnClickListener(retryListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_error_dialog_layout);
        setCanceledOnTouchOutside(true);
        // bindViews needs the layout from setContentView to find its views, and showMessage needs
        // the messageView that bindViews sets.
        bindViews();
        showMessage();
    }

    private void showMessage() {
        if (message != null && messageView != null) {
            messageView.setText(message);
        }
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /**
     * rebootTime is in milliseconds with 1000 ms ticks, so 5000 dismisses the dialog about five
     * seconds after start.
     */
    public void startCountdown(long rebootTime) {
        ErrorDialogCountDownTimer timer = new ErrorDialogCountDownTimer(this, rebootTime, 1000);
        timer.start();
    }

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
