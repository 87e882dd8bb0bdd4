/*
 * Handles the pen's reply to a record-start request: it stores the session id for the caller,
 * opens a local recording file under a fixed sdcard directory named from that id and the file
 * type, tells the RecordCallback that saving has begun, then frees the waiting latch.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStartRsp;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public final class RecordStartResponse<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<RecordStartRsp> {
    /**
     * Filled with the session id so the thread waiting on latch can read it after await returns.
     */
    public final Ref.LongRef sessionHolder;
    public final int fileType;
    public final RecordCallback callback;
    public final CountDownLatch latch;

    public RecordStartResponse(Ref.LongRef longRef, int fileType, RecordCallback recordCallback, CountDownLatch countDownLatch) {
        this.sessionHolder = longRef;
        this.fileType = fileType;
        this.callback = recordCallback;
        this.latch = countDownLatch;
    }

    @Override
    public final void onCallback(@Nullable RecordStartRsp recordStartRsp) {
        Ref.LongRef holder = this.sessionHolder;
        // A null reply throws NullPointerException here, and then the latch is not counted down.
        if (recordStartRsp == null) {
            Intrinsics.throwNpe();
        }
        holder.element = recordStartRsp.getSessionId();
        String recordingFileName = PenFileSaver.Companion.getInstance().getRecordingFileName(recordStartRsp.getSessionId(), this.fileType);
        PenFileSaver instance = PenFileSaver.Companion.getInstance();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("/mnt/sdcard/tingyu/pen/");
        stringBuilder.append(File.separator);
        stringBuilder.append(recordingFileName);
        instance.openFile(stringBuilder.toString());
        this.callback.startFileSave(recordStartRsp.getSessionId());
        // Counted down last, so the waiter sees the session id already stored and the file already
        // open.
        this.latch.countDown();
    }
}
