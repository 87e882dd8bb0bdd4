/*
 * Handles a tap on an ad in the welcome dialog. The ad's jump mode decides whether its link opens
 * at once or logged-out users are sent to login first. The dialog then closes in every case.
 */
package app.dialog;

import android.view.View;

import app.core.PageRouter;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.main.Ad;

public final class AdJumpClickListener implements View.OnClickListener {
   public final WelcomeDialog owner;
   public final Ad ad;

   public AdJumpClickListener(WelcomeDialog owner, Ad ad) {
      this.owner = owner;
      this.ad = ad;
   }

   @Override
   public final void onClick(View view) {
      // Mode 1 opens the link without checking login. Any mode other than 1 or 2 opens nothing but
      // still dismisses the dialog.
      if (this.ad.getJumpLogin() == 1) {
         PageRouter.getInstance().navigate(this.owner.getContext(), this.ad.getLinkUrl());
      } else if (this.ad.getJumpLogin() == 2) {
         if (!UserInfoManager.Companion.getInstance().isLogin()) {
            PageRouter.getInstance().openLogin(this.owner.getContext(), this.ad.getLinkUrl(), false);
         } else {
            PageRouter.getInstance().navigate(this.owner.getContext(), this.ad.getLinkUrl());
         }
      }

      this.owner.dismiss();
   }
}
