/*
 * Watches text edits in EditRecordActivity. Only beforeTextChanged has an effect: it hands start,
 * count and after to onBeforeTextChanged, so the activity gets the span about to be replaced. The
 * other two callbacks only log.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

import common.util.Logger;
import org.jetbrains.annotations.Nullable;

public final class EditTextWatcher implements TextWatcher {
    public final EditRecordActivity activity;

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        Logger.debug(new Object[]{EditRecordActivity.getTag(activity), "afterTextChan)"});
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
        EditRecordActivity.onBeforeTextChanged(activity,start, count, after);
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        // Logs the change span; typing one character at index 4 gives start 4, before 0, count 1.
        Logger.debug(new Object[]{EditRecordActivity.getTag(activity), "onTextChanged=s: , start: " + start + ",before:" + before + " count: " + count + ")"});
    }

    public EditTextWatcher(EditRecordActivity activity) {
        this.activity = activity;
    }
}
