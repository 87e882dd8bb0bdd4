/*
 * Handles the freshly fetched detail of the order the user tapped "pay" on, whose index is in the
 * fragment's payNowPosition. If the fetched status still matches the cached row's status, payment
 * opens. Otherwise the user is told the order can't be paid, and the stale row is replaced or
 * removed depending on the list's order type. A MyTransOrderListRefreshEvent is then posted on the
 * default EventBus. Subscribe and Error only show or hide the loader.
 */
package app.home.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;
import com.velvalia.aicloud_speech_transcriber.model.event.MyTransOrderListRefreshEvent;

import app.core.Constant;

import app.common.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public final class OrderDetailResultObserver<T> implements Observer<Result<? extends OrderDetailBean>> {
    public final TransOrderListFragment fragment;

    public OrderDetailResultObserver(TransOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Result<? extends OrderDetailBean> result) {
        if (result instanceof Result.Success) {
            this.fragment.hideLoading();
            // Both payNowPosition and the cached list must be set, or a success result does
            // nothing beyond hiding the loader.
            if (TransOrderListFragment.getPayNowPosition(this.fragment) != null && TransOrderListFragment.getOrderDetailList(this.fragment) != null) {
                ArrayList orderDetailList = TransOrderListFragment.getOrderDetailList(this.fragment);
                if (orderDetailList == null) {
                    Intrinsics.throwNpe();
                }
                int size = orderDetailList.size();
                Integer payNowPosition = TransOrderListFragment.getPayNowPosition(this.fragment);
                if (payNowPosition == null) {
                    Intrinsics.throwNpe();
                }
                // Bounds check against a list that may have changed since the tap. For example,
                // with 3 cached orders and payNowPosition 3, the branch is skipped and nothing
                // else happens.
                if (size > payNowPosition.intValue()) {
                    Result.Success success = (Result.Success) result;
                    int status = ((OrderDetailBean) success.getData()).getStatus();
                    ArrayList orderDetailList2 = TransOrderListFragment.getOrderDetailList(this.fragment);
                    if (orderDetailList2 == null) {
                        Intrinsics.throwNpe();
                    }
                    Integer payNowPosition2 = TransOrderListFragment.getPayNowPosition(this.fragment);
                    if (payNowPosition2 == null) {
                        Intrinsics.throwNpe();
                    }
                    Object obj = orderDetailList2.get(payNowPosition2.intValue());
                    Intrinsics.checkExpressionValueIsNotNull(obj, "currentOrderDetailList!!\u2026(currentPayNowPosition!!)");
                    // Matching statuses mean the cached row is still current, so payment proceeds.
                    // Any difference means the order changed on the server since the list was
                    // loaded.
                    if (status == ((OrderDetailBean) obj).getStatus()) {
                        TransOrderListFragment.callOpenPayment(this.fragment);
                    } else {
                        // getActivity() is read twice. Only the second read is null-checked, and
                        // that one is used to resolve the string.
                        FragmentActivity activity = this.fragment.getActivity();
                        Activity hostActivity = this.fragment.getActivity();
                        if (hostActivity == null) {
                            Intrinsics.throwNpe();
                        }
                        ToastUtils.showToast(activity, hostActivity.getString(R.string.order_can_not_pay));
                        // areEqual tolerates a null orderType. In this list type the stale entry
                        // is swapped for the fetched bean and only that row is rebound.
                        if (Intrinsics.areEqual((Object) TransOrderListFragment.getOrderType(this.fragment), (Object) Constant.OrderStatus.INSTANCE.getStatusNull())) {
                            ArrayList orderDetailList3 = TransOrderListFragment.getOrderDetailList(this.fragment);
                            if (orderDetailList3 == null) {
                                Intrinsics.throwNpe();
                            }
                            Integer payNowPosition3 = TransOrderListFragment.getPayNowPosition(this.fragment);
                            if (payNowPosition3 == null) {
                                Intrinsics.throwNpe();
                            }
                            orderDetailList3.set(payNowPosition3.intValue(), success.getData());
                            RecyclerView.Adapter ordersAdapter = TransOrderListFragment.getOrdersAdapter(this.fragment);
                            Integer payNowPosition4 = TransOrderListFragment.getPayNowPosition(this.fragment);
                            if (payNowPosition4 == null) {
                                Intrinsics.throwNpe();
                            }
                            ordersAdapter.notifyItemChanged(payNowPosition4.intValue());
                        } else {
                            Integer orderType = TransOrderListFragment.getOrderType(this.fragment);
                            int statusMinusOne = Constant.OrderStatus.INSTANCE.getStatusMinusOne();
                            // The null check keeps a null orderType from unboxing. A list with any
                            // other order type is left unchanged, and only the event below is
                            // posted.
                            if (orderType != null && orderType.intValue() == statusMinusOne) {
                                ArrayList orderDetailList4 = TransOrderListFragment.getOrderDetailList(this.fragment);
                                if (orderDetailList4 == null) {
                                    Intrinsics.throwNpe();
                                }
                                Integer payNowPosition5 = TransOrderListFragment.getPayNowPosition(this.fragment);
                                if (payNowPosition5 == null) {
                                    Intrinsics.throwNpe();
                                }
                                // In this list type the order no longer belongs here, so the row
                                // is removed rather than updated.
                                orderDetailList4.remove(payNowPosition5.intValue());
                                TransOrderListFragment.getOrdersAdapter(this.fragment).notifyItemRemoved(TransOrderListFragment.getPayNowPosition(this.fragment).intValue());
                                // Rebinds every row from the removed index to the end, so
                                // positions bound in those rows stay correct. For example, with 5
                                // orders and position 2, the list shrinks to 4 and rows 2 to 3
                                // (count 2) are rebound.
                                TransOrderListFragment.getOrdersAdapter(this.fragment).notifyItemRangeChanged(TransOrderListFragment.getPayNowPosition(this.fragment).intValue(), TransOrderListFragment.getOrderDetailList(this.fragment).size() - TransOrderListFragment.getPayNowPosition(this.fragment).intValue());
                            }
                        }
                        // Posted after any status mismatch, including when neither list type
                        // matched, so other order lists can reload.
                        EventBus.getDefault().post(new MyTransOrderListRefreshEvent());
                    }
                }
            }
        } else if (result instanceof Result.Error) {
            this.fragment.hideLoading();
        } else if (result instanceof Result.Subscribe) {
            this.fragment.showLoading();
        }
    }
}
