/*
 * Result callback tied to one file path, used as cleanup once an operation reports its Boolean
 * outcome.
 */
package app.ui.callback;

import app.common.util.ResultConsumer;

import java.io.File;

// Removes the file when the operation did not succeed.
public final class FileDeleter<T> implements ResultConsumer<Boolean> {
    @Override
    public final void onResult(Boolean success) {
        if (!success) {
            File file = new File(this.filePath);
            // Skipping a missing file means a failure that left nothing on disk does nothing here.
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public FileDeleter(String filePath) {
        this.filePath = filePath;
    }

    public final String filePath;
}
