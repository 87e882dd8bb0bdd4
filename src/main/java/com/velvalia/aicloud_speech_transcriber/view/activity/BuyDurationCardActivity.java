package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.DurationPayRequest;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponseData;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCard;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardIntroduction;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.Info;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.RealTimeInfo;

import app.common.util.ToastUtils;
import app.core.Constant;
import app.home.viewmodel.DurationCardViewModelFactory;
import app.payment.dialog.PaymentDialog;
import app.sylerio.adapter.FocusHost;
import app.ui.base.BaseActivity;
import app.ui.callback.BuyDurationCardPayCallback;
import app.ui.callback.DurationCardFocusListener;
import app.ui.callback.DurationCardIntroObserver;
import app.ui.callback.DurationCardObserver2;
import app.ui.callback.DurationCardObserver3;
import app.ui.callback.DurationCardPaymentObserver;
import app.ui.callback.DurationCardPriceUpdater;
import app.ui.callback.DurationCardRemainObserver;
import app.ui.callback.PayResultCallback;
import app.ui.callback.UserInfoUpdateListener2;
import app.viewmodel.DurationCardViewModel;
import pay.alipay.AlipayManager;
import pay.wechat.WechatPayManager;

/**
 * Buying duration cards. Cards show in a three-column grid, the live price of the selected card is
 * fetched at buy time, and payment goes through WeChat Pay or Alipay before the result screen
 * opens.
 */
public final class BuyDurationCardActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, PaymentDialog.PaymentDialogListener {
    public final Context mContext = this;
    public DurationCardViewModel viewModel;
    public DurationCard durationCard;
    public DurationCardIntroduction introduction;
    public Info selectedInfo;
    public RealTimeInfo realTimeInfo;
    public PaymentDialog paymentDialog;
    public String payType;
    /**
     * paying blocks further buy taps while a payment is under way. updatingUserInfo is set while
     * pull-to-refresh reloads the user's info.
     */
    public boolean paying, updatingUserInfo;

    public final Context getContext() {
        return mContext;
    }

    public final SmartRefreshLayout getRefreshLayout() {
        return findViewById(R.id.refreshLayout);
    }

    public final DurationCard getDurationCard() {
        return durationCard;
    }

    public final void setDurationCard(DurationCard durationCard) {
        this.durationCard = durationCard;
        // The adapter is rebuilt with the introduction as known at this moment. An introduction
        // set later is only shown on the next rebuild.
        showContent(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_duration_card);
    }

    @Override
    public void bindViewModel() {
        viewModel = ViewModelProviders.of(this, new DurationCardViewModelFactory()).get(DurationCardViewModel.class);
        viewModel.getDurationCardResult().observe(this, new DurationCardObserver2(this));
        viewModel.getIntroductionResult().observe(this, new DurationCardIntroObserver(this));
        viewModel.getCanUseResult().observe(this, new DurationCardRemainObserver(this));
        viewModel.getRealTimeInfoResult().observe(this, new DurationCardObserver3(this));
        viewModel.getPaymentResult().observe(this, new DurationCardPaymentObserver(this));
    }

    @Override
    public void initView() {
        initLoadingView2();
        ((TextView) findViewById(R.id.tv_actionbar_title)).setText(R.string.buy_duration_card_title);
        findViewById(R.id.iv_actionbar_back).setOnClickListener(this);
        findViewById(R.id.tv_buy_now).setOnClickListener(this);
        ((RecyclerView) findViewById(R.id.recycler_view)).setLayoutManager(new GridLayoutManager(mContext, 3));
        getRefreshLayout().setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        viewModel.loadDurationCardList();
        viewModel.loadDurationCardIntroduction();
        viewModel.loadDurationCardCanUse();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        updatingUserInfo = true;
        viewModel.loadDurationCardCanUse();
        UserInfoManager.Companion.getInstance().updateUserInfoFromServer(new UserInfoUpdateListener2(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_actionbar_back) {
            finish();
        } else if (view.getId() == R.id.tv_buy_now && selectedInfo != null && !paying) {
            viewModel.loadRealTimeInfo(selectedInfo.timeLicenseUid);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPay(DialogFragment dialog, String type) {
        payType = type;
        // The order uses the uid from the latest live info. payType is kept so the SDK can be
        // chosen when the payment data returns.
        viewModel.requestPayment(new DurationPayRequest(realTimeInfo.timeLicenseUid, type));
    }

    public static final String getActivityTag(BuyDurationCardActivity activity) {
        return activity.getTAG();
    }

    public static final Info getSelectedInfo(BuyDurationCardActivity activity) {
        return activity.selectedInfo;
    }

    public static final void setSelectedInfo(BuyDurationCardActivity activity, Info info) {
        activity.selectedInfo = info;
    }

    public static final void showSelectedInfo(BuyDurationCardActivity activity, Info info) {
        // Posted to the UI thread, so this may be called from any thread.
        activity.runOnUiThread(new DurationCardPriceUpdater(activity, info));
    }

    public static final void setIntroduction(BuyDurationCardActivity activity, DurationCardIntroduction introduction) {
        activity.introduction = introduction;
    }

    public static final void showContent(BuyDurationCardActivity activity) {
        FocusHost adapter = new FocusHost(activity.mContext, activity.durationCard, activity.introduction);
        adapter.setOnItemFocusedListener(new DurationCardFocusListener(activity));
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).setAdapter(adapter);
    }

    public static final void showRealTimeInfo(BuyDurationCardActivity activity, RealTimeInfo info) {
        activity.realTimeInfo = info;
        activity.paymentDialog = new PaymentDialog();
        // A new dialog is made each time, and only the newest is kept for hidePayDialog.
        activity.paymentDialog.payDuration(info, activity.getSupportFragmentManager(), activity);
    }

    public static final void hidePayDialog(BuyDurationCardActivity activity) {
        // Before any live info has arrived there is no dialog to dismiss.
        if (activity.paymentDialog != null) {
            activity.paymentDialog.dismiss();
        }
    }

    public static final void setPaymentDetail(BuyDurationCardActivity activity, PaymentResponseData data) {
        // Set before either SDK is called, so a tap during the hand-off does not start a second
        // payment.
        activity.paying = true;
        // Any type other than "wx" goes to Alipay.
        if ("wx".equals(activity.payType)) {
            WechatPayManager.getInstance(activity).pay(data.appId, data.partnerId, data.prepayId, data.nonceStr, data.timestamp, data.sign, new PayResultCallback(activity, data));
        } else {
            AlipayManager.getInstance(activity).pay(data.getPaycode(), new BuyDurationCardPayCallback(activity, data));
        }
    }

    public static final void queryPaidOrder(BuyDurationCardActivity activity, String orderUid) {
        // The order uid goes straight to the success path.
        onPaySuccess(activity, orderUid);
    }

    public static final void onPaySuccess(BuyDurationCardActivity activity, String orderUid) {
        Bundle bundle = new Bundle();
        bundle.putString("order_uid", orderUid);
        bundle.putInt("pay_type", 1);
        // When this screen was opened with order info, that bundle and its duration_card_buy value
        // are passed on to the result screen.
        Bundle order = activity.getIntent().getBundleExtra(Constant.KEY_AUDIO_ORDER_INFO);
        if (order != null) {
            // A missing duration_card_buy reads as 0.
            bundle.putInt("duration_card_buy", order.getInt("duration_card_buy"));
            bundle.putBundle(Constant.KEY_AUDIO_ORDER_INFO, order);
        }
        activity.openActivity(PaymentResultActivity.class, "pay_result", bundle);
    }

    public static final void onPayFailed(BuyDurationCardActivity activity) {
        ToastUtils.showShort(activity, R.string.pay_failure);
    }

    public static final void showPayFailed(BuyDurationCardActivity activity) {
        onPayFailed(activity);
    }

    public static final void setPaying(BuyDurationCardActivity activity, boolean paying) {
        activity.paying = paying;
    }

    public static final void setPayingState(BuyDurationCardActivity activity, boolean paying) {
        activity.paying = paying;
    }

    public static final void setUpdatingUserInfo(BuyDurationCardActivity activity, boolean updating) {
        activity.updatingUserInfo = updating;
    }
}
