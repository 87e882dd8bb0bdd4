package app.ui.util;

/** A result handed back by a dialog. */
public interface SimpleCallBack<T> {
    /**
     * The dialog decides what t holds; nothing here excludes null.
     */
    void onResult(T t);
}
