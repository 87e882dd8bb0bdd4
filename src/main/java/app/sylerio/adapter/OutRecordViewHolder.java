package app.sylerio.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.hcicloud_recorder.R;

import p.e.a.d_2;

/**
 * Holds the views of an audio-record row in the search results.
 */
public final class OutRecordViewHolder extends RecyclerView.ViewHolder {
    @d_2
    public final LinearLayout rootLayout;
    @d_2
    public final TextView contentText;
    @d_2
    public final TextView dateText;
    @d_2
    public final TextView durationText;
    @d_2
    public final TextView numberText;
    @d_2
    public final TextView titleText;

    public OutRecordViewHolder(@d_2 View itemView) {
        super(itemView);
        // Ids are taken from several modules' R classes. The inflated layout must contain every
        // one of them, or the matching field is left null.
        View findViewById = itemView.findViewById(R.id.tv_title);
        this.titleText = (TextView) findViewById;
        // Each cast throws ClassCastException if the view with that id is of a different type.
        View findViewById2 = itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.tv_date);
        this.dateText = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.tv_duration);
        this.durationText = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.tv_number);
        this.numberText = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.ll_root);
        this.rootLayout = (LinearLayout) findViewById5;
        View findViewById6 = itemView.findViewById(com.velvalia.mtlangselector.R.id.tv_content);
        this.contentText = (TextView) findViewById6;
    }

    @d_2
    public final LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @d_2
    public final TextView getContentText() {
        return this.contentText;
    }

    @d_2
    public final TextView getDateText() {
        return this.dateText;
    }

    @d_2
    public final TextView getDurationText() {
        return this.durationText;
    }

    @d_2
    public final TextView getNumberText() {
        return this.numberText;
    }

    @d_2
    public final TextView getTitleText() {
        return this.titleText;
    }
}
