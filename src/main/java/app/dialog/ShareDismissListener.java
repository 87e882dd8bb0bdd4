/*
 * Dismisses the owning LocalShareClickListener's dialog when clicked and takes no other action on
 * the tap.
 */
package app.dialog;

import android.view.View;

public final class ShareDismissListener implements View.OnClickListener {
   public final LocalShareClickListener owner;

   public ShareDismissListener(LocalShareClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      this.owner.dialog.dismiss();
   }
}
