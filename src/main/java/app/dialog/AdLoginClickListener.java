/*
 * Click handler for the ad image when the ad type is 100: it opens the phone login screen for a
 * logged-out user, then closes the owning dialog.
 */
package app.dialog;

import android.view.View;

import app.core.ActivityStack;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;

public final class AdLoginClickListener implements View.OnClickListener {
    public final WelcomeAdDialog owner;

    @Override
    public final void onClick(View v) {
        boolean loggedIn = UserInfoManager.Companion.getInstance().isLogin();
        if (!loggedIn) {
            // The activity starts from the dialog's context, and dismissal runs on both paths, so
            // for a logged-in user the click only closes the ad.
            ActivityStack.getInstance().startActivityByClass(owner.getContext(), PhoneLoginActivity.class);
        }

        owner.dismiss();
    }

    public AdLoginClickListener(WelcomeAdDialog owner) {
        this.owner = owner;
    }
}
