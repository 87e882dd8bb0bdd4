/*
 * Click handler whose only action is dismissing the common dialog it was built with; the view may
 * be null and is never read.
 */
package app.ui.callback;

import android.view.View;

import app.ui.base.CommonDialog;
import org.jetbrains.annotations.Nullable;

public final class DialogDismissClickListener2 implements View.OnClickListener {

  public final CommonDialog dialog;

  public DialogDismissClickListener2(CommonDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(@Nullable View v) {
    dialog.dismiss();
  }
}
