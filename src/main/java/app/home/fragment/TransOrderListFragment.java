/*
 * Shows a paged list of orders filtered by an order type, where null means all types. initView
 * builds the adapter and attaches the pull-to-refresh and load-more listeners, bindViewModel
 * subscribes this fragment to the shared orders view model for its type, and initData and
 * refreshOrders request a page. Paying runs in two steps: payNow asks for the order detail, and
 * openPayment later reads the same list position. Other classes reach the fields through the
 * static accessors.
 */
package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderResultData;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;
import com.velvalia.aicloud_speech_transcriber.model.event.MyTransOrderListRefreshEvent;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderPaymentActivity;

import app.sylerio.adapter.SyleRioListAdapter;
import app.ui.base.BaseFragment;
import common.util.Logger;
import app.common.util.ToastUtils;
import app.viewmodel.OrdersViewModel;
import app.viewmodel.OrdersViewModelFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TransOrderListFragment extends BaseFragment {
    /**
     * Prefix for every debug log line in this fragment; getTag(fragment) also returns it.
     */
    public final String  tag           = "TransOrderListFragment";
    /**
     * Starts true; other classes read and change it through isFirstLoad and setFirstLoad.
     */
    public boolean firstLoad = true;
    public final int firstPage     = 1;
    /**
     * Current page, starting at firstPage (1); refreshOrders resets it to 1, and setPage lets
     * other classes move it.
     */
    public int                      page             = firstPage;
    /**
     * Once readArguments has run, null stands for all order types; the value is passed unchanged
     * to every per-type view model call.
     */
    public Integer                  orderType;
    public Integer                  currentPosition;
    public Integer                  payNowPosition; // 立即支付点击的position
    public boolean          emptyShown;
    public boolean          loadingMore;
    public SyleRioListAdapter           ordersAdapter;
    public OrdersViewModel                ordersViewModel;
    /**
     * Orders that payNow and openPayment index with payNowPosition; this stays null until
     * setOrderDetailList assigns it.
     */
    public ArrayList<OrderDetailBean>                  orderDetailList;

    /**
     * Creates and returns a new fragment and leaves this instance untouched. The type goes into
     * the arguments, and a Bundle int cannot be null; for example, withStatus(2) stores 2 and
     * withStatus(null) stores Integer.MIN_VALUE.
     */
    @NonNull
    public final TransOrderListFragment withStatus(@Nullable Integer orderType) {
        TransOrderListFragment transOrderListFragment = new TransOrderListFragment();
        Bundle         args = new Bundle();
        if (orderType != null) {
            args.putInt("orderType", orderType);
        } else {
            // 未指定类型时用 Integer.MIN_VALUE 表示全部
            args.putInt("orderType", Integer.MIN_VALUE);
        }
        transOrderListFragment.setArguments(args);
        return transOrderListFragment;
    }

    @NonNull
    @Override
    public View createContentView(@NonNull final LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_trans_order_list, null, false);
    }

    @Override
    public void initView() {
        Logger.debug(tag, "----------initView---------");
        // Fills orderType from the arguments before the adapter and listeners are built;
        // bindViewModel and initData later pass that value to the view model.
        readArguments();
        ordersAdapter = new SyleRioListAdapter(getActivity());
        // Row actions from the adapter go to an OrderItemActionListener that holds this fragment.
        ordersAdapter.setOnActionEventListener(new OrderItemActionListener(this));
        RecyclerView rvOrders = (RecyclerView) _$_findCachedViewById(R.id.rv_orders);
        rvOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView rvOrdersForAdapter = (RecyclerView) _$_findCachedViewById(R.id.rv_orders);
        rvOrdersForAdapter.setAdapter(ordersAdapter);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.orders_refreshLayout)).setOnRefreshListener(new OrderRefreshListener(this));
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.orders_refreshLayout)).setOnLoadMoreListener(new OrderLoadMoreListener(this));
    }

    public final void readArguments() {
        // getArguments() must not be null, so the fragment needs arguments such as those set by
        // withStatus. A missing key reads as 0 and stays type 0.
        orderType = getArguments().getInt("orderType");
        if (orderType != null && orderType.intValue() == Integer.MIN_VALUE) orderType = null;
    }

    @Override
    public void bindViewModel() {
        // The view model is scoped to the activity, so fragments for different order types in one
        // activity share a single view model. Each fragment picks out its own data by the type it
        // passes to each stream getter.
        ordersViewModel =
            ViewModelProviders.of(getActivity(),
                new OrdersViewModelFactory()).get(OrdersViewModel.class);
        // Each observer is bound to this fragment's lifecycle, so it is removed when the fragment
        // is destroyed.
        ordersViewModel.resultsForStatus(orderType)
                       .observe(this, new OrdersObserver(this));
        ordersViewModel.actionEventForStatus(orderType)
                       .observe(this, new CancelOrderObserver(this));
        ordersViewModel.orderPaidEventForStatus(orderType)
                       .observe(this, new DeleteOrderObserver(this));
        // Unlike the other streams, this one takes no order type, so every fragment sharing the
        // view model gets the same updates.
        ordersViewModel.getNoDataResult()
                       .observe(this, new EvaluationResultObserver(this));
        ordersViewModel.detailEventForStatus(orderType)
                       .observe(this, new OrderDetailResultObserver(this));
    }

    @Override
    public void initData() {
        Logger.debug(tag, "initData" + orderType);
        ordersViewModel.loadOrders(page, orderType);
    }

    /**
     * 收到订单列表刷新事件时，重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshData(@NonNull MyTransOrderListRefreshEvent bean) {
        // EventBus delivers this on the main thread. The event only triggers a reload from the
        // first page, and its contents are not read.
        Logger.debug(tag, "refreshData" + orderType);
        refreshOrders();
    }

    private void payNow() {
        // Does nothing until a position has been chosen; once set, the position must index
        // orderDetailList.
        if (payNowPosition == null) return;
        OrderDetailBean orderDetailBean = orderDetailList.get(payNowPosition);
        List<OrderDetailBean.AudioVoListBean> voListBeans = orderDetailBean.getAudioVoList();
        // An order with more than one audio file gets a toast instead of in-app payment.
        if (voListBeans.size() > 1) {
            ToastUtils.showToast(getActivity(), getActivity().getString(R.string.please_pay_on_pc));
            return;
        }
        // 先去获取任务信息,再支付
        ordersViewModel.loadOrderDetail(orderDetailBean.getUid(), orderType);
    }

    /**
     * Builds the payment screen's input from the order at payNowPosition and stores it all in one
     * Bundle under key_audio_order_info. That input is the first audio entry's file name, the
     * duration, the language and domain labels, the task uid, and a ConfirmOrderResultData copied
     * from the order. The order needs at least one audio entry, or get(0) throws.
     */
    private void openPayment() {
        if (payNowPosition == null) return;
        OrderDetailBean orderDetailBean = orderDetailList.get(payNowPosition);
        // 去支付
        Bundle bundle = new Bundle();
        OrderDetailBean.AudioVoListBean voListBean = (OrderDetailBean.AudioVoListBean) orderDetailBean.getAudioVoList().get(0);
        bundle.putString("key_file_name", voListBean.getOriginalName());
        // The duration travels as text; for example, an audio length of 125 is stored as "125".
        bundle.putString("key_file_duration",
            String.valueOf(orderDetailBean.getAudioLength()));
        bundle.putString("key_task_lan", orderDetailBean.getCapkeyStr());
        bundle.putString("key_task_domain", orderDetailBean.getDomainStr());
        bundle.putString("key_task_id", orderDetailBean.getUid());
        // Each argument is taken straight from the order, in the constructor's parameter order, so
        // adding or reordering constructor parameters means updating this call.
        ConfirmOrderResultData confirmOrder = new ConfirmOrderResultData(orderDetailBean.getUid(),
            orderDetailBean.getTaskNo(), orderDetailBean.getOrderUid(),
            orderDetailBean.getChannel(), orderDetailBean.getUserUid(), orderDetailBean.getName(),
            orderDetailBean.getCapkey(), orderDetailBean.getCapkeyStr(),
            orderDetailBean.getDomain(), orderDetailBean.getDomainStr(),
            orderDetailBean.getAudioLength(), orderDetailBean.getStatus(),
            orderDetailBean.getCancelReason(), orderDetailBean.getCreatedDt(),
            orderDetailBean.getUpdateDt(), orderDetailBean.getCancelDt(),
            orderDetailBean.getFinishDt());
        bundle.putSerializable("key_task_info", confirmOrder);
        Intent intent = new Intent(getActivity(), OrderPaymentActivity.class);
        intent.putExtra("key_audio_order_info", bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Static bridges that let other classes run the private pay steps on a given fragment.
     */
    public static final void callPayNow(TransOrderListFragment fragment) {
        fragment.payNow();
    }

    public static final void callOpenPayment(TransOrderListFragment fragment) {
        fragment.openPayment();
    }

    public static final void setOrderType(TransOrderListFragment fragment, Integer orderType) {
        fragment.orderType = orderType;
    }

    /**
     * Each static accessor from here on reads or writes exactly one of the fragment's fields for
     * other classes.
     */
    public static final String getTag(TransOrderListFragment fragment) {
        return fragment.tag;
    }

    public static final boolean isFirstLoad(TransOrderListFragment fragment) {
        return fragment.firstLoad;
    }

    public static final void setFirstLoad(TransOrderListFragment fragment, boolean firstLoad) {
        fragment.firstLoad = firstLoad;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public static final Integer getOrderType(TransOrderListFragment fragment) {
        return fragment.orderType;
    }

    public static final Integer getCurrentPosition(TransOrderListFragment fragment) {
        return fragment.currentPosition;
    }

    public static final void setCurrentPosition(TransOrderListFragment fragment, Integer currentPosition) {
        fragment.currentPosition = currentPosition;
    }

    public static final Integer getPayNowPosition(TransOrderListFragment fragment) {
        return fragment.payNowPosition;
    }

    public static final void setPayNowPosition(TransOrderListFragment fragment, Integer payNowPosition) {
        fragment.payNowPosition = payNowPosition;
    }

    public static final boolean isEmptyShown(TransOrderListFragment fragment) {
        return fragment.emptyShown;
    }

    public static final void setEmptyShown(TransOrderListFragment fragment, boolean emptyShown) {
        fragment.emptyShown = emptyShown;
    }

    public static final boolean isLoadingMore(TransOrderListFragment fragment) {
        return fragment.loadingMore;
    }

    public static final void setLoadingMore(TransOrderListFragment fragment, boolean loadingMore) {
        fragment.loadingMore = loadingMore;
    }

    public static final SyleRioListAdapter getOrdersAdapter(TransOrderListFragment fragment) {
        return fragment.ordersAdapter;
    }

    public static final OrdersViewModel getOrdersViewModel(TransOrderListFragment fragment) {
        return fragment.ordersViewModel;
    }

    public static final ArrayList getOrderDetailList(TransOrderListFragment fragment) {
        return fragment.orderDetailList;
    }

    public static final void setOrdersViewModel(TransOrderListFragment fragment, OrdersViewModel ordersViewModel) {
        fragment.ordersViewModel = ordersViewModel;
    }

    public static final void setOrdersAdapter(TransOrderListFragment fragment, SyleRioListAdapter ordersAdapter) {
        fragment.ordersAdapter = ordersAdapter;
    }

    public static final void setOrderDetailList(TransOrderListFragment fragment, ArrayList orderDetailList) {
        fragment.orderDetailList = orderDetailList;
    }

    public final void refreshOrders() {
        Logger.debug(tag, "--------refreshOrders--------");
        // Resets to the first page before loading, so a refresh made after reaching page 3 asks
        // for page 1 again.
        page = firstPage;
        ordersViewModel.loadOrders(page, orderType);
    }

    public final void hideLoading() {
        // Needs the fragment's view to exist; without it, the lookup returns null.
        _$_findCachedViewById(R.id.loading_view).setVisibility(View.GONE);
    }

    public final void showLoading() {
        _$_findCachedViewById(R.id.loading_view).setVisibility(View.VISIBLE);
    }

    public final int getFirstPage() {
        return this.firstPage;
    }

    public final int getPage() {
        return this.page;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(tag, "onCreate" + orderType);
        // Registered here and unregistered in onDestroy, so refreshData receives events for the
        // whole fragment lifetime, even while its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(tag, "onDestroy" + orderType);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps view ids to views under the fragment's root. The map is created on first use and
     * cleared in onDestroyView, so views from an old hierarchy are not returned.
     */
    public HashMap $_findViewCache;

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this.$_findViewCache == null) {
            this.$_findViewCache = new HashMap();
        }

        View view = (View) this.$_findViewCache.get(viewId);
        // A cached null counts as a miss, so an id that was not found earlier is searched again on
        // the next call.
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.$_findViewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.$_findViewCache != null) {
            this.$_findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

}
