package app.sylerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;

import java.util.List;

import app.support.TimeFormatter;
import me.rosuh.filepicker.bean.FileItemBeanImpl;

/** The audio files of the import screen; a row plays the file, its action button orders the transcription. */
public final class AudioFileListAdapter extends RecyclerView.Adapter<AudioFileListAdapter.Holder> {
    private final Context context;
    private final ItemActionCallback itemActionCallback;
    /**
     * allItems is the full list and filteredItems the shown one; update points both at the same
     * list.
     */
    public List<FileItemBeanImpl> allItems;
    public List<FileItemBeanImpl> filteredItems;

    public AudioFileListAdapter(Context context, ItemActionCallback itemActionCallback) {
        this.context = context;
        this.itemActionCallback = itemActionCallback;
    }

    public static ItemActionCallback getItemActionCallback(AudioFileListAdapter adapter) {
        return adapter.itemActionCallback;
    }

    /**
     * Nothing here notifies the RecyclerView; the caller has to refresh after updating.
     */
    public void update(List<FileItemBeanImpl> list) {
        allItems = list;
        filteredItems = list;
    }

    public void filter(String text) {
        // Does nothing before the first update, and a null text filters as the empty string.
        if (allItems != null) new FileNameFilter(this).performFiltering(text == null ? "" : text);
    }

    public List<FileItemBeanImpl> getFileList() {
        return filteredItems;
    }

    public List<FileItemBeanImpl> getSelectionList() {
        // Returns the shown list itself, the same one as getFileList.
        return filteredItems;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_audio_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FileItemBeanImpl item = filteredItems.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_audio_file_name)).setText(item.getFileName());
        ((TextView) holder.itemView.findViewById(R.id.tv_audio_time_length)).setText(TimeFormatter.INSTANCE.formatDuration(item.getDuration()));
        // Both listeners keep the position bound here.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position));
        holder.itemView.findViewById(R.id.tv_trans_text).setOnClickListener(new ItemActionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Zero rows until update has supplied a list.
        return filteredItems == null ? 0 : filteredItems.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
