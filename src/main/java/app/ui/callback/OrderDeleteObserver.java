/*
 * Reacts to the result of deleting an order from the order search screen. On success it shows a
 * deleted toast and posts two EventBus events: one refreshes the full order list and one refreshes
 * the current search results. On error it logs the exception and shows a failure toast. Other
 * result kinds are ignored, and the type parameter T is unused.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.BasicResBean;
import com.velvalia.aicloud_speech_transcriber.model.event.MyTransOrderListRefreshEvent;
import com.velvalia.aicloud_speech_transcriber.model.event.MyTransOrderSearchListRefreshEvent;
import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioSearchActivity;

import androidx.lifecycle.Observer;
import common.util.Logger;
import app.common.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

public final class OrderDeleteObserver<T> implements Observer<Result<BasicResBean>> {

   public final MySyleRioSearchActivity activity;

   public OrderDeleteObserver(MySyleRioSearchActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Result<BasicResBean> result) {

      if (result instanceof Result.Success) {

         ToastUtils.showToast(MySyleRioSearchActivity.getMContext(activity), activity.getString(R.string.order_has_been_deleted));

         // 发送通知,刷新数据
         // 刷新 我的订单页面
         EventBus.getDefault().post(new MyTransOrderListRefreshEvent());
         // 刷新该次搜索的内容
         EventBus.getDefault().post(new MyTransOrderSearchListRefreshEvent());

      } else if (result instanceof Result.Error) {
         // 发生错误
         Logger.log(MySyleRioSearchActivity.getLogTag(activity), "订单删除失败,日志" + ((Result.Error<BasicResBean>) result).getException());
         // The log line carries the exception text, while the user only sees the fixed failure
         // string.
         ToastUtils.showToast(MySyleRioSearchActivity.getMContext(activity), activity.getString(R.string.delete_order_failure));
      }
   }
}
