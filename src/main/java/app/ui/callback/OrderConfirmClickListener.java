/*
 * On click, cancels the order shown in OrderDetailActivity through OrdersViewModel.cancelOrder,
 * passing its uid and the getStatusMinusThree status. It then dismisses the CommonDialog supplied
 * at construction, not one fetched from the activity.
 */
package app.ui.callback;

import android.view.View;

import app.core.Constant;
import app.ui.base.CommonDialog;
import app.viewmodel.OrdersViewModel;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OrderConfirmClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;
    public final CommonDialog dialog;

    public OrderConfirmClickListener(OrderDetailActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        OrdersViewModel orderViewModel = OrderDetailActivity.getSyleRioViewModel(this.activity);
        OrderDetailBean orderDetailBean = OrderDetailActivity.getCurrentOrderDetail(this.activity);
        if (orderDetailBean != null) {
            String uid = orderDetailBean.getUid();
            // A null uid fails here, with the given message, before cancelOrder is called.
            Intrinsics.checkExpressionValueIsNotNull((Object) uid, "currentOrderDetail!!.uid");
            int statusMinusThree = Constant.OrderStatus.INSTANCE.getStatusMinusThree();
            orderViewModel.cancelOrder(uid, statusMinusThree);
            // The dialog closes as soon as the request is sent, not when it completes.
            this.dialog.dismiss();
            return;
        }
        // Reached only when no order detail is loaded; throws a NullPointerException and leaves
        // the dialog open.
        Intrinsics.throwNpe();
        throw null;
    }
}
