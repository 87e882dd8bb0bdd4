/*
 * Handles a tap on one row of the audio file list. It finds the row's root layout through the
 * list's layout manager and sets its background colour. It then passes the file at the same index
 * of the activity's current list to onAudioFileChosen and records an analytics event. The position
 * is fixed when the listener is built, so it indexes both the laid-out rows and the file list.
 */
package app.ui.callback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioTransActivity;

import java.util.ArrayList;

import app.core.UmengAnalytics;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import me.rosuh.filepicker.bean.FileItemBeanImpl;

public final class AudioFileItemClickListener implements View.OnClickListener {
    public final int position;

    public final AudioFileItemListener holder;

    public AudioFileItemClickListener(AudioFileItemListener audioAuditionViewHolder, int i) {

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
                AudioTransActivity activity = this.holder.activity;
                // The background is already changed when this list is fetched, so a null list
                // still leaves the row recoloured before the throw.
                ArrayList list = AudioTransActivity.getCurrentAudioFileList(activity);
                if (list != null) {
                    Object obj = list.get(this.position);
                    Intrinsics.checkNotNullExpressionValue(obj, "currentAudioFileList!![fileItemIndex]");
                    AudioTransActivity.onAudioFileChosen(activity, (FileItemBeanImpl) obj);
                    UmengAnalytics.INSTANCE.trackEvent("audio_audition_trans_text", AudioTransActivity.getEventContext(this.holder.activity));
                    return;
                }
                // Reached when the file list is null. This throw and the two below raise a
                // NullPointerException for a missing list, root layout or layout manager.
                throw null;
            }
            throw null;
        }
        throw null;
    }

}
