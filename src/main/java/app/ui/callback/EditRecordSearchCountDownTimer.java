/*
 * Runs a delayed search on the record search screen. When the countdown finishes and the search
 * box shows text, it marks the next request as a first request and searches that text at once.
 * Ticks do nothing.
 */
package app.ui.callback;

import android.content.Context;
import android.text.TextUtils;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordSearchActivity;

import app.ui.base2.DefaultCountDownTimer;
import common.util.Logger;

/**
 *  EditRecordSearchActivity链接创建计时器
 */
public final class EditRecordSearchCountDownTimer extends DefaultCountDownTimer {
    public final EditRecordSearchActivity activity;

    public EditRecordSearchCountDownTimer(EditRecordSearchActivity editRecordSearchActivity, Context context, long j, long j2) {
        super(context, j, j2);
        this.activity = editRecordSearchActivity;
    }

    @Override
    public void onTick(long j) {
    }

    @Override
    public void onFinish() {
        Logger.log(EditRecordSearchActivity.getLogTag(activity), "onFinish");
        // Empty or null text skips the search, so a box cleared before the timer ends runs no
        // query.
        if (!TextUtils.isEmpty(EditRecordSearchActivity.getCurrentShowText(activity))) {
            EditRecordSearchActivity.setFirstRequest(activity, true);
            EditRecordSearchActivity editRecordSearchActivity = activity;
            EditRecordSearchActivity.immediatelySearch(editRecordSearchActivity, EditRecordSearchActivity.getCurrentShowText(editRecordSearchActivity));
        }
    }
}
