/*
 * Writes each response body from generateWord's request to destDir/destFileName through
 * ResponseFileSaver. A failed save throws, so the stream ends in doOnError instead of completing.
 */
package app.core;

import okhttp3.ResponseBody;
import io.reactivex.functions.Consumer;

public final class SaveFileConsumer<T> implements Consumer<ResponseBody> {
    public final String destDir;
    public final String destFileName;

    @Override
    public final void accept(ResponseBody t) {
        ResponseFileSaver.saveResponseToFile(t, this.destDir, this.destFileName);
    }

    public SaveFileConsumer(String destDir, String destFileName) {
        this.destDir = destDir;
        this.destFileName = destFileName;
    }
}
