/*
 * Handles the actions on rows of the audio file list in AudioTransActivity, each given the row
 * index. The primary action does nothing. The secondary one makes the indexed file the activity's
 * current audio file. The tertiary one highlights the row and opens an AudioAuditionDialog for
 * that file. Each action that reads the list expects the activity's audio file list to be set and
 * the index to lie inside it.
 */
package app.ui.callback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioTransActivity;

import app.core.UmengAnalytics;
import app.sylerio.adapter.ItemActionCallback;
import app.dialog.AudioAuditionDialog;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import me.rosuh.filepicker.bean.FileItemBeanImpl;

// View events of items in audio list
public final class AudioFileItemListener implements ItemActionCallback {
    public final AudioTransActivity activity;

    public AudioFileItemListener(AudioTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemPrimary(int index) {
        //do nothing
    }

    @Override
    public void onItemSecondary(int index) {
        // A null list throws NullPointerException through throwNpe, and an index outside the list
        // throws IndexOutOfBoundsException from get.
        ArrayList audioFileList = AudioTransActivity.getAudioFileList(activity);
        if (audioFileList == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Object item = audioFileList.get(index);
        Intrinsics.checkExpressionValueIsNotNull(item, "currentAudioFileList!![fileItemIndex]");
        AudioTransActivity.setCurrentAudioFile(activity, (FileItemBeanImpl) item);
        UmengAnalytics.INSTANCE.trackEvent("audio_audition_trans_text", AudioTransActivity.getContext(activity));
    }

    @Override
    public void onItemTertiary(int index) {
        UmengAnalytics.INSTANCE.trackEvent("audio_audition_play", AudioTransActivity.getContext(activity));

        // The row view comes from the layout manager, which returns only views that are currently
        // laid out. A row scrolled off screen gives null and throws below.
        RecyclerView audioFileListView = activity.findViewById(R.id.rv_audio_file_list);
        Intrinsics.checkExpressionValueIsNotNull(audioFileListView, "rv_audio_file_list");
        RecyclerView.LayoutManager layoutManager = audioFileListView.getLayoutManager();
        if (layoutManager == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        View itemView = layoutManager.findViewByPosition(index);
        if (itemView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        LinearLayout itemRoot = itemView.findViewById(R.id.ll_root);
        // Marks the tapped row with the selection color before the dialog appears.
        itemRoot.setBackgroundResource(R.color.trans_item_select_color);

        AudioAuditionDialog dialog = new AudioAuditionDialog(AudioTransActivity.getContext(activity));
        // The confirm, cancel and error handlers each receive this listener and the same index, so
        // they all refer to the row that was tapped.
        dialog.setConfirmOnClick(new AudioFileItemClickListener(this, index));
        dialog.setCancelOnClick(new AudioFileItemSelectListener(this, index));
        dialog.setOnErrorListener(new AudioFileItemErrorListener(this, index));

        if (AudioTransActivity.getAudioFileList(activity) != null) {
            ArrayList audioFileList = AudioTransActivity.getAudioFileList(activity);
            if (audioFileList == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Uses the indexed entry's file name as the dialog content.
            dialog.setContent(((FileItemBeanImpl) audioFileList.get(index)).getFileName());
        }

        ArrayList audioFileList = AudioTransActivity.getAudioFileList(activity);
        if (audioFileList == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Object item = audioFileList.get(index);
        Intrinsics.checkExpressionValueIsNotNull(item, "currentAudioFileList!![fileItemIndex]");
        // The dialog receives the whole file item as its source, and show is called only after
        // every handler and the content are set.
        dialog.setAudioSource((FileItemBeanImpl) item);

        dialog.show();
    }
}
