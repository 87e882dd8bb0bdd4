/*
 * Opens EditRecordActivity for one speech-recognition record when its row is tapped. It passes the
 * record's id as a long extra named "id". The adapter's context is used both to build the intent
 * and to start the activity.
 */
package app.sylerio.adapter;

import android.content.Intent;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

public final class AsrRecordClickListener implements View.OnClickListener {
    public final SearchResultAdapter adapter;
    public final AsrRecord asrRecord;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.getContext(), EditRecordActivity.class);
        // The id must not be null, because unboxing a null Long throws NullPointerException.
        Long l = this.asrRecord.getId();
        intent.putExtra("id", l.longValue());
        this.adapter.getContext().startActivity(intent);
    }

    public AsrRecordClickListener(SearchResultAdapter adapter, AsrRecord asrRecord) {
        this.adapter = adapter;
        this.asrRecord = asrRecord;
    }
}
