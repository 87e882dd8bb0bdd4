/*
 * Handles the header that begins a file sync: it tells the sync listener the header arrived, then
 * has PenFileSaver open a recording file under syncPath, named from the file's session id and
 * scene. VoiceDataReceiver writes the voice data into that open file and SyncFileTailCallback2
 * closes it, so this header step has to come first.
 */
package app.pen.sync;

import android.util.Log;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.BleFile;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileHeadRsp;
import org.jetbrains.annotations.Nullable;

import java.io.File;

public final class SyncFileHeadLogCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<SyncFileHeadRsp> {

  
    public final PenFileManager manager;
    public final BleFile bleFile;
    public final String syncPath;

    public SyncFileHeadLogCallback(PenFileManager manager, BleFile bleFile, String syncPath) {
      this.manager = manager;
      this.bleFile = bleFile;
      this.syncPath = syncPath;
    }

    @Override
    public final void onCallback(final @Nullable SyncFileHeadRsp syncFileHeadRsp) {
        FileSyncListener listener = manager.getListener();
        if(listener != null) {
            // The header, which may be null, reaches the listener before the file is opened.
            listener.onFileHeadReceived(syncFileHeadRsp);
        }


        String filename = PenFileSaver.Companion.getInstance().getRecordingFileName(bleFile.getSessionId(), bleFile.getScene());

        Log.v("PenFileManager", "do work syncFileSync: filename : " + filename);

        // File.separator is inserted between syncPath and the generated name.
        PenFileSaver.Companion.getInstance().openFile(syncPath + File.separator +  filename);
    }


}
