/*
 * Handles the result of submitting an order evaluation from the search screen. Subscribe shows
 * loading and Error hides it. Success hides loading, thanks the user, switches the evaluated
 * item's view when a position was recorded, and posts an event to refresh the full order list.
 * Unlike deletion, no search-list refresh event is posted.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.event.MyTransOrderListRefreshEvent;
import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;
import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioSearchActivity;

import androidx.lifecycle.Observer;
import app.common.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

public final class OrderEvaluationObserver<T> implements Observer<Result<NoDataResult>> {

   public final MySyleRioSearchActivity activity;

   public OrderEvaluationObserver(MySyleRioSearchActivity activity) {
      this.activity = activity;
   }


   @Override
   public void onChanged(Result<NoDataResult> result) {

      if (result instanceof Result.Success) {
         // 提交评论成功时
         MySyleRioSearchActivity.callHideLoading(activity);
         ToastUtils.showToast(MySyleRioSearchActivity.getMContext(activity), activity.getString(R.string.thanks_for_evaluation));
         // 修改评论点击位置
         if (MySyleRioSearchActivity.getCurrentEvaluationPosition(activity) != null) {
            // The position is null when no evaluation tap was stored; then only the toast and the
            // refresh event happen.
            MySyleRioSearchActivity.getSyleRioListAdapter(activity).changeEvaluationView(MySyleRioSearchActivity.getCurrentEvaluationPosition(activity));
         }
         // 发送通知,刷新数据
         EventBus.getDefault().post(new MyTransOrderListRefreshEvent());
      } else if (result instanceof Result.Error) {
         // Errors only hide loading, and the user gets no message here.
         MySyleRioSearchActivity.callHideLoading(activity);
      } else if (result instanceof Result.Subscribe) {
         MySyleRioSearchActivity.callShowLoading(activity);
      }

   }
}
