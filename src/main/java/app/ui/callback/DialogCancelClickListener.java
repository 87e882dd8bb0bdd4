/*
 * Cancel-button click handler that only dismisses the given edit-text dialog, without reading its
 * text.
 */
package app.ui.callback;

import android.view.View;

import app.dialog.EditTextDialog;
import org.jetbrains.annotations.Nullable;

public final class DialogCancelClickListener implements View.OnClickListener {
  public final EditTextDialog dialog;

  public DialogCancelClickListener(EditTextDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(@Nullable View v) {
    dialog.dismiss();
  }
}
