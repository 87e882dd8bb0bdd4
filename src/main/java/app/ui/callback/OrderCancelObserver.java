/*
 * LiveData observer for an order-cancel request in OrderDetailActivity. On success it shows a
 * toast, posts refresh events for both the order list and the search list, and finishes the
 * activity. On error it logs and shows a failure toast, and the screen stays open. Any other
 * Result state is ignored.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import common.util.Logger;
import app.common.util.ToastUtils;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.BasicResBean;
import com.velvalia.aicloud_speech_transcriber.model.event.MyTransOrderListRefreshEvent;
import com.velvalia.aicloud_speech_transcriber.model.event.MyTransOrderSearchListRefreshEvent;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

import org.greenrobot.eventbus.EventBus;

public final class OrderCancelObserver<T> implements Observer {
    public OrderCancelObserver(OrderDetailActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onChanged(Result<BasicResBean> it) {
        if (it instanceof Result.Success) {
            ToastUtils.showToast(OrderDetailActivity.getMContext(this.activity), this.activity.getString(R.string.order_has_been_cancelled));
            EventBus.getDefault().post(new MyTransOrderListRefreshEvent());
            EventBus.getDefault().post(new MyTransOrderSearchListRefreshEvent());
            // Finishing comes after both events are posted, so subscribers are notified before the
            // detail screen closes.
            this.activity.finish();
        } else if (it instanceof Result.Error) {
            Logger.log(new Object[]{OrderDetailActivity.getTagOf(this.activity), "订单取消失败,日志" + it + ".exception"});
            ToastUtils.showToast(OrderDetailActivity.getMContext(this.activity), this.activity.getString(R.string.cancel_order_failure));
        }

    }

    @Override
    public void onChanged(Object o) {
        // The raw Observer interface delivers Object; this cast sends it to the typed handler and
        // fails for a value that is not a Result.
        onChanged((Result) o);
    }

    public final OrderDetailActivity activity;
}
