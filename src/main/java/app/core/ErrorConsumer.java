/*
 * Forwards any stream error to the callback's onError and drops the Throwable; generateWord
 * attaches it via doOnError.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public final GetWordUtil.CallBack callback;

    @Override
    public final void accept(Throwable t) {
        this.callback.onError();
    }

    public ErrorConsumer(GetWordUtil.CallBack callback) {
        this.callback = callback;
    }
}
