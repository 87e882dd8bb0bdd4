/*
 * Reports a missing audio file on the record editing screen by hiding the loading indicator and
 * showing a short toast.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

import androidx.lifecycle.Observer;
import app.common.util.ToastUtils;

/**
 *  EditRecordActivity链接activity监听文件缺失的异常
 */
public final class AudioMissingObserver<T> implements Observer<Boolean> {
    public final EditRecordActivity activity;

    @Override
    public final void onChanged(Boolean missing) {
        // The emitted Boolean is never read, so any emission, true or false, hides loading and
        // shows the toast.
        EditRecordActivity.hideLoading(activity);
        ToastUtils.showShort(activity, R.string.audio_file_missing);
    }

    public AudioMissingObserver(EditRecordActivity editRecordActivity) {
        this.activity = editRecordActivity;
    }
}
