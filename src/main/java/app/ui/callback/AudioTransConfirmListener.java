/*
 * Confirms an audio transcription: a click closes the confirm dialog and starts transcribing the
 * file item that was captured at construction.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioTransActivity;

import app.ui.base.CommonDialog;
import me.rosuh.filepicker.bean.FileItemBeanImpl;
import org.jetbrains.annotations.Nullable;

/**
 *  AudioTransActivity确定音频转写弹窗的监听器
 */
public final class AudioTransConfirmListener implements View.OnClickListener {
    public final AudioTransActivity activity;
    public final CommonDialog dialog;
    /**
     * The chosen file, held from construction until the click hands it to the transcription start.
     */
    public final FileItemBeanImpl item;

    public AudioTransConfirmListener(AudioTransActivity audioTransActivity, CommonDialog commonDialog, FileItemBeanImpl audioFileItem) {
        this.activity = audioTransActivity;
        this.dialog = commonDialog;
        this.item = audioFileItem;
    }

    @Override
    public void onClick(@Nullable View view) {
        // The dialog is dismissed before transcription starts, so it is already closed when the
        // start call runs.
        this.dialog.dismiss();
        AudioTransActivity.startTranscription(this.activity, this.item);
    }
}
