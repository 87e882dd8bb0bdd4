/*
 * Clickable span in the login screen's text that opens the privacy policy in WebviewActivity. A
 * Bundle carries the localized title and the policy URL, which comes from the language-selector
 * module's resources. The linked text is also drawn without an underline.
 */
package app.ui.callback;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.PwdLoginActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.WebviewActivity;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PrivacyPolicySpan2 extends ClickableSpan {
    public final PwdLoginActivity activity;

    public PrivacyPolicySpan2(PwdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NotNull View widget) {
        Intrinsics.checkParameterIsNotNull(widget, "widget");
        Bundle bundle = new Bundle();
        bundle.putString("title", activity.getResources().getString(R.string.privacy_policy));
        // The URL string comes from a different R class than the title, so each resource set must
        // define its string.
        bundle.putString("url", activity.getResources().getString(com.velvalia.mtlangselector.R.string.privacy_policy_url));
        PwdLoginActivity.openActivity(activity, WebviewActivity.class, bundle);
    }

    @Override
    public void updateDrawState(@NotNull TextPaint ds) {
        Intrinsics.checkParameterIsNotNull(ds, "ds");
        // super.updateDrawState is not called, so the default link colour is not applied either;
        // the text keeps the paint colour it already had.
        ds.setUnderlineText(false);
    }
}
