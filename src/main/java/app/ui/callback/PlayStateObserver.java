/*
 * Keeps the play button and its label in the edit screen in step with playback state. START shows
 * the pause icon, with pause as both content description and label. STOP shows the play icon,
 * labelled play but described as resume. COMPLETE shows the play icon, with play as both
 * description and label. A null state or any other value leaves the views untouched, and each
 * branch looks the views up again by id on the activity.
 */
package app.ui.callback;

import android.widget.ImageButton;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

import androidx.lifecycle.Observer;
import app.viewmodel.PlaybackViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PlayStateObserver<T> implements Observer<PlaybackViewModel.PlaybackState> {
    public final EditRecordActivity activity;

    public PlayStateObserver(EditRecordActivity editRecordActivity) {

        this.activity = editRecordActivity;

    }

    @Override
    public final void onChanged(PlaybackViewModel.PlaybackState playState) {
        // Null is checked first because switching on a null enum reference would throw a
        // NullPointerException.
        if (playState != null) {
            switch (playState) {
                case START:
                    ImageButton imageButton = (ImageButton) this.activity.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.btn_play);
                    // checkNotNullExpressionValue throws a NullPointerException if the layout has
                    // no btn_play view.
                    Intrinsics.checkNotNullExpressionValue((Object) imageButton, "btn_play");
                    imageButton.setContentDescription(this.activity.getResources().getString(R.string.pause));
                    ((ImageButton) this.activity.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.btn_play)).setImageResource(R.drawable.btn_detail_pause);
                    TextView textView = (TextView) this.activity.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.tv_tools_play);
                    Intrinsics.checkNotNullExpressionValue((Object) textView, "tv_tools_play");
                    textView.setText(this.activity.getResources().getString(R.string.pause));
                    break;
                // Here the content description differs from the visible text: accessibility
                // services read resume while the label shows play.
                case STOP:
                    ImageButton imageButton2 = (ImageButton) this.activity.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.btn_play);
                    Intrinsics.checkNotNullExpressionValue((Object) imageButton2, "btn_play");
                    imageButton2.setContentDescription(this.activity.getResources().getString(R.string.resume));
                    ((ImageButton) this.activity.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.btn_play)).setImageResource(R.drawable.btn_detail_play);
                    TextView textView2 = (TextView) this.activity.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.tv_tools_play);
                    Intrinsics.checkNotNullExpressionValue((Object) textView2, "tv_tools_play");
                    textView2.setText(this.activity.getResources().getString(R.string.play));
                    break;
                // Same icon and label as STOP. Only the content description differs, using play
                // instead of resume.
                case COMPLETE:
                    ImageButton imageButton3 = (ImageButton) this.activity.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.btn_play);
                    Intrinsics.checkNotNullExpressionValue((Object) imageButton3, "btn_play");
                    imageButton3.setContentDescription(this.activity.getResources().getString(R.string.play));
                    ((ImageButton) this.activity.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.btn_play)).setImageResource(R.drawable.btn_detail_play);
                    TextView textView3 = (TextView) this.activity.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.tv_tools_play);
                    Intrinsics.checkNotNullExpressionValue((Object) textView3, "tv_tools_play");
                    textView3.setText(this.activity.getResources().getString(R.string.play));
                    break;
                default:
                    break;
            }
        }
    }
}
