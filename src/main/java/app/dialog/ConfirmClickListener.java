/*
 * Forwards a confirm tap to MTLangDialog.onConfirmClicked, which compares both spinner positions
 * and then notifies the language listener.
 */
package app.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
   public final MTLangDialog dialog;

   @Override
   public final void onClick(View it) {
      MTLangDialog.onConfirmClicked(this.dialog);
   }

   public ConfirmClickListener(MTLangDialog dialog) {
      this.dialog = dialog;
   }
}
