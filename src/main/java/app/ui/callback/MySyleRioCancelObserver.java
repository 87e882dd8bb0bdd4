/*
 * Reports the result of cancelling an order from MySyleRioSearchActivity. On success it confirms
 * with a toast and posts two refresh events on the default EventBus. On failure it logs the result
 * with the activity's tag and shows a failure toast. Any other state, such as a subscription still
 * in progress, is ignored.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.BasicResBean;
import com.velvalia.aicloud_speech_transcriber.model.event.MyTransOrderListRefreshEvent;
import com.velvalia.aicloud_speech_transcriber.model.event.MyTransOrderSearchListRefreshEvent;
import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioSearchActivity;

import org.greenrobot.eventbus.EventBus;

import common.util.Logger;
import app.common.util.ToastUtils;

public final class MySyleRioCancelObserver<T> implements Observer<Result<? extends BasicResBean>> {

    public final MySyleRioSearchActivity activity;

    public MySyleRioCancelObserver(MySyleRioSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Result<? extends BasicResBean> t) {
        if(t instanceof Result.Success) {
            //重新刷新页面
            ToastUtils.showToast(MySyleRioSearchActivity.getMContext(activity), activity.getString(R.string.order_has_been_cancelled));
            // Separate events are posted for the order list and for the search list, one each.
            EventBus.getDefault().post(new MyTransOrderListRefreshEvent());
            EventBus.getDefault().post(new MyTransOrderSearchListRefreshEvent());
        }else if (t instanceof Result.Error) {
            // 提示订单取消失败
            Logger.warn(new Object[]{MySyleRioSearchActivity.getLogTag(activity), "订单取消失败,日志" + t + ".exception"});
            ToastUtils.showToast(MySyleRioSearchActivity.getMContext(activity), activity.getString(R.string.cancel_order_failure));
        }
    }

}
