/*
 * Handles a record-start response by either starting a new recording or resuming one, chosen by
 * whether the response's start time is zero. Both paths go through the activity's
 * AsrRecordsViewModel with the application context and the response's session id. A zero start
 * time also locks the scene and language buttons, hides the scene button, shows the save view and
 * starts the wave animation. A nonzero start time only locks the language button, and stores that
 * time on the view model before resuming.
 */
package app.ui.callback;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;
import com.velvalia.common.ui.voiceview.RecognitionProgressView;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStartRsp;

import app.viewmodel.AsrRecordsViewModel;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import com.velvalia.aicloud_speech_transcriber.R;

public final class AudioRecorderStartObserver<T> implements Observer<RecordStartRsp> {

    /**
     * Activity whose views and view model every response updates; it is set once in the
     * constructor.
     */
    public final AudioRecorderActivity activity;

    @Override
    public final void onChanged(RecordStartRsp start) {
        Intrinsics.checkNotNullExpressionValue(start, "it");
        // Zero means a fresh start: for example, a startTime of 0 takes this branch, while 1500
        // goes to the resume branch.
        if (start.getStartTime() == 0) {
            AsrRecordsViewModel viewModel = AudioRecorderActivity.getViewModel(activity);
            Context applicationContext = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            // start time left to its default value (mask 4)
            AsrRecordsViewModel.startRecording$default(viewModel, applicationContext, start.getSessionId(), 0L, 4, null);
            // The scene button is made both unclickable and invisible, so it can no longer be
            // pressed while recording.
            Button btn_select_scene = (Button) activity.findViewById(
                    R.id.btn_select_scene);
            Intrinsics.checkNotNullExpressionValue(btn_select_scene, "btn_select_scene");
            btn_select_scene.setClickable(false);
            Button btn_select_scene2 = (Button) activity.findViewById(
                    R.id.btn_select_scene);
            Intrinsics.checkNotNullExpressionValue(btn_select_scene2, "btn_select_scene");
            btn_select_scene2.setVisibility(View.INVISIBLE);
            Button tv_asr_lan = (Button) activity.findViewById(R.id.tv_asr_lan);
            Intrinsics.checkNotNullExpressionValue(tv_asr_lan, "tv_asr_lan");
            tv_asr_lan.setClickable(false);
            TextView tv_save = (TextView) activity.findViewById(R.id.tv_save);
            Intrinsics.checkNotNullExpressionValue(tv_save, "tv_save");
            tv_save.setVisibility(View.VISIBLE);
            ((RecognitionProgressView) activity.findViewById(R.id.voice_wave)).onBeginningOfSpeech();
        } else {
            Button tv_asr_lan2 = (Button) activity.findViewById(R.id.tv_asr_lan);
            Intrinsics.checkNotNullExpressionValue(tv_asr_lan2, "tv_asr_lan");
            tv_asr_lan2.setClickable(false);
            // The start time is stored before resumeRecording runs, so the view model already
            // holds it when resuming from the response's start value.
            AudioRecorderActivity.getViewModel(activity).setStartTime(start.getStartTime());
            AsrRecordsViewModel viewModel2 = AudioRecorderActivity.getViewModel(activity);
            Context applicationContext2 = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
            viewModel2.resumeRecording(applicationContext2, start.getSessionId(), start.getStart());
        }
    }

    public AudioRecorderStartObserver(final AudioRecorderActivity activity) {
        this.activity = activity;
    }
}
