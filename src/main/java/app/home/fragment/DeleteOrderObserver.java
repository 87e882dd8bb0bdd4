/*
 * Reacts to the result of an order-delete request for TransOrderListFragment. On success it shows
 * the deleted toast and posts MyTransOrderListRefreshEvent on the default EventBus for its
 * subscribers. On error it logs the exception under the fragment's tag and shows the failure
 * toast.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.BasicResBean;
import com.velvalia.aicloud_speech_transcriber.model.event.MyTransOrderListRefreshEvent;
import common.util.Logger;
import app.common.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

public final class DeleteOrderObserver<T> implements Observer {

    /**
     * For null, Subscribe or any other value nothing happens, since instanceof is false for null.
     */
    public final void onChanged(Result<BasicResBean> result) {
        if (result instanceof Result.Success) {
            ToastUtils.showToast(this.host.getActivity(), this.host.getString(R.string.order_has_been_deleted));
            EventBus.getDefault().post(new MyTransOrderListRefreshEvent());
        } else if (result instanceof Result.Error) {
            Logger.debug(new Object[]{TransOrderListFragment.getTag(host), "订单删除失败,日志" + ((Result.Error) result).getException()});
            ToastUtils.showToast(this.host.getActivity(), this.host.getString(R.string.delete_order_failure));
        }

    }

    @Override
    public void onChanged(Object value) {
        // The raw Observer entry point casts the value to Result and delegates to the typed
        // overload; a non-Result value would throw ClassCastException.
        onChanged((Result) value);
    }

    public final TransOrderListFragment host;


    public DeleteOrderObserver(TransOrderListFragment host) {
        this.host = host;
    }
}
