package app.sylerio.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.service.FileSyncData;

import java.util.ArrayList;

/** List of the pen files of a sync run (FileTransDialog); a click on a row goes to the ClickCallback. */
public final class ClickHost extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ClickCallback clickCallback;
    /**
     * The adapter owns this list: setData clears and refills it, so the caller's list can change
     * afterwards without touching the rows.
     */
    private final ArrayList<FileSyncData> data = new ArrayList<>();

    public ClickHost(Context context, ClickCallback clickCallback) {
        this.context = context;
        this.clickCallback = clickCallback;
    }

    public static ClickCallback getClickCallback(ClickHost host) {
        return host.clickCallback;
    }

    public void setData(ArrayList<FileSyncData> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // Padding values are raw pixels, not dp.
        view.setPadding(24, 16, 24, 16);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FileSyncData item = data.get(position);
        ((TextView) holder.itemView).setText(item.getFileName() + (item.getFileSyncComplete() ? " ✓" : ""));
        // Only finished files get a click listener; others get null, so a recycled row drops a
        // listener from an earlier bind.
        holder.itemView.setOnClickListener(item.getFileSyncComplete() ? new PositionClickListener(this, position) : null);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
