/*
 * Shows a message in a styled dialog that cancels on an outside touch. The message is stored by
 * setMessage and copied into the view only during onCreate, after bindViews finds it;
 * showForDuration hands the dialog to a countdown timer.
 */
package app.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.velvalia.aicloud_speech_transcriber.R;


public class TipDialog extends Dialog {
  public TextView messageView;
  public CharSequence message;
  public DialogInterface.OnDismissListener dismissListener;

  public TipDialog(Context context) {
    super(context, R.style.MyDialog);
  }

  public void setMessage(CharSequence text) {
    message = text;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.simple_dialog_layout);
    setCanceledOnTouchOutside(true);
    bindViews();
    applyMessage();
  }

  private void bindViews() {
    messageView = findViewById(R.id.message);
  }

  private void applyMessage() {
    // A message set after onCreate leaves the view unchanged, because the text is applied only
    // here.
    if (null != message && null != messageView) {
      messageView.setText(message);
    }
  }

  @Override
  public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
    // Keeps the listener in a public field as well as registering it with Dialog.
    this.dismissListener = listener;
    super.setOnDismissListener(listener);
  }

  public void showForDuration(long duration) {
    DismissCountDownTimer timer = new DismissCountDownTimer(this, duration, 1000);
    timer.start();
  }

  /** Closes the dialog; Dialog.dismiss runs the dismiss listener. */
  public void dismissAndNotify() {
    dismiss();
  }
}
