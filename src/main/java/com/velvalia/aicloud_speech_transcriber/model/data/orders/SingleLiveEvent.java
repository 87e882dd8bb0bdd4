/*
 * Wraps each observer in an inner observer that forwards a change only if it can flip the shared
 * mPending flag from true to false. setValue raises the flag just before dispatch, so each value
 * reaches at most one forwarding call.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.orders;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.speech.util.LogUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData that delivers each set value to its observer only once.
 */

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    public static final String TAG = "SingleLiveEvent";

    public final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            LogUtil.warn(new Object[]{TAG, "Multiple observers registered but only one will be notified of changes."});
        }

        // Observe the internal MutableLiveData
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {

                // compareAndSet both tests and clears, so a re-delivery of the same value, or a
                // second wrapper in the same dispatch, sees false and is dropped.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    //setValue()必须在主线程执行,可以使用postValue()在其它线程执行
    @Override
    public void setValue(@Nullable T t) {
        // Raised before super.setValue because that call dispatches to active observers at once;
        // raising it afterwards would make them find false and drop the value.
        mPending.set(true);
        super.setValue(t);
    }

    @MainThread
    public void call() {
        // Fires the event with a null payload, so observers receive null.
        setValue(null);
    }

}
