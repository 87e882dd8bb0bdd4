/*
 * Click handler that dismisses the WelcomeAdDialog it was built with; that dialog attaches it to
 * its close icon.
 */
package app.dialog;

import android.view.View;

public final class AdCloseClickListener implements View.OnClickListener {
    public final WelcomeAdDialog owner;

    @Override
    public final void onClick(View v) {
        this.owner.dismiss();
    }

    public AdCloseClickListener(WelcomeAdDialog owner) {
        this.owner = owner;
    }
}
