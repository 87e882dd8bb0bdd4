/*
 * Receives the steps of a recording file sync from the pen: the session list and its end, each
 * file's head, raw data chunks and tail, per-file deletion results, and the start and stop of the
 * sync. Response arguments may be null, but the data bytes and the deleted file may not.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.BleFile;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetRecSessionsRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileHeadRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileTailRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncRecFileDelRsp;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FileSyncListener {
   void onSessionsReceived(@Nullable GetRecSessionsRsp sessions);

   void onFileHeadReceived(@Nullable SyncFileHeadRsp head);

   void onFileTailReceived(@Nullable SyncFileTailRsp tail);

   void onFileDeleted(@Nullable SyncRecFileDelRsp result, @NotNull BleFile file);

   void onDataReceived(@NotNull byte[] data);

   void onSessionsEnd(@Nullable GetRecSessionsRsp sessions);

   void onSyncStart();

   void onSyncStop();
}
