/*
 * Runs when the audition dialog reports an error for the row at the stored position. It looks up
 * that row's root layout through the list's layout manager and sets its background to color_f9,
 * the same colour the click listeners apply. A missing layout manager or root layout ends in throw
 * null, which raises a NullPointerException.
 */
package app.ui.callback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;

import app.dialog.AudioAuditionDialog;
import kotlin.jvm.internal.Intrinsics;

public final class AudioFileItemErrorListener implements AudioAuditionDialog.OnErrorListener {
    public final int position;

    public final AudioFileItemListener holder;

    public AudioFileItemErrorListener(AudioFileItemListener audioAuditionViewHolder, int i) {

        this.holder = audioAuditionViewHolder;
        this.position = i;

    }

    @Override
    public void onError() {
        RecyclerView recyclerView = (RecyclerView) this.holder.activity.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.rv_audio_file_list);
        Intrinsics.checkNotNullExpressionValue((Object) recyclerView, "rv_audio_file_list");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            LinearLayout linearLayout = (LinearLayout) layoutManager.findViewByPosition(this.position).findViewById(R.id.ll_root);
            if (linearLayout != null) {
                linearLayout.setBackgroundResource(R.color.color_f9);
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }

}
