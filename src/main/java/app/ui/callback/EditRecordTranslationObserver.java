/*
 * Routes translation start results to the activity. A success passes its data, cast to
 * StartMTResBean, to onTranslationStarted, and an error goes to onTranslationFailed. Any other
 * value, including null, is ignored.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;
import com.velvalia.hcicloud_translater.model.StartMTResBean;

import androidx.lifecycle.Observer;

public final class EditRecordTranslationObserver<T> implements Observer {
    public final EditRecordActivity activity;

    public EditRecordTranslationObserver(EditRecordActivity editRecordActivity) {

        this.activity = editRecordActivity;

    }

    public final void onChanged(Result<StartMTResBean> result) {
        if (result instanceof Result.Success) {
            EditRecordActivity.onTranslationStarted(this.activity, (StartMTResBean) ((Result.Success) result).getData());
        } else if (result instanceof Result.Error) {
            EditRecordActivity.onTranslationFailed(this.activity, (Result.Error) result);
        }
    }

    /**
     * This is the raw Observer entry point. The cast to Result throws a ClassCastException for any
     * other non-null type.
     */
    @Override
    public void onChanged(Object o) {
        onChanged((Result) o);
    }
}
