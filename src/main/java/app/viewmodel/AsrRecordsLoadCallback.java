package app.viewmodel;

import app.common.util.Logger;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecordDataSource;
import k.l.b.K;

import java.util.List;

public final class AsrRecordsLoadCallback implements AsrRecordDataSource.LoadTasksCallback {
    public final AsrRecordsViewModel owner;

    @Override
    public void onTasksLoaded(@p.e.a.d_2 List<? extends AsrRecord> list) {
        K.f(list, "list");
        // Posts the records sorted with AsrRecordDateComparator, so observers get them newest
        // first.
        owner.getTasksLiveData().postValue(k.b.Da.f(list, new AsrRecordDateComparator()));
    }

    @Override
    public void onDataNotAvailable() {
        Object[] objArr = new Object[]{"TAG", "onDataNotAvailable"};
        Logger.log(objArr);
        owner.getTasksLiveData().postValue(k.b.pa.c());
    }

    public AsrRecordsLoadCallback(AsrRecordsViewModel asrRecordsViewModel) {
        this.owner = asrRecordsViewModel;
    }
}
