/*
 * Opens EditRecordActivity for a cloud transcription result when its row is tapped. Unlike the
 * record listener, it sends the audio's job uid under the "job_uid" key and no "id" extra. So the
 * two kinds of row reach the same activity with different extras.
 */
package app.sylerio.adapter;

import android.content.Intent;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.model.outrecord.AudioVo;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

public final class AudioClickListener implements View.OnClickListener {
    public final SearchResultAdapter adapter;
    public final AudioVo audio;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.getContext(), EditRecordActivity.class);
        intent.putExtra("job_uid", this.audio.getJobUid());
        this.adapter.getContext().startActivity(intent);
    }

    public AudioClickListener(SearchResultAdapter adapter, AudioVo audio) {
        this.adapter = adapter;
        this.audio = audio;
    }
}
