package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderResultData;

import app.core.Constant;
import app.ui.base.BaseActivity;
import app.ui.callback.PaymentFinishClickListener;
import app.ui.callback.PaymentResultContinueListener;
import app.ui.callback.PaymentResultDetailClickListener;
import app.ui.callback.PaymentResultNavigateListener;
import app.ui.callback.PaymentResultObserver;
import app.ui.callback.PaymentResultOrderDetailsListener;
import app.ui.callback.PaymentResultVipClickListener;
import app.ui.callback.VipUpgradeClickListener;
import app.viewmodel.PaymentViewModel;
import app.viewmodel.PaymentViewModelFactory;

/** Payment result: extra "pay_result" Bundle{order_uid, pay_type (0 order, 1 duration card, 2 VIP), key_task_info for orders}; polls the result. */
public final class PaymentResultActivity extends BaseActivity {
    public PaymentViewModel viewModel;
    /**
     * Required: initData and getPayType throw without the "pay_result" extra.
     */
    public Bundle payResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payResult = getIntent().getBundleExtra("pay_result");
        setContentView(R.layout.activity_payment_result);
    }

    @Override
    public void initView() {
        initLoadingView1();
        findViewById(R.id.iv_actionbar_back).setOnClickListener(new PaymentFinishClickListener(this));
        // The back arrow and the finish button share the same handling.
        findViewById(R.id.btn_pay_result_finish).setOnClickListener(new PaymentFinishClickListener(this));
    }

    @Override
    public void bindViewModel() {
        viewModel = ViewModelProviders.of(this, new PaymentViewModelFactory()).get(PaymentViewModel.class);
        viewModel.getPaymentResultData().observe(this, new PaymentResultObserver(this));
    }

    @Override
    public void initData() {
        // One query on start. The answer arrives at PaymentResultObserver.
        viewModel.queryPaymentResult(payResult.getString("order_uid"));
    }

    public final void showPaySuccess(int payType, Bundle bundle) {
        ((TextView) findViewById(R.id.tv_pay_result)).setText(R.string.pay_success);
        if (payType == 0) {
            // Type 0 needs the order under KEY_TASK_INFO in bundle for the detail button.
            showButton(R.id.btn_pay_result_first, R.string.order_detail, new PaymentResultOrderDetailsListener(this, (ConfirmOrderResultData) bundle.getSerializable(Constant.KEY_TASK_INFO)));
            showButton(R.id.btn_pay_result_second, R.string.continue_trans, new PaymentResultContinueListener(this));
        } else if (payType == 1) {
            // The label depends on duration_card_buy. It reads "back to payment" when the card was
            // bought from the order payment screen, otherwise it names the card list.
            showButton(R.id.btn_pay_result_first, isDurationCardPayment(this) ? R.string.back_to_payment : R.string.my_duration_card_title, new PaymentResultNavigateListener(this, bundle));
            showButton(R.id.btn_pay_result_second, R.string.continue_trans, new PaymentResultContinueListener(this));
        } else {
            // Any type other than 0 or 1 is treated as VIP and gets only one button.
            showButton(R.id.btn_pay_result_first, R.string.my_vip_title, new PaymentResultVipClickListener(this));
        }
    }

    public final void showPayFailure(int payType, Bundle bundle) {
        ((TextView) findViewById(R.id.tv_pay_result)).setText(R.string.pay_failure);
        // On failure a button appears only for types 0 and 2. Type 1 gets just the text.
        if (payType == 0) {
            showButton(R.id.btn_pay_result_first, R.string.order_detail, new PaymentResultDetailClickListener(this, (ConfirmOrderResultData) bundle.getSerializable(Constant.KEY_TASK_INFO)));
        } else if (payType == 2) {
            showButton(R.id.btn_pay_result_first, R.string.my_vip_title, new VipUpgradeClickListener(this));
        }
    }

    private void showButton(int id, int text, View.OnClickListener listener) {
        // Buttons change only through here, with label and listener set before they become
        // visible.
        TextView button = findViewById(id);
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }

    public static int getPayType(PaymentResultActivity activity) {
        // Bundle.getInt gives 0 for a missing key, so an absent pay_type reads as an order
        // payment.
        return activity.payResult.getInt("pay_type");
    }

    public static boolean isDurationCardPayment(PaymentResultActivity activity) {
        // A missing flag reads as 0, which means the card was not bought from the payment screen.
        return activity.payResult.getInt("duration_card_buy") == 1;
    }

    public static boolean isDurationCardBuy(PaymentResultActivity activity) {
        return isDurationCardPayment(activity);
    }

    public static void continueTrans(PaymentResultActivity activity) {
        activity.openActivity(AudioTransActivity.class);
        activity.finish();
    }

    public static void showOrderDetails(PaymentResultActivity activity, ConfirmOrderResultData order) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        // The detail screen takes the order's uid as "task_uid". Finishing removes this screen
        // from the back stack.
        intent.putExtra("task_uid", order.uid);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void showOrderDetail(PaymentResultActivity activity, ConfirmOrderResultData order) {
        showOrderDetails(activity, order);
    }

    public static void startActivityWithBundle(PaymentResultActivity activity, Class<?> target, Bundle bundle) {
        activity.openActivity(target, bundle);
    }

    public static void navigateTo(PaymentResultActivity activity, Class<?> target, Bundle bundle) {
        activity.openActivity(target, bundle);
    }

    public static void navigateTo(PaymentResultActivity activity, Class<?> target) {
        activity.openActivity(target);
    }

    public static void startTargetActivity(PaymentResultActivity activity, Class<?> target) {
        activity.openActivity(target);
    }

    public static void openActivity(PaymentResultActivity activity, Class<?> target) {
        activity.openActivity(target);
    }

    public static void dismissLoading(PaymentResultActivity activity) {
        activity.hideLoading();
    }
}
