/*
 * Receives the result of loading stored records and publishes it on the owning
 * AsrRecordsViewModel's tasks LiveData. A loaded list is sorted newest first with
 * AsrRecordDateComparator; when no data is available the call is logged and an empty list is
 * posted. postValue is used, so either callback may run on a background thread.
 */
package app.viewmodel;

import common.util.Logger;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecordDataSource;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

public final class AsrRecordsLoadCallback implements AsrRecordDataSource.LoadTasksCallback {
    public final AsrRecordsViewModel owner;

    @Override
    public void onTasksLoaded(@NotNull List<? extends AsrRecord> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // sortedWith returns a new sorted list and leaves the incoming list unchanged.
        owner.getTasksLiveData().postValue(CollectionsKt.sortedWith(list, new AsrRecordDateComparator()));
    }

    @Override
    public void onDataNotAvailable() {
        Object[] objArr = new Object[]{"TAG", "onDataNotAvailable"};
        Logger.log(objArr);
        // An empty list rather than null, so observers get an empty state instead of having to
        // handle null.
        owner.getTasksLiveData().postValue(CollectionsKt.emptyList());
    }

    public AsrRecordsLoadCallback(AsrRecordsViewModel asrRecordsViewModel) {
        this.owner = asrRecordsViewModel;
    }
}
