/*
 * Closes the welcome dialog on a tap, whichever view was clicked, and does nothing else.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
   public final WelcomeDialog dialog;

   public DismissClickListener(WelcomeDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
