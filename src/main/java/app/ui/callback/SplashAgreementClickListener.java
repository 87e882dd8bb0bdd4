/*
 * Opens the user agreement page from the splash screen. It builds a Bundle with the localized
 * title and the agreement URL from the language-selector module's resources, then starts
 * WebviewActivity through the activity's own openActivity.
 */
package app.ui.callback;

import android.os.Bundle;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.WebviewActivity;

public final class SplashAgreementClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashAgreementClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Built fresh on each click, with the same title and url keys used by the login screen's
        // agreement and privacy spans.
        Bundle bundle = new Bundle();
        bundle.putString("title", activity.getResources().getString(R.string.user_agreement));
        bundle.putString("url", activity.getResources().getString(com.velvalia.mtlangselector.R.string.user_agreement_url));
        activity.openActivity(WebviewActivity.class, bundle);
    }
}
