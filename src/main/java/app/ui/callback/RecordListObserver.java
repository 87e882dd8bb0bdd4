/*
 * Updates RecordListSearchActivity when the observed AsrRecord list changes. A non-empty list
 * replaces the adapter's ASR records. The activity then shows the no-data view only if the adapter
 * holds neither ASR nor audio records, and the result list otherwise.
 */
package app.ui.callback;

import android.util.Log;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.view.activity.RecordListSearchActivity;

import java.util.Collection;
import java.util.List;

import androidx.lifecycle.Observer;
import org.jetbrains.annotations.Nullable;

public final class RecordListObserver<T> implements Observer<List<AsrRecord>> {

    public final RecordListSearchActivity activity;

    @Override
    public final void onChanged(@Nullable List<AsrRecord> it) {
        boolean isEmpty;
        // The labelled block sets isEmpty true for a null list or an empty one.
        checkList:
        {
            if (it != null) {
                Collection records = (Collection) it;
                if (!records.isEmpty()) {
                    isEmpty = false;
                    break checkList;
                }
            }

            isEmpty = true;
        }

        if (!isEmpty) {
            Log.d(RecordListSearchActivity.accessTag(activity), "bindViewModel: 不为空,数据为:" + it);

            // A null or empty emission keeps the earlier records instead of clearing them.
            activity.getRecordSearchAdapter().replaceAsrRecords(it);
        }

        Collection recordList = activity.getRecordSearchAdapter().getAsrRecords();
        // For example, an empty emission while the adapter still holds two audio records shows the
        // result list, not the no-data view.
        if (recordList == null || recordList.isEmpty()) {
            Collection searchResultList = activity.getRecordSearchAdapter().getAudioRecords();
            if (searchResultList == null || searchResultList.isEmpty()) {
                RecordListSearchActivity.accessShowNoDataView(activity);
                return;
            }
        }

        RecordListSearchActivity.accessShowResultList(activity);

    }

    public RecordListObserver(RecordListSearchActivity activity) {
        this.activity = activity;
    }
}
