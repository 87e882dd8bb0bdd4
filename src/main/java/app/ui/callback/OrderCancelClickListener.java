/*
 * On click, asks OrdersViewModel to delete the order shown in OrderDetailActivity, passing the
 * order's uid and the getStatusMinusThree status value, then dismisses the activity's delete
 * dialog.
 */
package app.ui.callback;

import android.view.View;

import app.core.Constant;
import app.viewmodel.OrdersViewModel;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OrderCancelClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderCancelClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OrdersViewModel orderViewModel = OrderDetailActivity.getSyleRioViewModel(this.activity);
        OrderDetailBean orderDetailBean = OrderDetailActivity.getCurrentOrderDetail(this.activity);
        // With no current order detail, the click throws a NullPointerException and the dialog
        // stays open.
        if (orderDetailBean != null) {
            orderViewModel.deleteOrder(orderDetailBean.getUid(), Constant.OrderStatus.INSTANCE.getStatusMinusThree());
            // Dismissed right after the request is issued, not after it completes.
            OrderDetailActivity.getDeleteDialog(this.activity).dismiss();
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
