/*
 * Updates the recorder screen's controls when a boolean recording state changes. True hides the
 * save label, shows the scene button and sets the label text to the stop string. False hides the
 * scene button and makes the language button clickable again. If the view model still reports a
 * connection, false also shows a toast, disconnects, reconnects and restarts recording.
 */
package app.ui.callback;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;
import app.viewmodel.AsrRecordsViewModel;
import app.common.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AudioRecorderStateObserver<T> implements Observer<Boolean> {
    public final AudioRecorderActivity activity;

    public AudioRecorderStateObserver(AudioRecorderActivity audioRecorderActivity) {
        this.activity = audioRecorderActivity;
    }

    @Override
    public final void onChanged(Boolean it) {
        // A null value fails this check with an exception before it is unboxed.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        if (it) {
            TextView tvSave = activity.findViewById(R.id.tv_save);
            Intrinsics.checkExpressionValueIsNotNull(tvSave, "tv_save");
            tvSave.setVisibility(View.INVISIBLE);

            Button btnScene = activity.findViewById(R.id.btn_select_scene);
            Intrinsics.checkExpressionValueIsNotNull(btnScene, "btn_select_scene");
            btnScene.setVisibility(View.VISIBLE);

            TextView tvSave1 = activity.findViewById(R.id.tv_save);
            Intrinsics.checkExpressionValueIsNotNull(tvSave1, "tv_save");
            tvSave1.setText(activity.getString(R.string.pen_asr_stop));
        } else {
            Button btnScene1 = activity.findViewById(R.id.btn_select_scene);
            Intrinsics.checkExpressionValueIsNotNull(btnScene1, "btn_select_scene");
            btnScene1.setVisibility(View.INVISIBLE);

            Button tvLan = activity.findViewById(R.id.tv_asr_lan);
            Intrinsics.checkExpressionValueIsNotNull(tvLan, "tv_asr_lan");
            tvLan.setClickable(true);

            // The connection counts as live if the connect state LiveData holds true or
            // isConnected returns true. A null LiveData value counts as not connected.
            if ((AudioRecorderActivity.getViewModel(activity).getConnectState().getValue() != null && AudioRecorderActivity.getViewModel(activity).getConnectState().getValue() == true) || AudioRecorderActivity.getViewModel(activity).isConnected()) {
                ToastUtils.showShort(activity, com.velvalia.mtlangselector.R.string.connect_miss);
                // Disconnects first, so the connect call below starts a new connection from the
                // application context rather than the activity.
                AudioRecorderActivity.getViewModel(activity).disconnect();
                AsrRecordsViewModel callbackImpl = AudioRecorderActivity.getViewModel(activity);
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
                // Calls connect through its Kotlin default-argument helper, passing the
                // application context.
                AsrRecordsViewModel.connect$default(callbackImpl, applicationContext, false, 2, null);
                AudioRecorderActivity.restartRecording(activity);
            }
        }
    }
}
