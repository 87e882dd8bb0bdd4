package com.velvalia.common.util;

/** Confirm/cancel answer of a dialog. */
public interface CommonCallBack<T> {
    /**
     * Both methods receive a value of the same type T.
     */
    void onConfirm(T t);

    void onCancel(T t);
}
