package app.home.fragment;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.model.outrecord.AudioVo;

/** Deletes the transcription task of a History row (the row leaves the list; ShareResultObserver updates it). */
public final class ItemDeleteListener implements View.OnClickListener {
    public final OutRecordViewHolder holder;

    public ItemDeleteListener(OutRecordViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        OutRecordListFragment fragment = holder.adapter.host;
        // Read at click time, because the row's position can change after it is bound.
        int position = holder.getAdapterPosition();
        // The row leaves the list before the task is deleted. deletePosition records where it was.
        AudioVo item = (AudioVo) fragment.getAdapter().getItems().remove(position);
        fragment.deletePosition = position;
        fragment.viewModel.deleteTask(item.getJobUid());
    }
}
