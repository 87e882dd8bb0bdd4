/*
 * Opens the user agreement in WebviewActivity on click, the same way the privacy link does. The
 * Bundle holds the title under "title" and the agreement address under "url". The address string
 * comes from the mtlangselector module's resources.
 */
package app.ui.callback;

import android.os.Bundle;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.WebviewActivity;

public final class SplashUserAgreementClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashUserAgreementClickListener(SplashActivity context) {
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", activity.getResources().getString(R.string.user_agreement));
        bundle.putString("url", activity.getResources().getString(com.velvalia.mtlangselector.R.string.user_agreement_url));
        activity.openActivity(WebviewActivity.class, bundle);
    }
}
