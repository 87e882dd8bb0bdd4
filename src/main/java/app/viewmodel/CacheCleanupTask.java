/*
 * TimerTask that, when a Timer runs it, deletes the owner's cache file if there is one and then
 * clears the record data through the AsrDataManager singleton.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrDataManager;

import java.io.File;
import java.util.TimerTask;

public final class CacheCleanupTask extends TimerTask {
    public final AsrRecordsViewModel owner;

    @Override
    public void run() {
        File cacheFile = AsrRecordsViewModel.getCacheFile(owner);

        if (cacheFile != null) {
            // The boolean from delete is ignored, so a failed delete does not stop the database
            // cleanup that follows.
            cacheFile.delete();
        }

        AsrDataManager
                .Companion
                .get()
                .deleteDBData();
    }

    public CacheCleanupTask(AsrRecordsViewModel asrRecordsViewModel) {
        this.owner = asrRecordsViewModel;
    }
}
