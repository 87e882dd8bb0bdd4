package app.core;

/**
 * Calls onStart when the stream is subscribed.
 */
public final class StartConsumer<T> implements j.a.f.g_2<j.a.c.c_2> {
    public final GetWordUtil.CallBack callback;

    @Override
    public final void accept(j.a.c.c_2 disposable) {
        this.callback.onStart();
    }

    public StartConsumer(GetWordUtil.CallBack callback) {
        this.callback = callback;
    }
}
