/*
 * Click handler that closes the order screen by finishing its activity, with no other cleanup done
 * here.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;

public final class CreateOrderCloseListener implements View.OnClickListener {

   public final CreateOrderActivity activity;

   public CreateOrderCloseListener(CreateOrderActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.finish();
   }
}
