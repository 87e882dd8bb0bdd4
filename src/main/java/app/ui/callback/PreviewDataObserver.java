/*
 * Feeds preview results into the dialog that CreateOrderActivity.getTransPrewDialog returns,
 * looked up again on each change. Success passes the nested result to showResult, Error shows the
 * busy state, and Subscribe or a null result changes nothing.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.PreviewData;
import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;
import androidx.lifecycle.Observer;
import org.jetbrains.annotations.Nullable;

public final class PreviewDataObserver implements Observer<Result<PreviewData>> {
    public final CreateOrderActivity activity;

    @Override
    public void onChanged(@Nullable Result<PreviewData> result) {
        if (result instanceof Result.Success) {
            // The payload is nested as data, then data, then result; a null at any level of that
            // chain would throw NullPointerException here.
            CreateOrderActivity.getTransPrewDialog(this.activity).showResult(((Result.Success<PreviewData>)result).getData().getData().getResult());
        }
        else {
            if (result instanceof Result.Error) {
                CreateOrderActivity.getTransPrewDialog(this.activity).showServiceBusy();
            }
            else if (result instanceof Result.Subscribe) {
                // 订阅状态无需处理
            }

        }
    }

    public PreviewDataObserver(CreateOrderActivity activity) {
        this.activity = activity;
    }

}
