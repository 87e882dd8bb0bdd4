package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import app.util.Logger;

import c.a.c_2;
import c.v.J;
import c.v.L;
import c.v.N;

import java.lang.ref.WeakReference;

public abstract class DefaultCountDownTimer extends CountDownTimer {
  public final WeakReference<Context> contextRef;

  public DefaultCountDownTimer(final Context ctx, long millisUntilFinished, long countDownInterval) {
    super(millisUntilFinished, countDownInterval);
    contextRef = new WeakReference<>(ctx);
    if (contextRef.get() instanceof c_2) {
      ((c_2) contextRef.get()).getLifecycle().a(new L() {
        @Override
        public void onStateChanged(@NonNull N source, @NonNull J.a_2 event) {
          if (event == J.a_2.ON_DESTROY) {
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
