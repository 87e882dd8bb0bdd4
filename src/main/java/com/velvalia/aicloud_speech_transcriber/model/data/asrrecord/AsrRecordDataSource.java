/*
 * Declares storage operations on AsrRecord: a direct lookup by file name, save returning a long,
 * update and delete, and two reads that reply through callbacks. LoadTasksCallback receives either
 * a list or onDataNotAvailable. GetTaskCallback receives one record, which may be null.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.asrrecord;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.annotation.NonNull;

public interface AsrRecordDataSource {

    interface LoadTasksCallback {

        void onTasksLoaded(@NotNull List<? extends AsrRecord> list);

        void onDataNotAvailable();
    }

    @Nullable
    List<AsrRecord> queryByFileName(@NotNull String fileName);

    long save(@NotNull AsrRecord asrRecord);

    void update(@NotNull AsrRecord asrRecord);

    void delete(@NotNull AsrRecord asrRecord);

    void getListById(@NotNull String id, @NotNull LoadTasksCallback commonCallBack);

    void getRecord(@NonNull long id, @NonNull @NotNull GetTaskCallback callback);

    interface GetTaskCallback {
        void onTasksLoaded(@Nullable AsrRecord record);
    }
}
