package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderResultData;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;
import com.velvalia.aicloud_speech_transcriber.model.event.MyTransOrderSearchListRefreshEvent;

import app.ui.base.BaseActivity;
import common.util.Logger;
import app.common.util.ToastUtils;
import app.core.Constant;
import app.ui.callback.MySyleRioCancelObserver;
import app.ui.callback.MySyleRioLoadMoreListener;
import app.ui.callback.MySyleRioRefreshListener;
import app.ui.callback.MySyleRioSearchObserver;
import app.ui.callback.OrderActionListener;
import app.ui.callback.OrderDeleteObserver;
import app.ui.callback.OrderDetailPayObserver;
import app.ui.callback.OrderEvaluationObserver;
import app.ui.callback.OrderPayCountDownTimer;
import app.ui.callback.SearchBackClickListener;
import app.ui.callback.SearchClickListener;
import app.sylerio.adapter.SyleRioListAdapter;
import app.viewmodel.OrdersViewModel;
import app.viewmodel.OrdersViewModelFactory;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 1, 16}, bv = {1, 0, 3}, k = 1, d1 = {"\0m\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0007*\u0001\u0007\u0018\u00002\u00020\u0001:\u0001;B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010&\u001a\u00020'H\u0016J\b\u0010(\u001a\u00020'H\u0002J\u0012\u0010)\u001a\u00020'2\b\u0010*\u001a\u0004\u0018\u00010\u0017H\u0002J\b\u0010+\u001a\u00020'H\u0016J\b\u0010,\u001a\u00020'H\u0016J\u0012\u0010-\u001a\u00020'2\b\u0010.\u001a\u0004\u0018\u00010/H\u0014J\b\u00100\u001a\u00020'H\u0014J\b\u00101\u001a\u00020'H\u0014J\b\u00102\u001a\u00020'H\u0002J\u0010\u00103\u001a\u00020'2\u0006\u00104\u001a\u000205H\u0007J\u0010\u00106\u001a\u00020'2\u0006\u00107\u001a\u00020\u001bH\u0002J\b\u00108\u001a\u00020'H\u0002J\b\u00109\u001a\u00020'H\u0002J\b\u0010:\u001a\u00020'H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\bR\u0012\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\u000bR\"\u0010\f\u001a\u0016\u0012\u0004\u0012\u00020\u000e\u0018\u00010\rj\n\u0012\u0004\u0012\u00020\u000e\u0018\u0001`\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0010\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u0012\u0010\u0015\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\u000bR\u0010\u0010\u0016\u001a\u0004\u0018\u00010\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0018\u001a\u00020\nX\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\u0012R\u000e\u0010\u001a\u001a\u00020\u001bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\u001dX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0012\u0010\u001e\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\u000bR\u0010\u0010\u001f\u001a\u0004\u0018\u00010\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010 \u001a\u00020\u001bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010!\u001a\u00020\u001bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\"\u001a\u00020#X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010$\u001a\u00020%X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006<"}, d2 = {"Lcom/velvalia/aicloud_speech_transcriber/view/activity/MySyleRioSearchActivity;", "Lcom/velvalia/common/base/BaseActivity;", "()V", "ONECE_TIME", "", "TOTAL_TIME", "countDownTimer", "com/velvalia/aicloud_speech_transcriber/view/activity/MySyleRioSearchActivity$countDownTimer$1", "Lcom/velvalia/aicloud_speech_transcriber/view/activity/MySyleRioSearchActivity$countDownTimer$1;", "currentEvaluationPosition", "", "Ljava/lang/Integer;", "currentOrderDetailList", "Ljava/util/ArrayList;", "Lcom/velvalia/aicloud_speech_transcriber/model/data/orders/OrderDetailBean;", "Lkotlin/collections/ArrayList;", "currentPage", "getCurrentPage", "()I", "setCurrentPage", "(I)V", "currentPayNowPosition", "currentShowText", "", "firstPage", "getFirstPage", "firstRequest", "", "mContext", "Landroid/content/Context;", "mStatus", "preSearchText", "refreshLayoutLoadMoreRequest", "refreshLayoutRefreshRequest", "syleRioListAdapter", "Lcom/velvalia/aicloud_speech_transcriber/view/adapter/SyleRioListAdapter;", "syleRioViewModel", "Lcom/velvalia/aicloud_speech_transcriber/viewmodel/SyleRioViewModel;", "bindViewModel", "", "checkBeforePayNow", "immediatelySearch", "text", "initData", "initView", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "onPause", "payNow", "refreshData", "bean", "Lcom/velvalia/aicloud_speech_transcriber/model/event/MyTransOrderSearchListRefreshEvent;", "search", "immediatelySubmit", "setDataIsEmpty", "setDataNotEmpty", "setDataNotFound", "OnQueryTextListener", "app_YingyongbaoRelease"})
public final class MySyleRioSearchActivity extends BaseActivity {
    public OrdersViewModel syleRioViewModel;
    public SyleRioListAdapter syleRioListAdapter;
    public long ONECE_TIME = 1000;
    public final long TOTAL_TIME = 1000;
    public boolean refreshLayoutRefreshRequest;
    public boolean refreshLayoutLoadMoreRequest;
    public String currentShowText = "";
    public String preSearchText = "";
    public final Context mContext = this;
    public final int firstPage = 1;
    public int currentPage = this.firstPage;
    public boolean firstRequest = true;
    public Integer mStatus = Constant.OrderStatus.Companion.getStatusMinusFour();
    public ArrayList<OrderDetailBean> currentOrderDetailList;
    public Integer currentPayNowPosition;
    public Integer currentEvaluationPosition;
    public final OrderPayCountDownTimer countDownTimer = new OrderPayCountDownTimer(this, this, this.ONECE_TIME, this.TOTAL_TIME);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trans_order_search);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (((SearchView) findViewById(R.id.sv_order)) != null) {
            ((SearchView) findViewById(R.id.sv_order)).clearFocus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshData(@NotNull MyTransOrderSearchListRefreshEvent bean) {
        Intrinsics.checkParameterIsNotNull(bean, "bean");
        Logger.log(new Object[]{getTAG(), "refreshData" + this.mStatus});
        this.currentPage = this.firstPage;
        immediatelySearch(this.preSearchText);
    }

    @Override
    public void initData() {
        setDataNotFound();
        if (((SearchView) findViewById(R.id.sv_order)) != null) {
            ((SearchView) findViewById(R.id.sv_order)).requestFocus();
        }
    }

    @Override
    public void initView() {
        initLoadingView1();
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(new SearchBackClickListener(this));
        View findViewById = ((SearchView) findViewById(R.id.sv_order)).findViewById(R.id.search_plate);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "sv_order.findViewById<Vi…com.velvalia.aicloud_speech_transcriber.R.id.search_plate)");
        findViewById.setBackground(null);
        View findViewById2 = ((SearchView) findViewById(R.id.sv_order)).findViewById(R.id.submit_area);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "sv_order.findViewById<Vi…com.velvalia.aicloud_speech_transcriber.R.id.submit_area)");
        findViewById2.setBackground(null);
        View findViewById3 = ((SearchView) findViewById(R.id.sv_order)).findViewById(R.id.search_src_text);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "sv_order.findViewById<Te…com.velvalia.aicloud_speech_transcriber.R.id.search_src_text)");
        ((TextView) findViewById3).setTextSize(13.0f);
        ((SearchView) findViewById(R.id.sv_order)).setOnQueryTextListener(new SearchQueryListener());
        ((ImageView) ((SearchView) findViewById(R.id.sv_order)).findViewById(R.id.search_close_btn)).setOnClickListener(new SearchClickListener(this));
        this.syleRioListAdapter = new SyleRioListAdapter(this);
        SyleRioListAdapter syleRioListAdapter2 = this.syleRioListAdapter;
        if (syleRioListAdapter2 != null) {
            syleRioListAdapter2.setOnActionEventListener(new OrderActionListener(this));
            RecyclerView rv_orders = (RecyclerView) findViewById(R.id.rv_orders);
            Intrinsics.checkExpressionValueIsNotNull(rv_orders, "rv_orders");
            rv_orders.setLayoutManager(new LinearLayoutManager(this.mContext));
            RecyclerView rv_orders2 = (RecyclerView) findViewById(R.id.rv_orders);
            Intrinsics.checkExpressionValueIsNotNull(rv_orders2, "rv_orders");
            SyleRioListAdapter syleRioListAdapter3 = this.syleRioListAdapter;
            if (syleRioListAdapter3 != null) {
                rv_orders2.setAdapter(syleRioListAdapter3);
                ((SmartRefreshLayout) findViewById(R.id.orders_refreshLayout)).setOnRefreshListener(new MySyleRioRefreshListener(this));
                ((SmartRefreshLayout) findViewById(R.id.orders_refreshLayout)).setOnLoadMoreListener(new MySyleRioLoadMoreListener(this));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("syleRioListAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("syleRioListAdapter");
        throw null;
    }

    @Override
    public void bindViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, new OrdersViewModelFactory()).get(OrdersViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…ersViewModel::class.java)");
        this.syleRioViewModel = (OrdersViewModel) viewModel;
        OrdersViewModel orderViewModel = this.syleRioViewModel;
        if (orderViewModel != null) {
            orderViewModel.getEvaluatedOrdersResult().observe(this, new MySyleRioSearchObserver(this));
            OrdersViewModel orderViewModel2 = this.syleRioViewModel;
            if (orderViewModel2 != null) {
                orderViewModel2.getEvaluateActionEvent().observe(this, new MySyleRioCancelObserver<>(this));
                OrdersViewModel orderViewModel3 = this.syleRioViewModel;
                if (orderViewModel3 != null) {
                    orderViewModel3.getOrderRefundDoneEvent().observe(this, new OrderDeleteObserver<>(this));
                    OrdersViewModel orderViewModel4 = this.syleRioViewModel;
                    if (orderViewModel4 != null) {
                        orderViewModel4.getNoDataResult().observe(this, new OrderEvaluationObserver<>(this));
                        OrdersViewModel orderViewModel5 = this.syleRioViewModel;
                        if (orderViewModel5 != null) {
                            orderViewModel5.getDetailRefundEvent().observe(this, new OrderDetailPayObserver<>(this));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("syleRioViewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("syleRioViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("syleRioViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("syleRioViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("syleRioViewModel");
        throw null;
    }

    public final void checkBeforePayNow() {
        Integer i = this.currentPayNowPosition;
        if (i != null) {
            ArrayList<OrderDetailBean> arrayList = this.currentOrderDetailList;
            if (arrayList == null) {
                Intrinsics.throwNpe();
            }
            if (i != null) {
                Object obj = arrayList.get(i.intValue());
                Intrinsics.checkExpressionValueIsNotNull(obj, "currentOrderDetailList!!…(currentPayNowPosition!!)");
                OrderDetailBean orderDetailBean = (OrderDetailBean) obj;
                if (orderDetailBean.getAudioVoList().size() > 1) {
                    ToastUtils.showToast(this.mContext, this.mContext.getString(R.string.please_pay_on_pc));
                    return;
                }
                OrdersViewModel orderViewModel = this.syleRioViewModel;
                if (orderViewModel != null) {
                    String uid = orderDetailBean.getUid();
                    Intrinsics.checkExpressionValueIsNotNull(uid, "orderDetailBean.uid");
                    orderViewModel.loadOrderDetail(uid, this.mStatus);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("syleRioViewModel");
                throw null;
            }
        }
    }

    public final void payNow() {
        Integer i = this.currentPayNowPosition;
        if (i != null) {
            ArrayList<OrderDetailBean> arrayList = this.currentOrderDetailList;
            if (arrayList == null) {
                Intrinsics.throwNpe();
            }
            if (i != null) {
                Object obj = arrayList.get(i.intValue());
                Intrinsics.checkExpressionValueIsNotNull(obj, "currentOrderDetailList!!…(currentPayNowPosition!!)");
                OrderDetailBean orderDetailBean = (OrderDetailBean) obj;
                Bundle bundle = new Bundle();
                Object obj2 = orderDetailBean.getAudioVoList().get(0);
                Intrinsics.checkExpressionValueIsNotNull(obj2, "voListBean");
                bundle.putString("key_file_name", ((OrderDetailBean.AudioVoListBean) obj2).getOriginalName());
                bundle.putString("key_file_duration", String.valueOf(orderDetailBean.getAudioLength()));
                bundle.putString("key_task_lan", orderDetailBean.getCapkeyStr());
                bundle.putString("key_task_domain", orderDetailBean.getDomainStr());
                bundle.putString("key_task_id", orderDetailBean.getUid());
                String str = "orderDetailBean.uid";
                Intrinsics.checkExpressionValueIsNotNull(orderDetailBean.getUid(), str);
                String str2 = "orderDetailBean.taskNo";
                Intrinsics.checkExpressionValueIsNotNull(orderDetailBean.getTaskNo(), str2);
                String str3 = "orderDetailBean.orderUid";
                Intrinsics.checkExpressionValueIsNotNull(orderDetailBean.getOrderUid(), str3);
                int channel = orderDetailBean.getChannel();
                String str4 = "orderDetailBean.userUid";
                Intrinsics.checkExpressionValueIsNotNull(orderDetailBean.getUserUid(), str4);
                String str5 = "orderDetailBean.name";
                Intrinsics.checkExpressionValueIsNotNull(orderDetailBean.getName(), str5);
                String str6 = "orderDetailBean.capkey";
                Intrinsics.checkExpressionValueIsNotNull(orderDetailBean.getCapkey(), str6);
                String str7 = "orderDetailBean.capkeyStr";
                Intrinsics.checkExpressionValueIsNotNull(orderDetailBean.getCapkeyStr(), str7);
                int domain = orderDetailBean.getDomain();
                String str8 = "orderDetailBean.domainStr";
                Intrinsics.checkExpressionValueIsNotNull(orderDetailBean.getDomainStr(), str8);
                long audioLength = orderDetailBean.getAudioLength();
                int status = orderDetailBean.getStatus();
                String cancelReason = orderDetailBean.getCancelReason();
                String str9 = "orderDetailBean.createdDt";
                Intrinsics.checkExpressionValueIsNotNull(orderDetailBean.getCreatedDt(), str9);
                String str10 = "orderDetailBean.updateDt";
                Intrinsics.checkExpressionValueIsNotNull(orderDetailBean.getUpdateDt(), str10);
                bundle.putSerializable("key_task_info", new ConfirmOrderResultData(orderDetailBean.getUid(), orderDetailBean.getTaskNo(), orderDetailBean.getOrderUid(), channel, orderDetailBean.getUserUid(), orderDetailBean.getName(), orderDetailBean.getCapkey(), orderDetailBean.getCapkeyStr(), domain, orderDetailBean.getDomainStr(), audioLength, status, cancelReason, orderDetailBean.getCreatedDt(), orderDetailBean.getUpdateDt(), orderDetailBean.getCancelDt(), orderDetailBean.getFinishDt()));
                Intent intent = new Intent(this.mContext, OrderPaymentActivity.class);
                intent.putExtra("key_audio_order_info", bundle);
                intent.setFlags(268435456);
                startActivity(intent);
            }
        }
    }

    public final void setDataNotFound() {
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.cl_empty_view_container);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "cl_empty_view_container");
        constraintLayout.setVisibility(8);
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.orders_refreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout, "orders_refreshLayout");
        smartRefreshLayout.setVisibility(8);
    }

    public final void setDataNotEmpty() {
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.cl_empty_view_container);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "cl_empty_view_container");
        constraintLayout.setVisibility(8);
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.orders_refreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout, "orders_refreshLayout");
        smartRefreshLayout.setVisibility(0);
    }

    public final void setDataIsEmpty() {
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.cl_empty_view_container);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "cl_empty_view_container");
        constraintLayout.setVisibility(0);
        TextView textView = (TextView) findViewById(R.id.tv_no_data_tip);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_no_data_tip");
        textView.setText(getResources().getString(R.string.search_order_no_data));
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.orders_refreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout, "orders_refreshLayout");
        smartRefreshLayout.setVisibility(8);
    }

    public final int getFirstPage() {
        return this.firstPage;
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final void setCurrentPage(int i) {
        this.currentPage = i;
    }

    /* A submit searches at once; a text change restarts the countdown timer instead. */
    public final void search(boolean immediatelySearch) {
        this.countDownTimer.cancel();
        if (immediatelySearch) {
            this.currentPage = this.firstPage;
            this.firstRequest = true;
            immediatelySearch(this.currentShowText);
        } else if (TextUtils.isEmpty(this.currentShowText)) {
            setDataNotFound();
        } else {
            this.countDownTimer.start();
        }
    }

    public final void immediatelySearch(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.preSearchText = text;
            OrdersViewModel orderViewModel = this.syleRioViewModel;
            if (orderViewModel != null) {
                int i = this.currentPage;
                if (text != null) {
                    orderViewModel.searchOrders(i, text);
                    return;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("syleRioViewModel");
                throw null;
            }
        } else {
            setDataNotFound();
        }
    }

    public final class SearchQueryListener implements SearchView.OnQueryTextListener {
        public SearchQueryListener() {
        }

        @Override
        public boolean onQueryTextSubmit(@Nullable String newText) {
            Logger.log(new Object[]{MySyleRioSearchActivity.this.getTAG(), "onQueryTextSubmit：" + newText});
            MySyleRioSearchActivity.this.currentShowText = newText;
            MySyleRioSearchActivity.this.search(true);
            return false;
        }

        @Override
        public boolean onQueryTextChange(@Nullable String newText) {
            Logger.log(new Object[]{MySyleRioSearchActivity.this.getTAG(), "onQueryTextChange：" + newText});
            MySyleRioSearchActivity.this.currentShowText = newText;
            MySyleRioSearchActivity.this.search(false);
            return false;
        }
    }
    public static final void callShowLoading(MySyleRioSearchActivity a) { a.showLoading(); }
    public static final void callHideLoading(MySyleRioSearchActivity a) { a.hideLoading(); }
    public static final void callPayNow(MySyleRioSearchActivity a) { a.payNow(); }
    public static final void callCheckBeforePayNow(MySyleRioSearchActivity a) { a.checkBeforePayNow(); }
    public static final void callImmediatelySearch(MySyleRioSearchActivity a, String text) { a.immediatelySearch(text); }
    public static final void callSetDataNotFound(MySyleRioSearchActivity a) { a.setDataNotFound(); }
    public static final void callSetDataNotEmpty(MySyleRioSearchActivity a) { a.setDataNotEmpty(); }
    public static final void callSetDataIsEmpty(MySyleRioSearchActivity a) { a.setDataIsEmpty(); }
    public static final OrdersViewModel getSyleRioViewModel(MySyleRioSearchActivity a) { return a.syleRioViewModel; }
    public static final SyleRioListAdapter getSyleRioListAdapter(MySyleRioSearchActivity a) { return a.syleRioListAdapter; }
    public static final Integer getCurrentEvaluationPosition(MySyleRioSearchActivity a) { return a.currentEvaluationPosition; }
    public static final void setCurrentEvaluationPosition(MySyleRioSearchActivity a, Integer p) { a.currentEvaluationPosition = p; }
    public static final Integer getCurrentPayNowPosition(MySyleRioSearchActivity a) { return a.currentPayNowPosition; }
    public static final void setCurrentPayNowPosition(MySyleRioSearchActivity a, Integer p) { a.currentPayNowPosition = p; }
    public static final ArrayList<OrderDetailBean> getCurrentOrderDetailList(MySyleRioSearchActivity a) { return a.currentOrderDetailList; }
    public static final void setCurrentOrderDetailList(MySyleRioSearchActivity a, java.util.List<OrderDetailBean> l) { a.currentOrderDetailList = (ArrayList<OrderDetailBean>) l; }
    public static final boolean isFirstRequest(MySyleRioSearchActivity a) { return a.firstRequest; }
    public static final void setFirstRequest(MySyleRioSearchActivity a, boolean b) { a.firstRequest = b; }
    public static final boolean isRefreshLayoutRefreshRequest(MySyleRioSearchActivity a) { return a.refreshLayoutRefreshRequest; }
    public static final void setRefreshLayoutRefreshRequest(MySyleRioSearchActivity a, boolean b) { a.refreshLayoutRefreshRequest = b; }
    public static final boolean isRefreshLayoutLoadMoreRequest(MySyleRioSearchActivity a) { return a.refreshLayoutLoadMoreRequest; }
    public static final void setRefreshLayoutLoadMoreRequest(MySyleRioSearchActivity a, boolean b) { a.refreshLayoutLoadMoreRequest = b; }
    public static final String getPreSearchText(MySyleRioSearchActivity a) { return a.preSearchText; }
    public static final Integer getMStatus(MySyleRioSearchActivity a) { return a.mStatus; }
    public static final String getLogTag(MySyleRioSearchActivity a) { return a.getTAG(); }
    public static final Context getMContext(MySyleRioSearchActivity a) { return a.mContext; }
}

