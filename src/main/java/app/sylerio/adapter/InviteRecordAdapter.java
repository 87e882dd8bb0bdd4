package app.sylerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.share.ShareInviteRecord;

import java.util.Map;

/** 我邀请的人：每条记录一行，显示记录的各字段值 */
public final class InviteRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ShareInviteRecord record;

    public InviteRecordAdapter(Context context, ShareInviteRecord record) {
        this.context = context;
        this.record = record;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_invite_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = record.getData().get(position);
        StringBuilder text = new StringBuilder();
        // A map item shows its values in the map's iteration order, joined by two spaces; anything
        // else shows its string form.
        if (item instanceof Map) {
            for (Object value : ((Map<?, ?>) item).values()) {
                // The separator depends on the text so far, so values 1 and 2 give "1  2", and an
                // empty first value drops it.
                text.append(text.length() > 0 ? "  " : "").append(value);
            }
        } else {
            text.append(item);
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(text);
    }

    @Override
    public int getItemCount() {
        return record.getData().size();
    }
}
