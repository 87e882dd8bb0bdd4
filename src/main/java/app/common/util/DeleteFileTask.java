/*
 * Deletes one file when run and logs an error under the "LogUtils" tag if File.delete reports
 * failure.
 */
package app.common.util;

import android.util.Log;

import java.io.File;

public class DeleteFileTask implements Runnable {
    public final File file;

    public DeleteFileTask(File file) {
        this.file = file;
    }

    @Override
    public void run() {
        if (!this.file.delete()) {
            Log.e("LogUtils", "delete " + this.file + " failed!");
        }
    }
}
