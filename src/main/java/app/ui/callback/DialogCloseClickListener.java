/*
 * Click handler that dismisses the common dialog passed in at construction; the clicked view is
 * ignored.
 */
package app.ui.callback;

import android.view.View;

import app.ui.base.CommonDialog;

public final class DialogCloseClickListener implements View.OnClickListener {
  public final CommonDialog dialog;

  public DialogCloseClickListener(CommonDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    this.dialog.dismiss();
  }
}
