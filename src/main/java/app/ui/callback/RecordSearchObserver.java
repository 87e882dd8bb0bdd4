/*
 * Routes search results for RecordListSearchActivity to the activity's access methods. A subscribe
 * result shows loading, a success passes the record list, and an error passes its exception.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordDisplayBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.RecordListSearchActivity;

public final class RecordSearchObserver<T> implements Observer<Result<OutRecordDisplayBean>> {
    public final RecordListSearchActivity activity;

    /**
     * The branches are exclusive and checked in order. A null or any other Result subtype does
     * nothing.
     */
    public final void onChanged(Result<OutRecordDisplayBean> it) {
        if (it instanceof Result.Subscribe) {
            RecordListSearchActivity.accessShowLoading(this.activity);
        } else if (it instanceof Result.Success) {
            // Success is unwrapped from the Result to the display bean and then through its data
            // to the list, so the activity receives only the list.
            RecordListSearchActivity.accessHandleSearchSuccess(activity, ((OutRecordDisplayBean) ((Result.Success) it).getData()).getData().getList());
        } else if (it instanceof Result.Error) {
            RecordListSearchActivity.accessHandleSearchError(activity, ((Result.Error) it).getException());
        }
    }

    public RecordSearchObserver(RecordListSearchActivity activity) {
        this.activity = activity;
    }
}
