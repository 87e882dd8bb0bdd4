/*
 * Pauses an active recording when another activity comes to the front. Only onActivityResumed
 * acts: it logs the resumed class name and compares it with the fully qualified
 * AudioRecorderActivity name. If the names differ and the recorder's paused state is false, it
 * asks the recorder's view model to pause. Every other callback is empty.
 */
package app.ui.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;
import common.util.Logger;
import org.jetbrains.annotations.Nullable;

public final class RecorderLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityResumed(@Nullable Activity activity) {
        Object[] args = new Object[2];
        args[0] = AudioRecorderActivity.getTag(this.activity);
        StringBuilder builder = (new StringBuilder()).append("activity:");

        args[1] = builder.append(activity.getClass().getName()).toString();
        Logger.log(args);
        if (!TextUtils.isEmpty(activity.getClass().getName()) && !TextUtils.equals("com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity", activity.getClass().getName())) {
            Object pausedState = AudioRecorderActivity.getViewModel(this.activity).getPausedState().getValue();

            // The paused state's LiveData value is unboxed here, so it must be non-null by the
            // time another activity resumes; a recording that is already paused is left alone.
            if (!(Boolean)pausedState) {
                AudioRecorderActivity.getViewModel(this.activity).pauseRecording();
            }
        }

    }

    @Override
    public void onActivityStopped(@Nullable Activity activity) {
    }

    @Override
    public void onActivityStarted(@Nullable Activity activity) {
    }

    @Override
    public void onActivityPaused(@Nullable Activity activity) {
    }

    @Override
    public void onActivityDestroyed(@Nullable Activity activity) {
    }

    public RecorderLifecycleCallback(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    public final AudioRecorderActivity activity;

    @Override
    public void onActivityCreated(@Nullable  Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivitySaveInstanceState(@Nullable Activity activity, @Nullable Bundle outState) {

    }
}
