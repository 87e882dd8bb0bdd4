/*
 * Once engine init finishes, tells the recorder's stored result callback, if any is set, that it
 * is ready by passing it null.
 */
package app.asr;

import io.reactivex.functions.Consumer;

public  class AsrInitConsumer implements Consumer<Integer> {
    public final AsrRecorder2 recorder;

    public AsrInitConsumer(AsrRecorder2 recorder) {
        this.recorder = recorder;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        if (AsrRecorder2.getListener(recorder) != null) {
            AsrRecorder2.getListener(recorder).onValue(null);
        }
    }
}
