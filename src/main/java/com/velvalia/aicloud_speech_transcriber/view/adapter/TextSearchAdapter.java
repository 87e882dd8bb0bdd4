package com.velvalia.aicloud_speech_transcriber.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.SearchResultItem;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The sentences holding the searched text; a tap hands the chosen one to the callback. */
public class TextSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final Function1<SearchResultItem, Unit> onClick;
    private List<SearchResultItem> data = new ArrayList<>();

    public TextSearchAdapter(Context context, Function1<SearchResultItem, Unit> onClick) {
        this.context = context;
        this.onClick = onClick;
    }

    public void setData(List<SearchResultItem> data) {
        // The list is kept by reference. A caller that changes it later must call setData again to
        // refresh the rows. Passing null breaks getItemCount.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setPadding(32, 24, 32, 24);
        // The holder is anonymous because the row is just the TextView itself.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchResultItem item = data.get(position);
        ((TextView) holder.itemView).setText(item.content);
        // The listener is replaced on every bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(v -> onClick.invoke(item));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
