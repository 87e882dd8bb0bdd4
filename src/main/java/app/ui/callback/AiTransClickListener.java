/*
 * Opens the translation screen when an AI laboratory feature row is tapped, after recording an
 * analytics event. Taps that FastClickGuard reports as too quick are ignored.
 */
package app.ui.callback;

import android.view.View;

import app.core.ActivityStack;
import app.core.UmengAnalytics;
import com.velvalia.aicloud_speech_transcriber.view.activity.AiLaboratoryActivity;
import com.velvalia.hcicloud_translater.TranslateActivity;
import app.common.util.FastClickGuard;

public final class AiTransClickListener implements View.OnClickListener {

    /**
     * Observer that created this listener. Only its activity is used, to supply the context.
     */
    public final AiLaboratoryFeatureObserver owner;

    public AiTransClickListener(AiLaboratoryFeatureObserver aiLaboratoryFeatureObserver) {
        this.owner = aiLaboratoryFeatureObserver;
    }

    @Override
    public final void onClick(View v) {
        if (FastClickGuard.isFastClick()) {
            return;
        }

        UmengAnalytics.INSTANCE.trackEvent("ai_laboratory_trans", AiLaboratoryActivity.getContext(owner.activity));

        ActivityStack.getInstance().startActivityByClass(AiLaboratoryActivity.getContext(owner.activity), TranslateActivity.class);
    }
}
