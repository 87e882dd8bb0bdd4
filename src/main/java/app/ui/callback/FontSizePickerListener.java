/*
 * Applies a level picked in LevelSelectDialog as the text size of the recorder screen's content
 * view and saves it under the audio font-size key. The size therefore takes effect while the user
 * slides and is kept afterwards. Changing a level and confirming one do the same work, and
 * confirming also closes the dialog.
 */
package app.ui.callback;

import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;

import com.velvalia.aicloud_speech_transcriber.R;
import app.core.Constant;
import app.dialog.LevelSelectDialog;
import app.common.util.SpUtils2;

public final class FontSizePickerListener implements LevelSelectDialog.LevelSelectListener {

    public final AudioRecorderActivity activity;

    public final int[] sizes;

    public final LevelSelectDialog dialog;

    public FontSizePickerListener(AudioRecorderActivity activity, int[] sizes, LevelSelectDialog selectDialog){
        this.activity = activity;
        this.sizes = sizes;
        this.dialog = selectDialog;
    }

    @Override
    public void onLevelChanged(int currentLevel) {
        TextView tvContent = activity.findViewById(R.id.tv_content);
        // The level is used directly as an index into sizes, so it must lie between 0 and
        // sizes.length - 1.
        tvContent.setTextSize(sizes[currentLevel]);
        SpUtils2.getInstance(activity).putFloat(Constant.KEY_AUDIO_FONT_SIZE, sizes[currentLevel]);
    }

    @Override
    public void onLevelConfirmed(int currentLevel) {
        TextView tvContent = activity.findViewById(R.id.tv_content);
        tvContent.setTextSize(sizes[currentLevel]);
        SpUtils2.getInstance(activity).putFloat(Constant.KEY_AUDIO_FONT_SIZE, sizes[currentLevel]);
        dialog.dismiss();

    }
}
