/*
 * Observer for order-detail loads in OrderDetailActivity. Each emission first stops the
 * pull-to-refresh spinner. A success stores the detail, compares its status with the previous
 * status held by the activity, rebuilds the UI and lets the activity arrange auto-refresh. An
 * error logs and shows a network toast.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;


import common.util.Logger;
import app.common.util.ToastUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;
import com.velvalia.aicloud_speech_transcriber.model.event.MyTransOrderListRefreshEvent;
import com.velvalia.aicloud_speech_transcriber.model.event.MyTransOrderSearchListRefreshEvent;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

import org.greenrobot.eventbus.EventBus;

public final class OrderDetailResultObserver<T> implements Observer<Result<? extends OrderDetailBean>> {
    public OrderDetailResultObserver(OrderDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(Result<? extends OrderDetailBean> it) {
        ((SmartRefreshLayout) this.activity.findViewById(R.id.refreshLayout)).finishRefresh();
        if (it instanceof Result.Success) {
            OrderDetailActivity.setCurrentOrderDetail(this.activity, (OrderDetailBean) ((Result.Success) it).getData());
            // A success carrying null data stores null and skips every step below.
            if (OrderDetailActivity.getCurrentOrderDetail(this.activity) != null) {
                Integer preStatus = OrderDetailActivity.getMPreOrderStatus(this.activity);
                // Example: previous -2 and new status 3 stores 3 without posting events; previous
                // 3 and new 3 does nothing; previous 3 and new 4 stores 4 and posts both refresh
                // events.
                if (preStatus != null && preStatus.intValue() == -2) {
                    OrderDetailBean detail = OrderDetailActivity.getCurrentOrderDetail(this.activity);
                    OrderDetailActivity.setMPreOrderStatus(this.activity, Integer.valueOf(detail.getStatus()));
                } else {
                    Integer lastStatus = OrderDetailActivity.getMPreOrderStatus(this.activity);
                    OrderDetailBean detail = OrderDetailActivity.getCurrentOrderDetail(this.activity);
                    // A null previous status counts as a change, so the new status is stored and
                    // both events are posted.
                    int status = detail.getStatus();
                    // A changed status refreshes both order lists.
                    if (lastStatus == null || lastStatus.intValue() != status) {
                        detail = OrderDetailActivity.getCurrentOrderDetail(this.activity);
                        OrderDetailActivity.setMPreOrderStatus(this.activity, Integer.valueOf(detail.getStatus()));
                        EventBus.getDefault().post(new MyTransOrderListRefreshEvent());
                        EventBus.getDefault().post(new MyTransOrderSearchListRefreshEvent());
                    }
                }

                // These two calls run on every non-null success, whether or not the status
                // changed.
                OrderDetailActivity.adjustUIOf(this.activity, OrderDetailActivity.getCurrentOrderDetail(this.activity));
                OrderDetailActivity.autoRefreshForTransingOf(this.activity, OrderDetailActivity.getCurrentOrderDetail(this.activity));
            }
        } else if (it instanceof Result.Error) {
            Logger.logError(new Object[]{OrderDetailActivity.getTagOf(this.activity), "获取订单详情失败,日志:" + it + ".exception"});
            ToastUtils.showShort(OrderDetailActivity.getMContext(this.activity), R.string.please_check_network);
        }

    }

    public final OrderDetailActivity activity;
}
