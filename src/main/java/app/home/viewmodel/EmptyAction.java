/*
 * A single shared no-op Action, passed where RxJava requires a completion callback.
 */
package app.home.viewmodel;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {
    }
}
