package com.velvalia.aicloud_speech_transcriber.view.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;

/** The file names of an order (order detail, rv_file_names). */
public final class AudioFileAdapter extends RecyclerView.Adapter<AudioFileAdapter.Holder> {
    /**
     * May be null. getItemCount then returns 0, so onBindViewHolder never reads it.
     */
    private final OrderDetailBean order;

    public AudioFileAdapter(OrderDetailBean order) {
        this.order = order;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // These values are raw pixels, not dp.
        view.setPadding(0, 12, 0, 12);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(order.getAudioVoList().get(position).getOriginalName());
    }

    @Override
    public int getItemCount() {
        // A null order or a null file list both count as an empty list.
        return order == null || order.getAudioVoList() == null ? 0 : order.getAudioVoList().size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
