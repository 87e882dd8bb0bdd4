/*
 * Dismisses its stored common dialog on any click; onClick is final and never uses the view
 * argument.
 */
package app.ui.callback;

import android.view.View;

import app.ui.base.CommonDialog;

public final class DialogDismissClickListener22 implements View.OnClickListener {
  public final CommonDialog dialog;

  public DialogDismissClickListener22(CommonDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
  }
}
