/*
 * Handles a tap on a History row's delete control. It removes that row's AudioVo from the host
 * fragment's adapter list, stores the removed index in the fragment's deletePosition, and asks the
 * fragment's view model to delete the task by its job uid.
 */
package app.home.fragment;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.model.outrecord.AudioVo;

/** Deletes the transcription task of a History row (the row leaves the list; ShareResultObserver updates it). */
public final class ItemDeleteListener implements View.OnClickListener {
    public final OutRecordViewHolder holder;

    public final AudioVo audio;

    public ItemDeleteListener(OutRecordViewHolder holder, AudioVo audio) {
        this.holder = holder;
        this.audio = audio;
    }

    @Override
    public void onClick(View view) {
        OutRecordListFragment fragment = holder.adapter.host;
        // The row's own task is looked up, so a repeated tap before the list is refreshed finds
        // nothing and deletes no other row's task.
        int position = fragment.getAdapter().getItems().indexOf(audio);
        if (position < 0) {
            return;
        }
        fragment.getAdapter().getItems().remove(position);
        // The index is kept on the fragment because the item has just left the list and can no
        // longer be found with indexOf.
        fragment.deletePosition = position;
        fragment.viewModel.deleteTask(audio.getJobUid());
    }
}
