/*
 * Writes each timer string emitted to this observer into the tv_timer view unchanged, looking up
 * the view again on each emission.
 */
package app.ui.callback;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;
import com.velvalia.aicloud_speech_transcriber.R;


public final class RecordTimerObserver<T> implements Observer<String> {
    public final AudioRecorderActivity activity;

    @Override
    public final void onChanged(String it) {
        TextView tv_timer = activity.findViewById(R.id.tv_timer);
        tv_timer.setText(it);
    }

    public RecordTimerObserver(AudioRecorderActivity activity) {
        this.activity = activity;
    }
}
