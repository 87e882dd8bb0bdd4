package app.sylerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardBuyHistory;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.RecordInfo;

import app.common.util.PriceFormatter;

/** A purchase history list: duration cards here, VIP through VipBuyHistoryAdapter (the same rows). */
public class BuyHistoryAdapter extends RecyclerView.Adapter<BuyHistoryAdapter.ViewHolder> {
    public final Context context;
    public final List<RecordInfo> records;

    public BuyHistoryAdapter(Context context, DurationCardBuyHistory history) {
        // Takes the card history's record list; the history object itself is not kept.
        this(context, history.getData().getList());
    }

    /**
     * Package-private so VipBuyHistoryAdapter can pass its own record list and reuse these rows.
     */
    BuyHistoryAdapter(Context context, List<RecordInfo> records) {
        this.context = context;
        // The list is held as given, so later changes to it appear after the next refresh.
        this.records = records;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_buy_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecordInfo record = records.get(position);
        holder.title.setText(record.title);
        // PriceFormatter trims the amount's trailing zeros, then it is placed into the pay_price
        // format string.
        holder.money.setText(String.format(context.getString(R.string.pay_price), PriceFormatter.trimTrailingZeros(record.money)));
        holder.date.setText(record.createdDt);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title, money, date;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            money = itemView.findViewById(R.id.tv_content);
            date = itemView.findViewById(R.id.tv_date);
        }
    }
}
