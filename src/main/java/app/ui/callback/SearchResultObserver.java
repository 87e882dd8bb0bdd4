/*
 * Passes search results to the record search screen: an empty list shows the not-found state, and
 * any other list goes to the result handler.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.SearchResultItem;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordSearchActivity;

import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 *  EditRecordSearchActivity链接EditRecordSearchActivity接收搜索结果的回调接口
 */
public final class SearchResultObserver<T> implements Observer {
    public final EditRecordSearchActivity activity;


    /**
     * Not-found and results are mutually exclusive: the early return keeps an empty list away from
     * the result handler.
     */
    public final void onChanged(List<SearchResultItem> list) {
        if (list.isEmpty()) {
            EditRecordSearchActivity.setDataNotFound(activity);
            return;
        }
        EditRecordSearchActivity editRecordSearchActivity = activity;
        Intrinsics.checkExpressionValueIsNotNull(list, "it");
        EditRecordSearchActivity.handleSearchResult(editRecordSearchActivity, list);
    }

    @Override
    public void onChanged(Object o) {
        onChanged((List) o);
    }

    public SearchResultObserver(EditRecordSearchActivity editRecordSearchActivity) {
        this.activity = editRecordSearchActivity;
    }
}
