/*
 * Fills one asr_record_item row from an AsrRecord: its title, a content preview from its sentence
 * data, the full date, the formatted duration, and an icon that depends on whether it is a pen
 * record. It also attaches click listeners to the delete button and the row body, each built
 * around the bound record.
 */
package app.home.fragment;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.StringUtils;
import app.support.TimeFormatter;
import app.text.adapter.BaseViewHolder;
import app.common.util.DateFormatter;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.hcicloud_recorder.R;

import org.jetbrains.annotations.NotNull;

public final class RecordViewHolder extends BaseViewHolder<AsrRecord> {

    /**
     * The first ViewGroup is kept as parent; the second, with the layout id, goes to
     * BaseViewHolder.
     */
    public RecordViewHolder(RecordItemFactory p, ViewGroup itemView, ViewGroup viewGroup, int i) {
        super(viewGroup, i);
        this.adapter = p;
        this.parent = itemView;
    }

    public final RecordItemFactory adapter;

    public final ViewGroup parent;

    @Override
    public void onBindItem(int pos, @NotNull AsrRecord d) {
        // A record without a timestamp returns before any view is touched, so the row keeps
        // whatever its views already showed.
        if (d.getDateTimestamp() == null) {
            return;
        }
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        tvTitle.setText(d.getTitle());
        TextView tvContent = itemView.findViewById(com.velvalia.mtlangselector.R.id.tv_content);
        tvContent.setText(StringUtils.concatContentPreview(d.getAsrSentenceList().getData()));

        TextView tvDate = itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.tv_date);
        // The timestamp is known to be non-null here because of the early return.
        tvDate.setText(DateFormatter.instance.millis2FullString(d.getDateTimestamp()));
        TextView tvDuration = itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.tv_duration);
        tvDuration.setText(TimeFormatter.INSTANCE.formatDuration(d.getDuration()));
        // New listeners are created on each bind and replace earlier ones, so a click always acts
        // on the record bound last.
        TextView delete = itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.iv_item_delete);
        delete.setOnClickListener(new SwipeMenuClickListener(this, d));
        // Pen records get icon_file_pen and all others icon_waibu; both branches set an image, so
        // a reused row never keeps the wrong icon.
        if (d.getPenRecord()) {
            ImageView ivRecord = itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.iv_shishi);
            ivRecord.setImageResource(com.velvalia.aicloud_speech_transcriber.R.drawable.icon_file_pen);
        } else {
            ImageView ivRecord = itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.iv_shishi);
            ivRecord.setImageResource(com.velvalia.aicloud_speech_transcriber.R.drawable.icon_waibu);
        }

        RelativeLayout rlRoot = itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.rl_root);
        // A tap on the row body hands this record to RecordEditClickListener.
        rlRoot.setOnClickListener(new RecordEditClickListener(this, d));
    }
}
