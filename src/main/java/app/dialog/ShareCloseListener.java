/*
 * On click, closes the dialog reached through the owning LocalShareClickListener's dialog field
 * and does nothing else.
 */
package app.dialog;

import android.view.View;

public final class ShareCloseListener implements View.OnClickListener {
   public final LocalShareClickListener owner;

   public ShareCloseListener(LocalShareClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      this.owner.dialog.dismiss();
   }
}
