/*
 * Shares the file at ShareDialog's static path to WeChat. It logs a "wechat_share" analytics
 * event, passes the file to ShareHelper, then closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.core.ShareHelper;
import app.core.UmengAnalytics;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class WechatShareListener implements View.OnClickListener {
   public final ShareDialog dialog;

   public WechatShareListener(ShareDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      UmengAnalytics analytics = UmengAnalytics.INSTANCE;
      Context context = this.dialog.getContext();
      // A detached fragment returns a null context. That branch throws a NullPointerException, so
      // nothing is tracked or shared.
      if (context != null) {
         Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
         analytics.trackEvent("wechat_share", context);
         // The static path comes from the latest newInstance call and is not tied to this dialog
         // instance.
         File file = new File(ShareDialog.Companion.getPath());
         ShareHelper.shareToWechat(this.dialog.getContext(), file);
         this.dialog.dismiss();
      } else {
         Intrinsics.throwNpe();
         throw null;
      }
   }
}
