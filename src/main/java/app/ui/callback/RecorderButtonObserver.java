/*
 * Applies the recording flag of AudioRecorderActivity to its controls. True means recording: pause
 * text and icon, a recording start, refreshed views, a locked and hidden scene button and a
 * visible save label. False shows resume text and icon, then pauses recording. Both cases read the
 * pen-connection LiveData, which must already hold a value, since null throws
 * NullPointerException.
 */
package app.ui.callback;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class RecorderButtonObserver<T> implements Observer<Boolean> {

    public final AudioRecorderActivity activity;

    @Override
    public final void onChanged(Boolean it) {
        TextView buttonText = (TextView) activity.findViewById(R.id.tv_recorder_btn_text);
        Intrinsics.checkNotNullExpressionValue(buttonText, "tv_recorder_btn_text");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The flag is unboxed; a null flag has already thrown at the check above.
        buttonText.setText(it?activity.getResources().getString(R.string.pause):activity.getResources().getString(R.string.resume));
        ((ImageButton) activity.findViewById(R.id.iv_recorder)).setImageResource(it.booleanValue() ? R.drawable.ic_btn_pause : R.drawable.ic_btn_continue);

        if (it.booleanValue()) {
            // onRecordStart runs before the views are refreshed.
            AudioRecorderActivity.onRecordStart(activity);
            AudioRecorderActivity.refreshRecordViews(activity);
            Boolean isPenConnect = AudioRecorderActivity.getAudioRecorderViewModel(activity).isPenConnect().getValue();
            if (isPenConnect == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Without a pen the save label appears; with a pen the language button stops taking
            // clicks instead.
            if (!isPenConnect.booleanValue()) {
                TextView saveText = (TextView) activity.findViewById(R.id.tv_save);
                Intrinsics.checkNotNullExpressionValue(saveText, "tv_save");
                saveText.setVisibility(View.VISIBLE);
            } else {
                Button languageButton = (Button) activity.findViewById(R.id.tv_asr_lan);
                Intrinsics.checkNotNullExpressionValue(languageButton, "tv_asr_lan");
                languageButton.setClickable(false);
            }
            // The same scene button is looked up twice: first made unclickable, then INVISIBLE,
            // which keeps its layout space.
            Button sceneButton = (Button) activity.findViewById(R.id.btn_select_scene);
            Intrinsics.checkNotNullExpressionValue(sceneButton, "btn_select_scene");
            sceneButton.setClickable(false);
            Button hiddenSceneButton = (Button) activity.findViewById(R.id.btn_select_scene);
            Intrinsics.checkNotNullExpressionValue(hiddenSceneButton, "btn_select_scene");
            hiddenSceneButton.setVisibility(View.INVISIBLE);
            // The save label ends up visible whether or not a pen is connected.
            TextView shownSaveText = (TextView) activity.findViewById(R.id.tv_save);
            Intrinsics.checkNotNullExpressionValue(shownSaveText, "tv_save");
            shownSaveText.setVisibility(View.VISIBLE);
        } else {
            Boolean isPenConnect = AudioRecorderActivity.getAudioRecorderViewModel(activity).isPenConnect().getValue();
            if (isPenConnect == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Intrinsics.checkNotNullExpressionValue(isPenConnect, "audioRecorderViewModel.isPenConnect.value!!");
            // On pause, the save label is hidden only with a pen connected; without one it stays
            // as it was.
            if (isPenConnect.booleanValue()) {
                TextView hiddenSaveText = (TextView) activity.findViewById(R.id.tv_save);
                Intrinsics.checkNotNullExpressionValue(hiddenSaveText, "tv_save");
                hiddenSaveText.setVisibility(View.INVISIBLE);
            }

            // onRecordPause runs after the view updates.
            AudioRecorderActivity.onRecordPause(activity);
        }

    }

    public RecorderButtonObserver(AudioRecorderActivity activity) {
        this.activity = activity;
    }
}
