/*
 * Holds the six views of a cloud transcription search row. The views are found once, at
 * construction, so binding only updates them. It is built like the ASR row holder but adds a
 * number field and uses a LinearLayout root, so its layout needs an ll_root of that type.
 */
package app.sylerio.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.hcicloud_recorder.R;

import org.jetbrains.annotations.NotNull;

public final class OutRecordViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final LinearLayout rootLayout;
    @NotNull
    public final TextView contentText;
    @NotNull
    public final TextView dateText;
    @NotNull
    public final TextView durationText;
    @NotNull
    public final TextView numberText;
    @NotNull
    public final TextView titleText;

    public OutRecordViewHolder(@NotNull View itemView) {
        super(itemView);
        // Each lookup uses the id from the R class named on its line. If a view of another type
        // sits under that id, the cast throws ClassCastException.
        View findViewById = itemView.findViewById(R.id.tv_title);
        this.titleText = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.tv_date);
        this.dateText = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.tv_duration);
        this.durationText = (TextView) findViewById3;
        // When the adapter binds the row, this view shows the task number with a label.
        View findViewById4 = itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.tv_number);
        this.numberText = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.ll_root);
        // This LinearLayout is where the adapter attaches the row's click listener.
        this.rootLayout = (LinearLayout) findViewById5;
        View findViewById6 = itemView.findViewById(com.velvalia.mtlangselector.R.id.tv_content);
        this.contentText = (TextView) findViewById6;
    }

    @NotNull
    public final LinearLayout getRootLayout() {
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
    public final TextView getNumberText() {
        return this.numberText;
    }

    @NotNull
    public final TextView getTitleText() {
        return this.titleText;
    }
}
