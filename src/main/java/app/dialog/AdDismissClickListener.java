/*
 * Click handler that only dismisses its owning WelcomeAdDialog; showAd attaches it to the ad image
 * when the ad type is 101.
 */
package app.dialog;

import android.view.View;

public final class AdDismissClickListener  implements View.OnClickListener {
    public final WelcomeAdDialog owner;

    @Override
    public final void onClick(View v) {
        this.owner.dismiss();
    }

    public AdDismissClickListener(WelcomeAdDialog owner) {
        this.owner = owner;
    }
}
