/*
 * Shows the duration of recorded PCM audio on the editing screen by formatting each emitted
 * PcmInfo duration into the final-duration text view.
 */
package app.ui.callback;

import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;
import com.velvalia.hcicloud_recorder.utils.PcmInfo;

import androidx.lifecycle.Observer;
import app.support.TimeFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.velvalia.aicloud_speech_transcriber.R;

/**
 * EditRecordActivity链接 通过pcm录音数据进行计算得到的音频时长变量值,对activity的时间显示组件进行设置
 */
public final class PcmDurationObserver<T> implements Observer<PcmInfo> {
    public final EditRecordActivity activity;

    @Override
    public final void onChanged(PcmInfo pcmInfo) {
        TextView textView = (TextView) activity.findViewById(R.id.tv_final_audio_duration);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_final_audio_duration");
        TimeFormatter instance = TimeFormatter.INSTANCE;
        // A null PcmInfo throws here, before any text is set, so the view keeps its previous
        // value.
        Intrinsics.checkExpressionValueIsNotNull(pcmInfo, "it");
        // Only the display changes; unlike the record load callback, this one does not store the
        // duration on the activity.
        textView.setText(instance.formatDuration(pcmInfo.getDuration()));
    }

    public PcmDurationObserver(EditRecordActivity editRecordActivity) {
        this.activity = editRecordActivity;
    }
}
