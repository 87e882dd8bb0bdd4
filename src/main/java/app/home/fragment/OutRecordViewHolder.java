/*
 * Binds one AudioVo into a record row: title, result text, source icon, creation date, duration
 * and order number. It also attaches fresh delete and row-click listeners that capture this holder
 * and the item. The factory reference lets those listeners reach the host fragment through
 * adapter.host.
 */
package app.home.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.model.outrecord.AudioVo;
import com.velvalia.hcicloud_recorder.R;
import app.support.TimeFormatter;
import app.text.adapter.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class OutRecordViewHolder extends BaseViewHolder<AudioVo> {

    @Override
    public void onBindItem(int position, @NotNull AudioVo d) {
        Intrinsics.checkNotNullParameter(d, "d");
        View view = this.itemView.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById<TextView>(R.id.tv_title)");
        ((TextView)view).setText(d.getOriginalName());
        view = this.itemView.findViewById(com.velvalia.mtlangselector.R.id.tv_content);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById<TextView>(R.id.tv_content)");
        ((TextView)view).setText(d.getResultContent());
        // The boxed audio source is compared by value with 2. Source 2 gets the pen icon, and any
        // other value gets the other drawable.
        if (Integer.valueOf(d.getAudioSource()).equals(2)) {
            ((ImageView)this.itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.iv_shishi))
                    .setImageResource(com.velvalia.aicloud_speech_transcriber.R.drawable.icon_file_pen);
        } else {
            ((ImageView)this.itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.iv_shishi))
                    .setImageResource(com.velvalia.aicloud_speech_transcriber.R.drawable.icon_waibu);
        }

        view = this.itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.tv_date);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById<TextView>(R.id.tv_date)");
        ((TextView)view).setText(d.getCreatedDt());
        TimeFormatter formatter = TimeFormatter.INSTANCE;
        // Duration is in milliseconds, and integer division drops the fraction before formatting;
        // 125,900 ms becomes 125 seconds.
        int seconds = (int)(d.getAudioDuration() / (long)1000);
        String duration = formatter.formatSeconds(seconds);
        view = this.itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.tv_duration);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById<TextView>(R.id.tv_duration)");
        ((TextView)view).setText(duration);
        // The task number is shown after an order-number label.
        view = this.itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.tv_number);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById<TextView>(R.id.tv_number)");
        ((TextView)view).setText("订单号:" + d.getTaskNo());
        ((TextView)this.itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.iv_item_delete))
                .setOnClickListener(new ItemDeleteListener(this, d));
        ((LinearLayout)this.itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.ll_root))
                .setOnClickListener(new RecordItemClickListener(this, d));
    }


    public final OutRecordItemFactory adapter;
    public final ViewGroup parentView;


    /**
     * parent goes to BaseViewHolder with the layout id; parentView is the same ViewGroup, kept as
     * a field.
     */
    public OutRecordViewHolder(final OutRecordItemFactory adapter, final ViewGroup parentView, ViewGroup parent, int layoutResId) {
        super(parent, layoutResId);
        this.adapter = adapter;
        this.parentView = parentView;
    }

}
