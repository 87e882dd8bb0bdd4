/*
 * Cancel button of the share dialog: it reports false to the optional result callback, then
 * dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import app.ui.util.SimpleCallBack;

public final class CancelClickListener2 implements View.OnClickListener {
   public final ShareDialog dialog;

   public CancelClickListener2(ShareDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // The callback is nullable and may never have been set, so it is checked before reporting.
      SimpleCallBack<Boolean> callback = this.dialog.getCallback();
      if (callback != null) {
         callback.onResult(false);
      }

      this.dialog.dismiss();
   }
}
