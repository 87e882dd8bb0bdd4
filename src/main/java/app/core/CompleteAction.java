package app.core;

/**
 * Calls onCompleted when the stream finishes.
 */
public final class CompleteAction implements j.a.f.a_2 {
    public final GetWordUtil.CallBack callback;

    @Override
    public final void run() {
        this.callback.onCompleted();
    }

    public CompleteAction(GetWordUtil.CallBack callback) {
        this.callback = callback;
    }
}
