/*
 * Clickable privacy policy link in the login screen's text. It draws without an underline and,
 * when tapped, opens WebviewActivity through the login activity with a bundle carrying a title and
 * a url from string resources.
 */
package app.ui.callback;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.WebviewActivity;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final PhoneLoginActivity activity;

    @Override
    public void updateDrawState(@NotNull TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // super is not called, so the default ClickableSpan link colour is not applied either. The
        // only change made is the underline, which is turned off.
        textPaint.setUnderlineText(false);
    }

    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        Bundle bundle = new Bundle();
        bundle.putString("title", this.activity.getResources().getString(R.string.privacy_policy));
        // The url string comes from the mtlangselector module's resources, not the app's own R.
        bundle.putString("url", this.activity.getResources().getString(com.velvalia.mtlangselector.R.string.privacy_policy_url));
        PhoneLoginActivity.launchActivity(this.activity, WebviewActivity.class, bundle);
    }

    public PrivacyPolicySpan(PhoneLoginActivity phoneLoginActivity) {
        this.activity = phoneLoginActivity;
    }
}
