/*
 * Click handler for the order screen's retry action, with the mode fixed at construction by isPay.
 * When isPay is true it flags a retried order, changes the views for that, and resumes with the
 * next chunk of filePath. When it is false it uploads the whole file again. Both paths pass the
 * activity's current audio source.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;

public final class CreateOrderClickListener implements View.OnClickListener {

   public final CreateOrderActivity activity;
   public final boolean isPay;
   public final String filePath;

   public CreateOrderClickListener(CreateOrderActivity activity, boolean isPay, String filePath) {
      this.activity = activity;
      this.isPay = isPay;
      this.filePath = filePath;
   }

   @Override
   public void onClick(View view) {
      // 是否续点下单
      if (isPay) {
         // 点击续点下单
         // 标记是重新下单
         CreateOrderActivity.setRetryLoad(activity, true);
         // setRetryLoad runs first, so the flag is already true when this view change and the
         // upload below run.
         CreateOrderActivity.invokeChangeViewBecaseRetryLoad(activity);
         // 重新发起下单
         CreateOrderActivity.getViewModel(activity).uploadNextChunk(filePath, CreateOrderActivity.getAudioSource(activity));
      } else {

         // 点击重新上传,发起请求
         CreateOrderActivity.getViewModel(activity).uploadFile(filePath, CreateOrderActivity.getAudioSource(activity));
      }
   }
}
