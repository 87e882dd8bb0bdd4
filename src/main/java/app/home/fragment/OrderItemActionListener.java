/*
 * Receives per-row actions from the order list adapter and maps each one to work on the fragment's
 * cached order list. The work is a view-model request, a stored position plus a pay call, or
 * opening the detail screen. Every action except evaluation first requires the cached list to
 * exist and the position to be below its size. Otherwise the action is silently dropped.
 */
package app.home.fragment;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;

import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderEvaluationRequestBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

import app.sylerio.adapter.SyleRioListAdapter;

import app.viewmodel.OrdersViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

public final class OrderItemActionListener implements SyleRioListAdapter.ActionEvent {
    public final TransOrderListFragment fragment;

    public OrderItemActionListener(TransOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvaluate(int position, @NotNull OrderEvaluationRequestBean orderEvaluationRequestBean) {
        Intrinsics.checkParameterIsNotNull(orderEvaluationRequestBean, "orderEvaluationRequestBean");
        if (TransOrderListFragment.getOrderDetailList(this.fragment) != null) {
            ArrayList orderDetailList = TransOrderListFragment.getOrderDetailList(this.fragment);
            if (orderDetailList == null) {
                Intrinsics.throwNpe();
            }
            if (orderDetailList.size() > position) {
                // currentPosition keeps its previous value when the position is out of range.
                TransOrderListFragment.setCurrentPosition(this.fragment, Integer.valueOf(position));
            }
        }
        // The evaluation is submitted even when the list is null or the position is out of range.
        TransOrderListFragment.getOrdersViewModel(this.fragment).submitEvaluation(orderEvaluationRequestBean);
    }

    @Override
    public void onCancelOrder(int position) {
        if (TransOrderListFragment.getOrderDetailList(this.fragment) != null) {
            ArrayList orderDetailList = TransOrderListFragment.getOrderDetailList(this.fragment);
            if (orderDetailList == null) {
                Intrinsics.throwNpe();
            }
            if (orderDetailList.size() > position) {
                OrdersViewModel ordersViewModel = TransOrderListFragment.getOrdersViewModel(this.fragment);
                ArrayList orderDetailList2 = TransOrderListFragment.getOrderDetailList(this.fragment);
                if (orderDetailList2 == null) {
                    Intrinsics.throwNpe();
                }
                Object obj = orderDetailList2.get(position);
                // A null entry at an in-range position throws NullPointerException rather than
                // being skipped.
                if (obj == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(obj, "currentOrderDetailList!![position]!!");
                ordersViewModel.deleteOrder(((OrderDetailBean) obj).getUid(), TransOrderListFragment.getOrderType(this.fragment));
            }
        }
    }

    @Override
    public void onPayOrder(int position) {
        if (TransOrderListFragment.getOrderDetailList(this.fragment) != null) {
            ArrayList orderDetailList = TransOrderListFragment.getOrderDetailList(this.fragment);
            if (orderDetailList == null) {
                Intrinsics.throwNpe();
            }
            if (orderDetailList.size() > position) {
                TransOrderListFragment.setPayNowPosition(this.fragment, Integer.valueOf(position));
                TransOrderListFragment.callPayNow(this.fragment);
            }
        }
    }

    @Override
    public void onDeleteOrder(int position) {
        if (TransOrderListFragment.getOrderDetailList(this.fragment) != null) {
            ArrayList orderDetailList = TransOrderListFragment.getOrderDetailList(this.fragment);
            if (orderDetailList == null) {
                Intrinsics.throwNpe();
            }
            if (orderDetailList.size() > position) {
                OrdersViewModel ordersViewModel = TransOrderListFragment.getOrdersViewModel(this.fragment);
                ArrayList orderDetailList2 = TransOrderListFragment.getOrderDetailList(this.fragment);
                if (orderDetailList2 == null) {
                    Intrinsics.throwNpe();
                }
                Object obj = orderDetailList2.get(position);
                if (obj == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(obj, "currentOrderDetailList!![position]!!");
                String uid = ((OrderDetailBean) obj).getUid();
                // A null uid fails here with an exception instead of reaching the view model.
                Intrinsics.checkExpressionValueIsNotNull(uid, "currentOrderDetailList!![position]!!.uid");
                ordersViewModel.cancelOrder(uid, TransOrderListFragment.getOrderType(this.fragment));
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        if (TransOrderListFragment.getOrderDetailList(this.fragment) != null) {
            ArrayList orderDetailList = TransOrderListFragment.getOrderDetailList(this.fragment);
            if (orderDetailList == null) {
                Intrinsics.throwNpe();
            }
            if (orderDetailList.size() > position) {
                Intent intent = new Intent(this.fragment.getActivity(), OrderDetailActivity.class);
                ArrayList orderDetailList2 = TransOrderListFragment.getOrderDetailList(this.fragment);
                if (orderDetailList2 == null) {
                    Intrinsics.throwNpe();
                }
                Object obj = orderDetailList2.get(position);
                Intrinsics.checkExpressionValueIsNotNull(obj, "currentOrderDetailList!![position]");
                intent.putExtra("task_status", ((OrderDetailBean) obj).getStatus());
                ArrayList orderDetailList3 = TransOrderListFragment.getOrderDetailList(this.fragment);
                if (orderDetailList3 == null) {
                    Intrinsics.throwNpe();
                }
                // The entry is cast to Serializable to fit putExtra. A bean that is not
                // Serializable would throw ClassCastException here.
                intent.putExtra("order_detail", (Serializable) orderDetailList3.get(position));
                this.fragment.startActivity(intent);
            }
        }
    }
}
