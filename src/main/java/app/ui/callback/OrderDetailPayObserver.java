/*
 * Rechecks an order before paying from the search screen. Subscribe shows loading, and Success or
 * Error hides it. On success, the fresh order status is compared with the listed status at the
 * tapped position. If they match, payment goes ahead. If not, the user is told the order can no
 * longer be paid, the item is replaced or removed depending on the search status filter, and both
 * order lists get refresh events.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;
import com.velvalia.aicloud_speech_transcriber.model.event.MyTransOrderListRefreshEvent;
import com.velvalia.aicloud_speech_transcriber.model.event.MyTransOrderSearchListRefreshEvent;
import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioSearchActivity;

import androidx.lifecycle.Observer;
import app.core.Constant;
import app.common.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class OrderDetailPayObserver<T> implements Observer<Result<? extends OrderDetailBean>> {

   public final MySyleRioSearchActivity activity;

   public OrderDetailPayObserver(MySyleRioSearchActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Result<? extends OrderDetailBean> result) {
      if (result instanceof Result.Success) {

         // Loading is hidden before any check, so it also goes away when the position or list is
         // missing and nothing else happens.
         MySyleRioSearchActivity.callHideLoading(activity);

         // 如果列表没有值也直接不处理
         if (MySyleRioSearchActivity.getCurrentPayNowPosition(activity) != null && MySyleRioSearchActivity.getCurrentOrderDetailList(activity) != null
            && MySyleRioSearchActivity.getCurrentOrderDetailList(activity).size() > MySyleRioSearchActivity.getCurrentPayNowPosition(activity)) {
            // 比较支付前后的状态是否一致，如果不一致，那就只能更新View,否则继续流程
            int newStatus = ((Result.Success<OrderDetailBean>) result).getData().getStatus();
            // The guard above skips positions past the end: with 3 items, position 2 passes and
            // position 3 does nothing. On a mismatch, the status-null filter swaps in the new bean
            // and redraws that item. The minus-one filter removes the item and redraws from the
            // position to the end; for example, 4 items left at position 1 gives
            // notifyItemRangeChanged(1, 3). Any other filter leaves the item unchanged.
            if (newStatus == MySyleRioSearchActivity.getCurrentOrderDetailList(activity).get(MySyleRioSearchActivity.getCurrentPayNowPosition(activity)).getStatus()) {
               // Only this path continues to payment; a status mismatch never calls callPayNow.
               MySyleRioSearchActivity.callPayNow(activity);
            } else {
               // 更新信息并提示用户已经无法支付
               ToastUtils.showLong(MySyleRioSearchActivity.getMContext(activity), MySyleRioSearchActivity.getMContext(activity).getString(R.string.order_can_not_pay));

               // 更新该item，使其无法支付
               //首先获取当前搜索项目的状态
               if (Intrinsics.areEqual(MySyleRioSearchActivity.getMStatus(activity), Constant.OrderStatus.INSTANCE.getStatusNull())) {
                  // 将新的替换到原始数据里面相应的位置上
                  MySyleRioSearchActivity.getCurrentOrderDetailList(activity).set(MySyleRioSearchActivity.getCurrentPayNowPosition(activity), ((Result.Success<OrderDetailBean>) result).getData());
                  // 更新该item的显示
                  MySyleRioSearchActivity.getSyleRioListAdapter(activity).notifyItemChanged(MySyleRioSearchActivity.getCurrentPayNowPosition(activity));

               } else if (MySyleRioSearchActivity.getMStatus(activity) != null && MySyleRioSearchActivity.getMStatus(activity) == Constant.OrderStatus.INSTANCE.getStatusMinusOne()) {
                  // 由于新的状态被删除了，那现在这个页面是无法展示的，只能删除该项
                  // 将原来的数据删除
                  MySyleRioSearchActivity.getCurrentOrderDetailList(activity).remove(MySyleRioSearchActivity.getCurrentPayNowPosition(activity).intValue());
                  // 更新adapter
                  MySyleRioSearchActivity.getSyleRioListAdapter(activity).notifyItemRemoved(MySyleRioSearchActivity.getCurrentPayNowPosition(activity));
                  // 更新list中position之后的所有位置
                  MySyleRioSearchActivity.getSyleRioListAdapter(activity).notifyItemRangeChanged(MySyleRioSearchActivity.getCurrentPayNowPosition(activity), MySyleRioSearchActivity.getCurrentOrderDetailList(activity).size() - MySyleRioSearchActivity.getCurrentPayNowPosition(activity));
               }
               // 不论怎么处理，都需要刷新原始列表
               // 发送通知,刷新数据
               // 刷新 我的订单页面
               EventBus.getDefault().post(new MyTransOrderListRefreshEvent());
               // 刷新该次搜索的内容
               EventBus.getDefault().post(new MyTransOrderSearchListRefreshEvent());
            }
         }
      } else if (result instanceof Result.Error) {

         // An error only hides loading; no toast or list change is made for it.
         MySyleRioSearchActivity.callHideLoading(activity);
      } else if (result instanceof Result.Subscribe) {
         // Loading shown here stays until a Success or Error result hides it.
         MySyleRioSearchActivity.callShowLoading(activity);
      }
   }
}
