package app.sylerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardHased;

import app.support.TimeFormatter;

/**
 * One row per card in the held DurationCardHased list: title, unused time and expiry.
 */
public final class DurationCardAdapter extends RecyclerView.Adapter<DurationCardAdapter.ViewHolder> {
    public final Context context;
    public final DurationCardHased durationCardHased;

    public DurationCardAdapter(Context context, DurationCardHased durationCardHased) {
        this.context = context;
        this.durationCardHased = durationCardHased;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_duration_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list is read through getData().getList() on every bind, so rows follow whatever list
        // the held object returns then.
        DurationCardHased.Card card = durationCardHased.getData().getList().get(position);
        holder.title.setText(card.title);
        // Remaining time goes through TimeFormatter; the expiry is shown as the raw string.
        holder.remain.setText(TimeFormatter.INSTANCE.formatDuration(card.unUsedTime));
        holder.date.setText(card.expireDt);
    }

    @Override
    public int getItemCount() {
        // The data and its list must be present before the adapter is attached.
        return durationCardHased.getData().getList().size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title, remain, date;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            remain = itemView.findViewById(R.id.tv_content);
            date = itemView.findViewById(R.id.tv_date);
        }
    }
}
