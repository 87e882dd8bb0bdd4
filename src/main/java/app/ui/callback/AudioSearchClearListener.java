/*
 * Clears the audio search box on click: the box loses focus and its query is emptied.
 */
package app.ui.callback;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioTransActivity;

import org.jetbrains.annotations.Nullable;
import com.velvalia.aicloud_speech_transcriber.R;

/**
 *  AudioTransActivity 点击清空搜索框
 */
public final class AudioSearchClearListener implements View.OnClickListener {
    public final AudioTransActivity activity;

    public AudioSearchClearListener(AudioTransActivity audioTransActivity) {
        this.activity = audioTransActivity;
    }

    /**
     * setQuery is called with false, so the box is emptied without submitting, and no search runs
     * for the empty text.
     */
    @Override
    public void onClick(@Nullable View view) {
        ((SearchView) activity.findViewById(R.id.sv_audio)).clearFocus();
        ((SearchView) activity.findViewById(R.id.sv_audio)).setQuery("", false);
    }
}
