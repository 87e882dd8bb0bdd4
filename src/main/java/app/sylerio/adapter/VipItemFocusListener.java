/*
 * Recolors the right-hand text of one VIP row as it gains or loses focus. On gaining focus, it
 * also reports the row position to the adapter's focus listener. The adapter, holder and position
 * are fixed when VipListAdapter binds the row.
 */
package app.sylerio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;

public final class VipItemFocusListener implements android.view.View.OnFocusChangeListener {
    public final app.sylerio.adapter.VipListAdapter adapter;
    public final app.sylerio.adapter.VipListAdapter.VipListViewHolder holder;
    public final int position;

    public VipItemFocusListener(app.sylerio.adapter.VipListAdapter adapter,
            app.sylerio.adapter.VipListAdapter.VipListViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @java.lang.Override()
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            TextView rightView = holder.getTv_vip_right();
            Context context = VipListAdapter.getContext(adapter);
            // The context is read from the adapter on each change, so it must be set before focus
            // moves or this call fails.
            rightView.setTextColor(context.getResources().getColor(R.color.pay_immediately_bg_color));
            VipListAdapter.OnItemFocusChangeListener listener = VipListAdapter.getItemFocusChangeListener(adapter);
            if (listener != null) {
                listener.onItemFocusChanged(position);
            }
        } else {
            // Losing focus only restores the color; the listener is not told.
            TextView rightView = holder.getTv_vip_right();
            Context context = VipListAdapter.getContext(adapter);
            rightView.setTextColor(context.getResources().getColor(R.color.main_title_color));
        }
    }
}
