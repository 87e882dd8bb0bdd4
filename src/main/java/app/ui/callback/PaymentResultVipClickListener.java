/*
 * Click handler on the payment result screen. It records a goto_my_vip analytics event, then asks
 * UserInfoManager to reload user info from the server. The answer goes to a
 * PaymentResultUserInfoListener built around this listener.
 */
package app.ui.callback;

import android.view.View;

import app.core.UmengAnalytics;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.PaymentResultActivity;

public final class PaymentResultVipClickListener implements View.OnClickListener {

   public final PaymentResultActivity activity;

   public PaymentResultVipClickListener(PaymentResultActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      UmengAnalytics.INSTANCE.trackEvent("goto_my_vip", activity);

      UserInfoManager.Companion.getInstance().updateUserInfoFromServer(new PaymentResultUserInfoListener(this));
   }
}
