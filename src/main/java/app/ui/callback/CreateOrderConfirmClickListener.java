/*
 * Click handler for a confirm button in a dialog over the create-order screen; it closes that
 * dialog and then ends the activity.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;

import app.ui.base.CommonDialog;
import org.jetbrains.annotations.Nullable;

public final class CreateOrderConfirmClickListener implements View.OnClickListener {
  public final CreateOrderActivity activity;
  public final CommonDialog dialog;
  public CreateOrderConfirmClickListener(CreateOrderActivity activity, CommonDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(@Nullable View v) {

    this.dialog.dismiss();
    // finish() ends the whole create-order screen, not only the dialog, so the user leaves the
    // order flow.
    activity.finish();

  }
}
