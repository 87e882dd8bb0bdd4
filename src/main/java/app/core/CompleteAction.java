/*
 * Forwards stream completion to the callback's onCompleted; generateWord attaches it via
 * doOnComplete, after the save step.
 */
package app.core;

import io.reactivex.functions.Action;

public final class CompleteAction implements Action {
    public final GetWordUtil.CallBack callback;

    @Override
    public final void run() {
        this.callback.onCompleted();
    }

    public CompleteAction(GetWordUtil.CallBack callback) {
        this.callback = callback;
    }
}
