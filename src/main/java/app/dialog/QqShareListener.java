/*
 * Shares the file at ShareDialog's static path to QQ. It logs a "qq_share" analytics event, passes
 * the file to ShareHelper, then dismisses the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.core.ShareHelper;
import app.core.UmengAnalytics;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class QqShareListener implements View.OnClickListener {
   public final ShareDialog dialog;

   public QqShareListener(ShareDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      UmengAnalytics analytics = UmengAnalytics.INSTANCE;
      Context context = this.dialog.getContext();
      // The context is null when the fragment is not attached. That case throws a
      // NullPointerException before anything is logged or shared.
      if (context != null) {
         Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
         analytics.trackEvent("qq_share", context);
         // The path is static state set by newInstance, so it holds whatever the most recently
         // created ShareDialog was given.
         File file = new File(ShareDialog.Companion.getPath());
         ShareHelper.shareToQq(this.dialog.getContext(), file);
         this.dialog.dismiss();
      } else {
         Intrinsics.throwNpe();
         throw null;
      }
   }
}
