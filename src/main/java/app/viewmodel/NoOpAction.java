/*
 * Stateless Rx Action whose run does nothing; reuse INSTANCE.
 */
package app.viewmodel;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
