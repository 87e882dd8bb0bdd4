/*
 * A Handler base that holds its context and callback weakly and forwards messages to onCallback
 * only while both are alive. When the context has been collected or is a finishing Activity,
 * handleMessage drops all pending work and clears both references instead. A collected callback
 * only logs a warning.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import common.util.Logger;

import java.lang.ref.WeakReference;

/**
 * Custom handler.
 */
public abstract class DefaultHandler<T> extends Handler {
  public final WeakReference<Context> contextRef;
  public final WeakReference<T> callbackRef;

  /**
   * The implicit Handler() constructor binds to the current thread's Looper, so this must be
   * created on a thread that has one.
   */
  public DefaultHandler(final Context ctx, T callback) {
    contextRef = new WeakReference<>(ctx);
    callbackRef = new WeakReference<>(callback);
  }

  public void releaseReferences() {
    Logger.debug("Default handler remove messages.");
    // A null token removes every pending callback and message.
    removeCallbacksAndMessages(null);
    contextRef.clear();
    callbackRef.clear();
  }

  @Override
  public final void handleMessage(Message msg) {
    super.handleMessage(msg);
    Context ctx = contextRef.get();
    if (null != ctx) {
      if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
        Logger.warn("Handler message, but " + ctx.getClass().getSimpleName() + " is finishing!");
        releaseReferences();
      } else {
        T callback = callbackRef.get();
        if (null != callback) {
          Logger.debug("Handler message. callback class is " + callback.getClass().getName());
          onCallback(msg, callback);
        } else {
          Logger.warn("Handler message, but callback class is null");
        }
      }
    } else {
      Logger.warn("Handler message, but context destoryed!");
      releaseReferences();
    }
  }

  public abstract void onCallback(Message msg, T callback);
}
