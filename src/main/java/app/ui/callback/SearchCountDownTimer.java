/*
 * Performs the record search when the countdown finishes; ticks do nothing. On finish it reads the
 * activity's current search text. If that text is non-empty, it marks the next request as a first
 * request and searches for that text. Empty text does nothing.
 */
package app.ui.callback;

import android.content.Context;
import android.text.TextUtils;

import com.velvalia.aicloud_speech_transcriber.view.activity.RecordListSearchActivity;

import app.ui.base2.DefaultCountDownTimer;
import common.util.Logger;

public final class SearchCountDownTimer extends DefaultCountDownTimer {
    public final RecordListSearchActivity activity;

    @Override
    public void onTick(long millisUntilFinished) {
    }

    public SearchCountDownTimer(RecordListSearchActivity activity, Context context, long millisInFuture, long countDownInterval) {
        super(context, millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Logger.debug(RecordListSearchActivity.accessTag(activity), "onFinish");
        // The text is read when the countdown finishes, not when it starts, so the latest text is
        // what gets searched.
        if (!TextUtils.isEmpty(RecordListSearchActivity.accessSearchText(activity))) {
            // The first-request flag is set before the search is started, so it is already in
            // place when the search runs.
            RecordListSearchActivity.accessSetFirstRequest(activity, true);
            RecordListSearchActivity.accessPerformSearch(this.activity, RecordListSearchActivity.accessSearchText(activity));
        }
    }
}
