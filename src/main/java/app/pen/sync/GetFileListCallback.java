/*
 * Hands a Wi-Fi file-list response back to the thread blocked in getFileListWifi: the response
 * goes into the shared holder, then the latch is released so the caller can read it.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.GetFileListRsp;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.CountDownLatch;

public final class GetFileListCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponseWifi<GetFileListRsp> {

    public final Ref.ObjectRef<GetFileListRsp> fileListHolder;
    public final CountDownLatch latch;

    public GetFileListCallback(Ref.ObjectRef<GetFileListRsp> fileListHolder, CountDownLatch latch) {
     this.fileListHolder = fileListHolder;
     this.latch = latch;
    }

    @Override
    public final void onCallback(@Nullable GetFileListRsp fileListRsp) {
        // Stored before countDown so the woken thread sees it; a null response passes through as
        // getFileListWifi's null result.
        fileListHolder.element = fileListRsp;
        latch.countDown();
    }
}
