/*
 * Click handler that closes the order-name edit dialog of the create-order activity, fetched
 * through its static accessor on each click; the clicked view is not read.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;

import org.jetbrains.annotations.Nullable;

public final class CreateOrderCloseListener2 implements View.OnClickListener {
  public final CreateOrderActivity activity;

  public CreateOrderCloseListener2(CreateOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(@Nullable View v) {
    CreateOrderActivity.getOrderNameEditDialog(activity).dismiss();
  }
}
