/*
 * Checks an order's latest server status before payment. A Subscribe result shows loading, and a
 * success or error hides it. If the returned status matches the one the screen holds, the screen
 * goes on to payment. Otherwise the screen stores the new detail, tells the user the order cannot
 * be paid, redraws its UI and posts an order list refresh event.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;
import com.velvalia.aicloud_speech_transcriber.model.event.MyTransOrderListRefreshEvent;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

import androidx.lifecycle.Observer;
import app.common.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

/**
 *  OrderDetailActivity链接  服务端返回订单最新状态 进行回调
 */
public final class OrderDetailObserver<T> implements Observer<Result<? extends OrderDetailBean>> {
    public final OrderDetailActivity activity;

    @Override
    public final void onChanged(Result<? extends OrderDetailBean> result) {
        if (result instanceof Result.Success) {
            OrderDetailActivity.hideLoadingOf(activity);
            // With no current detail held, a success only hides loading, and nothing goes on to
            // payment.
            if (OrderDetailActivity.getCurrentOrderDetail(activity) != null) {
                Result.Success<OrderDetailBean> success = (Result.Success<OrderDetailBean>) result;
                // For example, a held status of 1 with a returned 1 goes to payment, while a
                // returned 2 takes the update path below.
                if (success.getData().getStatus() == OrderDetailActivity.getCurrentOrderDetail(activity).getStatus()) {
                    OrderDetailActivity.goToOrderPaymentOf(activity);
                } else {
                    OrderDetailActivity.setCurrentOrderDetail(activity, success.getData());
                    ToastUtils.showLong(OrderDetailActivity.getMContext(activity), OrderDetailActivity.getMContext(activity).getString(R.string.order_can_not_pay));
                    // The UI is redrawn from the detail that was just stored, so it reflects the
                    // server's new status.
                    OrderDetailActivity.adjustUIOf(activity, OrderDetailActivity.getCurrentOrderDetail(activity));
                    EventBus.getDefault().post(new MyTransOrderListRefreshEvent());
                }
            }
        } else if (result instanceof Result.Error) {
            OrderDetailActivity.hideLoadingOf(activity);
        } else if (result instanceof Result.Subscribe) {
            OrderDetailActivity.showLoadingOf(activity);
        }
    }

    public OrderDetailObserver(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }
}
