/*
 * Handles the Next button on the record editing screen: it records an analytics event named
 * edit_record_next with the activity, then moves the activity on to its next step.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

import app.core.UmengAnalytics;

public final class EditRecordNextClickListener implements View.OnClickListener {

    public final EditRecordActivity activity;

    public EditRecordNextClickListener(final EditRecordActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(final View view)
    {
        UmengAnalytics.INSTANCE.trackEvent("edit_record_next", activity);
        EditRecordActivity.goToNextStep(activity);
    }
}
