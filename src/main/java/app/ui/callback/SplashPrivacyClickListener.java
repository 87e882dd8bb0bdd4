/*
 * Opens the privacy policy in WebviewActivity when clicked. A Bundle carries the title under
 * "title" and the page address under "url". Both come from string resources, the address from the
 * mtlangselector module's resources.
 */
package app.ui.callback;

import android.os.Bundle;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.WebviewActivity;

public final class SplashPrivacyClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashPrivacyClickListener(SplashActivity context) {
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", activity.getResources().getString(R.string.privacy_policy));
        bundle.putString("url", activity.getResources().getString(com.velvalia.mtlangselector.R.string.privacy_policy_url));
        activity.openActivity(WebviewActivity.class, bundle);
    }
}
