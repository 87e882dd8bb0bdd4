/*
 * Countdown used by the order search screen. It ignores ticks. When time runs out and search text
 * is present, it repeats the current search from the first page, marked as a first request. With
 * null or empty text, finishing only logs.
 */
package app.ui.callback;

import android.content.Context;
import android.text.TextUtils;

import common.util.Logger;
import app.ui.base2.DefaultCountDownTimer;
import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioSearchActivity;

public final class OrderPayCountDownTimer extends DefaultCountDownTimer {

   public final MySyleRioSearchActivity activity;

   public OrderPayCountDownTimer(MySyleRioSearchActivity activity, Context context, long millisInFuture, long countDownInterval) {
      super(context, millisInFuture, countDownInterval);
      this.activity = activity;
   }

   @Override
   public void onTick(long millisUntilFinished) {

   }

   @Override
   public void onFinish() {
      Logger.log(MySyleRioSearchActivity.getLogTag(activity), "onFinish");


      // TextUtils.isEmpty treats both null and an empty string as empty, so neither starts a
      // search.
      if (!TextUtils.isEmpty(activity.currentShowText)) {

         activity.setCurrentPage(activity.getFirstPage());
         // 设置该状态是第一次请求
         MySyleRioSearchActivity.setFirstRequest(activity, true);
         MySyleRioSearchActivity.callImmediatelySearch(activity, activity.currentShowText);
      }
   }
}
