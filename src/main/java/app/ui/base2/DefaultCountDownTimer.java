/*
 * A countdown timer base that holds its context weakly and stops itself when that context goes
 * away. If the context is a ComponentActivity, a lifecycle observer cancels the timer and clears
 * the reference on ON_DESTROY. onFinish does the same cleanup when the context was collected or is
 * a finishing Activity. Ticks do nothing unless a subclass overrides them.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import common.util.Logger;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public abstract class DefaultCountDownTimer extends CountDownTimer {
  public final WeakReference<Context> contextRef;

  public DefaultCountDownTimer(final Context ctx, long millisUntilFinished, long countDownInterval) {
    super(millisUntilFinished, countDownInterval);
    contextRef = new WeakReference<>(ctx);
    if (contextRef.get() instanceof ComponentActivity) {
      ((ComponentActivity) contextRef.get()).getLifecycle().addObserver(new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
          if (event == Lifecycle.Event.ON_DESTROY) {
            Logger.debug("DefaultCountDownTimer:", "Lifecycle.Event.ON_DESTROY");
            DefaultCountDownTimer.this.cancel();
            DefaultCountDownTimer.this.contextRef.clear();
          }
        }
      });
    }
  }

  @Override
  public void onTick(long millisUntilFinished) {

  }

  @Override
  public void onFinish() {
    Context ctx = contextRef.get();
    if (null != ctx) {
      // Only a collected context or a finishing Activity triggers cleanup; otherwise onFinish does
      // nothing.
      if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
        cancelAndClear();
      }
    } else {
      cancelAndClear();
    }

  }

  private void cancelAndClear() {
    cancel();
    contextRef.clear();
  }
}
