/*
 * On a tap, it looks up the list row at the stored position through the RecyclerView's layout
 * manager and sets its root layout background to color_f9. Unlike the click listener for the same
 * rows, it does not touch the file list or analytics. A missing layout manager or root layout ends
 * in throw null, which raises a NullPointerException.
 */
package app.ui.callback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AudioFileItemSelectListener implements View.OnClickListener {
    public final int position;

    public final AudioFileItemListener holder;

    public AudioFileItemSelectListener(AudioFileItemListener audioAuditionViewHolder, int i) {

        this.holder = audioAuditionViewHolder;
        this.position = i;

    }

    @Override
    public void onClick(@Nullable View view) {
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
