/*
 * Stateless Rx Action with an empty run method; the static INSTANCE can be shared.
 */
package app.viewmodel;

import io.reactivex.functions.Action;

public final class NoOpCompletionAction implements Action {
    public static final NoOpCompletionAction INSTANCE = new NoOpCompletionAction();

    @Override
    public final void run() {
    }
}
