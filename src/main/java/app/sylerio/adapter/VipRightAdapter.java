package app.sylerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.vip.Introduction;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipRight;

/**
 * One row per VIP right, showing its title and content text.
 */
public final class VipRightAdapter extends RecyclerView.Adapter<VipRightAdapter.ViewHolder> {
    public final Context context;
    public final VipRight vipRight;

    public VipRightAdapter(Context context, VipRight vipRight) {
        this.context = context;
        // The right object is held as given; later changes to its data list appear only after a
        // refresh.
        this.vipRight = vipRight;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_right, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // data is read directly here; getItemCount returns zero when vipRight or data is null, so
        // no row is bound then.
        Introduction right = vipRight.data.get(position);
        holder.title.setText(right.getTitle());
        holder.content.setText(right.getContent());
    }

    @Override
    public int getItemCount() {
        return vipRight == null || vipRight.data == null ? 0 : vipRight.data.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title, content;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
        }
    }
}
