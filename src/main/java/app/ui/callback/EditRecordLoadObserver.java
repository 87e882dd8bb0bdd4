/*
 * Fills the record editing screen once the transcription record loads. On success it hides
 * loading, enables play, shows the title and sets up the text and mt views. It then shows and
 * stores the duration, hides the continue area for pen records, binds the record when the screen
 * was opened with an id, and applies the mt status. On error it shows a toast, disables play and
 * hides loading; a Subscribe result changes nothing.
 */
package app.ui.callback;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;
import com.velvalia.aicloud_speech_transcriber.view.widget.ASREditText;

import androidx.lifecycle.Observer;
import app.support.TimeFormatter;
import app.common.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * EditRecordActivity链接EditRecordActivity接收转写内容的回调
 */
public final class EditRecordLoadObserver<T> implements Observer<Result<? extends AsrRecord>> {
    public final EditRecordActivity activity;

    public EditRecordLoadObserver(final EditRecordActivity editRecordActivity) {
        this.activity = editRecordActivity;
    }

    @Override
    public final void onChanged(final Result<? extends AsrRecord> result) {
        if (result instanceof Result.Success) {
            EditRecordActivity.hideLoading(this.activity);
            // Play is made clickable only once a record is present, and the error branch turns it
            // off, so a failed load leaves play disabled.
            final ImageButton imageButton = (ImageButton) this.activity.findViewById(R.id.btn_play);
            // Each Intrinsics check throws if its value is null, so a layout without this id fails
            // at this point.
            Intrinsics.checkExpressionValueIsNotNull(imageButton, "btn_play");
            imageButton.setClickable(true);
            final TextView textView = (TextView) this.activity.findViewById(R.id.tv_title);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_title");
            textView.setText(((Result.Success<? extends AsrRecord>) result).getData().getTitle());
            final EditRecordActivity editRecordActivity = this.activity;
            final ASREditText asrEditText = (ASREditText) editRecordActivity.findViewById(R.id.et_content);
            Intrinsics.checkExpressionValueIsNotNull(asrEditText, "et_content");
            EditRecordActivity.setupEditText(editRecordActivity, asrEditText);
            final EditRecordActivity editRecordActivity2 = this.activity;
            final TextView textView2 = (TextView) editRecordActivity2.findViewById(R.id.tv_content_mt);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_content_mt");
            EditRecordActivity.setupMtView(editRecordActivity2, textView2);
            final TextView textView3 = (TextView) this.activity.findViewById(R.id.tv_final_audio_duration);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tv_final_audio_duration");
            final TimeFormatter instance = TimeFormatter.INSTANCE;
            // The duration is read twice, once for the display and once to store on the activity;
            // a null duration throws at the check that follows.
            final Long duration = ((Result.Success<? extends AsrRecord>) result).getData().getDuration();
            Intrinsics.checkExpressionValueIsNotNull(duration, "it.data.duration");
            textView3.setText(instance.formatDuration(duration.longValue()));
            final EditRecordActivity editRecordActivity3 = this.activity;
            final Long duration2 = ((Result.Success<? extends AsrRecord>) result).getData().getDuration();
            Intrinsics.checkExpressionValueIsNotNull(duration2, "it.data.duration");
            EditRecordActivity.setAudioDuration(editRecordActivity3, duration2.longValue());
            // A null penRecord throws at the check; true hides the continue area, and false leaves
            // that area's visibility as it was.
            final Boolean penRecord = ((Result.Success<? extends AsrRecord>) result).getData().getPenRecord();
            Intrinsics.checkExpressionValueIsNotNull(penRecord, "it.data.penRecord");
            if (penRecord) {
                final RelativeLayout relativeLayout = (RelativeLayout) this.activity.findViewById(R.id.rl_continue);
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "rl_continue");
                // 8 is View.GONE, so the continue area also takes up no layout space.
                relativeLayout.setVisibility(8);
            }
            // The id extra defaults to -1, so the record is bound only when the screen was opened
            // with an id; any other value, including 0, passes this check.
            if (this.activity.getIntent().getLongExtra("id", -1L) != -1L) {
                EditRecordActivity.bindRecordData(this.activity, ((Result.Success<? extends AsrRecord>) result).getData());
            }
            // mtStatus is read as a field rather than through a getter, and it is applied on every
            // success.
            EditRecordActivity.bindMtStatus(this.activity, ((Result.Success<? extends AsrRecord>) result).getData().mtStatus);
        } else if (result instanceof Result.Error) {
            // On error the toast comes first, then play is disabled, and loading is hidden last.
            ToastUtils.showShort(this.activity, R.string.audio_data_loadFail);
            final ImageButton imageButton2 = (ImageButton) this.activity.findViewById(R.id.btn_play);
            Intrinsics.checkExpressionValueIsNotNull(imageButton2, "btn_play");
            imageButton2.setClickable(false);
            EditRecordActivity.hideLoading(this.activity);
        } else {
            final boolean subscribe = result instanceof Result.Subscribe;
        }
    }
}
