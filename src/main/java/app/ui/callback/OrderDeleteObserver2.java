/*
 * Handles the order delete result on the order detail screen. A success shows a toast, posts
 * refresh events for both the order list and the order search list, and closes the screen. A
 * failure logs the result and shows a failure toast, and the screen stays open.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.BasicResBean;
import com.velvalia.aicloud_speech_transcriber.model.event.MyTransOrderListRefreshEvent;
import com.velvalia.aicloud_speech_transcriber.model.event.MyTransOrderSearchListRefreshEvent;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

import androidx.lifecycle.Observer;
import common.util.Logger;
import app.common.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

/**
 *  OrderDetailActivity链接收到订单删除的回调
 */
public final class OrderDeleteObserver2<T> implements Observer {
    public final OrderDetailActivity activity;

    /**
     * Null and any other result type, such as Subscribe, fall through both branches and are
     * ignored.
     */
    public final void onChanged(Result<BasicResBean> result) {
        if (result instanceof Result.Success) {
            ToastUtils.showToast(OrderDetailActivity.getMContext(activity), activity.getString(R.string.order_has_been_deleted));
            EventBus.getDefault().post(new MyTransOrderListRefreshEvent());
            EventBus.getDefault().post(new MyTransOrderSearchListRefreshEvent());
            // Both refresh events are posted before finish, so the lists are asked to reload while
            // this screen closes.
            activity.finish();
        } else if (result instanceof Result.Error) {
            Object[] objArr = {OrderDetailActivity.getTagOf(activity), "订单删除失败,日志" + result + ".exception"};
            Logger.log(objArr);
            ToastUtils.showToast(OrderDetailActivity.getMContext(activity), activity.getString(R.string.delete_order_failure));
        }
    }

    @Override
    public void onChanged(Object o) {
        onChanged((Result) o);
    }

    public OrderDeleteObserver2(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }
}
