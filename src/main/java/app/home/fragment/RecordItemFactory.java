/*
 * Item factory for the record list that makes RecordViewHolder rows inflated from asr_record_item.
 */
package app.home.fragment;

import android.view.ViewGroup;

import app.text.adapter.BaseViewHolder;
import app.text.adapter.ItemViewFactory;

import com.velvalia.aicloud_speech_transcriber.view.fragment.AsrRecordListFragment;

import com.velvalia.aicloud_speech_transcriber.R;

import org.jetbrains.annotations.NotNull;

public final class RecordItemFactory implements ItemViewFactory {
    @NotNull
    @Override
    public BaseViewHolder<?> createViewHolder(@NotNull ViewGroup parent) {
        // parent is passed twice: once to be stored on the holder, once with the layout id as the
        // inflation parent.
        return new RecordViewHolder(this, parent, parent, R.layout.asr_record_item);
    }

    @Override
    public boolean matches(int pos, @NotNull Object o) {
        // True for every position and item, so this factory claims all rows.
        return true;
    }

    public final AsrRecordListFragment fragment;

    public RecordItemFactory(AsrRecordListFragment host) {
        this.fragment = host;
    }
}
