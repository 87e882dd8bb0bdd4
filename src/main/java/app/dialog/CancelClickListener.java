/*
 * Closes the list dialog when its bottom button is tapped; ListDialog.initDialog attaches it
 * there.
 */
package app.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
   public final ListDialog dialog;

   @Override
   public final void onClick(View it) {
      this.dialog.dismiss();
   }

   public CancelClickListener(ListDialog dialog) {
      this.dialog = dialog;
   }
}
