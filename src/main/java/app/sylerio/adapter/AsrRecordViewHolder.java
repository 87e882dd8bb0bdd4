/*
 * Holds the five views of a speech-recognition search row. The views are found once, when the
 * holder is created, so each bind only sets text and a click listener on them. The adapter creates
 * this holder for its ASR view type and fills it in onBindViewHolder.
 */
package app.sylerio.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.hcicloud_recorder.R;

import org.jetbrains.annotations.NotNull;

public final class AsrRecordViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final RelativeLayout rootLayout;
    @NotNull
    public final TextView contentText;
    @NotNull
    public final TextView dateText;
    @NotNull
    public final TextView durationText;
    @NotNull
    public final TextView titleText;

    public AsrRecordViewHolder(@NotNull View itemView) {
        super(itemView);
        // These ids come from three different generated R classes. Each id must resolve to a view
        // of the cast type in the inflated layout, or the cast throws ClassCastException.
        View findViewById = itemView.findViewById(R.id.tv_title);
        this.titleText = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.tv_date);
        this.dateText = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.tv_duration);
        this.durationText = (TextView) findViewById3;
        // The adapter attaches the row's click listener to this RelativeLayout, not to the whole
        // item view.
        View findViewById4 = itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.rl_root);
        this.rootLayout = (RelativeLayout) findViewById4;
        View findViewById5 = itemView.findViewById(com.velvalia.mtlangselector.R.id.tv_content);
        this.contentText = (TextView) findViewById5;
    }

    @NotNull
    public final RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    @NotNull
    public final TextView getContentText() {
        return this.contentText;
    }

    @NotNull
    public final TextView getDateText() {
        return this.dateText;
    }

    @NotNull
    public final TextView getDurationText() {
        return this.durationText;
    }

    @NotNull
    public final TextView getTitleText() {
        return this.titleText;
    }
}
