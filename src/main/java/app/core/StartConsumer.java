/*
 * Calls the callback's onStart when generateWord's request is subscribed, before any response
 * arrives; the Disposable itself is ignored.
 */
package app.core;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class StartConsumer<T> implements Consumer<Disposable> {
    public final GetWordUtil.CallBack callback;

    @Override
    public final void accept(Disposable disposable) {
        this.callback.onStart();
    }

    public StartConsumer(GetWordUtil.CallBack callback) {
        this.callback = callback;
    }
}
