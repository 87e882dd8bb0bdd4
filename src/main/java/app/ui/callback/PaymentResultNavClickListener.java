/*
 * Navigates away from the payment result screen and closes it. When the screen reports a
 * duration-card purchase, it opens the order payment screen with the shared bundle; otherwise it
 * opens the duration-card screen with no bundle.
 */
package app.ui.callback;

import android.os.Bundle;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.MyDurationCardActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderPaymentActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.PaymentResultActivity;

public final class PaymentResultNavClickListener implements View.OnClickListener {
   public final PaymentResultActivity activity;
   public final Bundle bundle;

   @Override
   public final void onClick(View view) {
      if (PaymentResultActivity.isDurationCardBuy(this.activity)) {
         // The bundle is changed in place, so the caller's bundle object also carries the 0
         // afterward.
         this.bundle.putInt("duration_card_buy", 0);
         PaymentResultActivity.navigateTo(this.activity, OrderPaymentActivity.class, this.bundle);
         // In both branches, finish follows the navigation call, so the result screen is closed
         // once the next screen has been started.
         this.activity.finish();
      } else {
         PaymentResultActivity.navigateTo(this.activity, MyDurationCardActivity.class);
         this.activity.finish();
      }
   
   }

   public PaymentResultNavClickListener(PaymentResultActivity activity, Bundle bundle) {
      this.activity = activity;
      this.bundle = bundle;
   }
}
