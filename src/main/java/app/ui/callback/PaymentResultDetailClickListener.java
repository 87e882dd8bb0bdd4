/*
 * Opens the detail for the confirmed order result through the payment result activity's
 * showOrderDetail. The activity and the order data are fixed at construction, so every click shows
 * the order the listener was built with.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderResultData;
import com.velvalia.aicloud_speech_transcriber.view.activity.PaymentResultActivity;

public final class PaymentResultDetailClickListener implements View.OnClickListener {
   public final PaymentResultActivity activity;
   public final ConfirmOrderResultData order;

   @Override
   public final void onClick(View view) {
      PaymentResultActivity.showOrderDetail(this.activity, this.order);
   }

   public PaymentResultDetailClickListener(PaymentResultActivity activity, ConfirmOrderResultData order) {
      this.activity = activity;
      this.order = order;
   }
}
