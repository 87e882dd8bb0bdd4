/*
 * When the pen reports that recording stopped and a file exists, this observer starts Bluetooth
 * file transfer work, prepares the fragment's transfer dialog and follows the work's progress
 * through FileSyncObserver. When no file exists, nothing happens.
 */
package app.home.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.service.PenFileTransTask;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStopRsp;

import kotlin.jvm.internal.Intrinsics;

public final class RecordStopObserver<T> implements Observer<RecordStopRsp> {

    @Override
    public final void onChanged(RecordStopRsp rsp) {
        Intrinsics.checkNotNullExpressionValue(rsp, "it");
        if (rsp.isFileExist()) {
            PenFileTransTask.Companion.get().startBlueTransWork();
            owner.initTransDialog();
            LiveData blueSyncWorkInfo = PenFileTransTask.Companion.get().getBlueSyncWorkInfo();
            // If the work LiveData is null, no progress is observed. Observing with owner ties the
            // subscription to the fragment's lifecycle.
            if (blueSyncWorkInfo != null) {
                blueSyncWorkInfo.observe(owner, new FileSyncObserver<>(this));
            }
        }

    }

    public final HomeFragment owner;

    public RecordStopObserver(HomeFragment owner) {
        this.owner = owner;
    }
}
