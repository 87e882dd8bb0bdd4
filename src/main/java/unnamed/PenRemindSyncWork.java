package unnamed;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.torsatec.penblesdk.entity.BleFile;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetRecSessionsRsp;
import com.velvalia.aicloud_speech_transcriber.service.PenFileTransTask;

import java.io.File;

import app.pen.sync.PenFileManager;
import app.pen.sync.PenFileSaver;

/** Copies the pen's reminder recordings (scene 5) as PCM and hands each to PenFileTransWork. */
public final class PenRemindSyncWork extends Worker {
    public PenRemindSyncWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // This blocks on the pen, which Worker allows because doWork runs off the main thread. A
        // null list fails the work.
        GetRecSessionsRsp rsp = PenFileManager.Companion.getInstance().getAllFileListSync();
        if (rsp == null) return ListenableWorker.Result.failure();
        String dir = Environment.getExternalStorageDirectory() + File.separator + "tingyu" + File.separator + "pen";
        new File(dir).mkdirs();
        PenFileSaver saver = PenFileSaver.companion.getInstance();
        for (BleFile file : rsp.getFileList()) {
            if (file.getScene() != 5) continue;
            // A failed copy ends the work with failure. Files handled before it have already been
            // passed to transcription.
            if (!PenFileManager.Companion.getInstance().syncRemindFileSync(file, dir)) return ListenableWorker.Result.failure();
            // The path is rebuilt from the name the saver gives the session id.
            PenFileTransTask.get().startTransWork(dir + File.separator + saver.getRemindFileName(file.getSessionId()), saver.getRecordingTitle(file.getSessionId()));
        }
        return ListenableWorker.Result.success();
    }
}
