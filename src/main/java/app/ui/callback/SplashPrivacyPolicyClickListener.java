/*
 * Opens WebviewActivity for the privacy policy when clicked. The title and the policy URL come
 * from string resources and are passed in a bundle.
 */
package app.ui.callback;

import android.os.Bundle;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.WebviewActivity;

public final class SplashPrivacyPolicyClickListener implements View.OnClickListener {

    public final SplashActivity activity;

    public SplashPrivacyPolicyClickListener(final SplashActivity activity) {
        this.activity = activity;
    }


    public final void onClick(View it) {
        Bundle bundle1 = new Bundle();
        // The title and url keys are how the bundle carries both strings to the opened activity.
        bundle1.putString("title", activity.getResources().getString(R.string.privacy_policy));
        bundle1.putString("url",
                activity.getResources().getString(com.velvalia.mtlangselector.R.string.privacy_policy_url));
        activity.openActivity(WebviewActivity.class, bundle1);
        return;
    }
}
