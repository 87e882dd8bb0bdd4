/*
 * Click handler on the create-order screen that sends the user to the system notification settings
 * through a helper and then closes the dialog offering this.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;

import app.ui.base.CommonDialog;
import app.core.NotificationHelper;
import org.jetbrains.annotations.Nullable;

public final class CreateOrderSubmitClickListener implements View.OnClickListener {
  public final CreateOrderActivity activity;
  public final CommonDialog dialog;
  public CreateOrderSubmitClickListener(CreateOrderActivity activity, CommonDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(@Nullable View v) {
    NotificationHelper.openNotificationSettings(activity);
    // Dismissed right after the settings screen is launched, so the dialog is gone when the user
    // comes back.
    dialog.dismiss();
  }
}
