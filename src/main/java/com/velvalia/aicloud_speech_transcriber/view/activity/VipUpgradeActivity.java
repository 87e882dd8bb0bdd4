package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponseData;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.VipPayRequest;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.RealTimeInfo;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipInfo;

import app.common.util.ToastUtils;
import app.home.viewmodel.VipViewModelFactory;
import app.payment.dialog.PaymentDialog;
import app.ui.base.BaseActivity;
import app.ui.callback.VipIntroductionObserver;
import app.ui.callback.VipListObserver;
import app.ui.callback.VipPaymentCallback;
import app.ui.callback.VipPaymentObserver;
import app.ui.callback.VipRealTimeInfoObserver;
import app.ui.callback.VipRightObserver2;
import app.ui.callback.VipPriceTextUpdater;
import app.ui.callback.VipUpgradePaymentCallback;
import app.ui.callback.VipUpgradeUserInfoListener;
import app.viewmodel.VipViewModel;
import pay.alipay.AlipayManager;
import pay.wechat.WechatPayManager;

/**
 * Screen for choosing a VIP plan and paying for it. It also serves as the payment dialog's
 * listener, so onPay and onCancel arrive here.
 */
public final class VipUpgradeActivity extends BaseActivity implements View.OnClickListener, PaymentDialog.PaymentDialogListener {
    public final Context mContext = this;
    public VipViewModel vipViewModel;
    public VipInfo selectedVip;
    public RealTimeInfo realTimeInfo;
    public PaymentDialog paymentDialog;
    public String payType;
    /**
     * The paying flag makes further Buy taps do nothing. The three loading flags are OR-ed
     * together in updateLoadingState.
     */
    public boolean paying, upgrading, loading, introductionLoading, vipRightLoading;

    public final Context getActivityContext() {
        return mContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_upgrade);
    }

    @Override
    public void bindViewModel() {
        // initData calls the ViewModel, so this assignment must already have run by then.
        vipViewModel = ViewModelProviders.of(this, new VipViewModelFactory()).get(VipViewModel.class);
        vipViewModel.getBeanLiveData().observe(this, new VipListObserver(this));
        vipViewModel.getIntroductionLiveData().observe(this, new VipIntroductionObserver(this));
        vipViewModel.getRightLiveData().observe(this, new VipRightObserver2(this));
        vipViewModel.getRealTimeLiveData().observe(this, new VipRealTimeInfoObserver(this));
        vipViewModel.getPaymentLiveData().observe(this, new VipPaymentObserver(this));
    }

    @Override
    public void initView() {
        initLoadingView2();
        ((TextView) findViewById(R.id.tv_actionbar_title)).setText(R.string.vip_upgrade_title);
        findViewById(R.id.iv_actionbar_back).setOnClickListener(this);
        findViewById(R.id.tv_buy_now).setOnClickListener(this);
        ((RecyclerView) findViewById(R.id.recycler_view_vip_list)).setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) findViewById(R.id.recycler_view_vip_right)).setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        // Plan rights are not loaded here. They are requested per plan through bindSelectedVip.
        vipViewModel.loadVipList();
        vipViewModel.loadVipIntroduction();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_actionbar_back) {
            finish();
        } else if (view.getId() == R.id.tv_buy_now && selectedVip != null && !paying) {
            vipViewModel.loadRealTimeInfo(selectedVip.vipLicenseUid);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPay(DialogFragment dialog, String type) {
        payType = type;
        // realTimeInfo was set in showVipInfo before the dialog was shown, so it is present
        // whenever the dialog can call this. payType is kept so startPay can pick the provider.
        vipViewModel.requestPayment(new VipPayRequest(realTimeInfo.vipLicenseUid, type));
    }

    public static final VipInfo getSelectedVip(VipUpgradeActivity activity) {
        return activity.selectedVip;
    }

    public static final void setSelectedVip(VipUpgradeActivity activity, VipInfo info) {
        activity.selectedVip = info;
    }

    public static final void bindSelectedVip(VipUpgradeActivity activity, VipInfo info) {
        activity.vipViewModel.loadVipRight(info.licenseTypeUid);
    }

    public static final void updateSelectedPrice(VipUpgradeActivity activity, VipInfo info) {
        activity.runOnUiThread(new VipPriceTextUpdater(activity, info));
    }

    public static final void showVipInfo(VipUpgradeActivity activity, RealTimeInfo info) {
        // This is stored before the dialog opens because onPay reads it.
        activity.realTimeInfo = info;
        activity.paymentDialog = new PaymentDialog();
        activity.paymentDialog.payVip(info, activity.getSupportFragmentManager(), activity);
    }

    public static final void handlePaymentCreated(VipUpgradeActivity activity) {
        if (activity.paymentDialog != null) {
            activity.paymentDialog.dismiss();
        }
    }

    public static final void startPay(VipUpgradeActivity activity, PaymentResponseData data) {
        // Set before handing off to the provider, so a second Buy tap cannot start another
        // payment. Only setPaying clears it.
        activity.paying = true;
        // Only "wx" goes to WeChat Pay. Any other value, including null, goes to Alipay.
        if ("wx".equals(activity.payType)) {
            WechatPayManager.getInstance(activity).pay(data.appId, data.partnerId, data.prepayId, data.nonceStr, data.timestamp, data.sign, new VipUpgradePaymentCallback(activity, data));
        } else {
            AlipayManager.getInstance(activity).pay(data.getPaycode(), new VipPaymentCallback(activity, data));
        }
    }

    public static final void checkPayResult(VipUpgradeActivity activity, String orderUid) {
        // Goes straight to the success path without any separate query.
        onPaySuccess(activity, orderUid);
    }

    public static final void onPaySuccess(VipUpgradeActivity activity, String orderUid) {
        Bundle bundle = new Bundle();
        bundle.putString("order_uid", orderUid);
        // The result screen receives the order uid and a pay type of 2.
        bundle.putInt("pay_type", 2);
        activity.openActivity(PaymentResultActivity.class, "pay_result", bundle);
        // Marks the account refresh as in progress. The user info is then reloaded so the new VIP
        // state shows.
        activity.upgrading = true;
        UserInfoManager.Companion.getInstance().updateUserInfoFromServer(new VipUpgradeUserInfoListener(activity));
    }

    public static final void onPayFailed(VipUpgradeActivity activity) {
        ToastUtils.showShort(activity, R.string.pay_failure);
    }

    public static final void setPaying(VipUpgradeActivity activity, boolean paying) {
        activity.paying = paying;
    }

    public static final void setUpgrading(VipUpgradeActivity activity, boolean upgrading) {
        activity.upgrading = upgrading;
    }

    public static final void setLoading(VipUpgradeActivity activity, boolean loading) {
        activity.loading = loading;
    }

    public static final void setIntroductionLoading(VipUpgradeActivity activity, boolean loading) {
        activity.introductionLoading = loading;
    }

    public static final void setVipRightLoading(VipUpgradeActivity activity, boolean loading) {
        activity.vipRightLoading = loading;
    }

    public static final void updateLoadingView(VipUpgradeActivity activity) {
        updateLoadingState(activity);
    }

    public static final void updateLoadingState(VipUpgradeActivity activity) {
        // The spinner stays while any of the three loads is still running. For example, with the
        // list done but the rights still loading, it stays up.
        if (activity.loading || activity.introductionLoading || activity.vipRightLoading) {
            activity.showLoading();
        } else {
            activity.hideLoading();
        }
    }

    /**
     * Hides the spinner whatever the loading flags say.
     */
    public static final void dismissLoading(VipUpgradeActivity activity) {
        activity.hideLoading();
    }
}
