/*
 * Shows a transcription order and pays it. onCreate takes the order from the Intent's bundle,
 * bindViewModel subscribes observer objects to five PaymentViewModel streams, and initData starts
 * the duration-pay and usable-card loads. The confirm button sends a PaymentRequest with "wx" or
 * "ali", and startPay hands the response to the WeChat or Alipay SDK. The public static helpers
 * take the activity as their first argument, so callback, observer and listener classes can read
 * and set its fields, query the payment result and move on to PaymentResultActivity. The paying
 * flag gates repeat confirms.
 */
package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderResultData;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentRequest;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponseData;

import app.common.util.ToastUtils;
import app.core.Constant;
import app.ui.base.BaseActivity;
import app.ui.base.CommonDialog;
import app.ui.callback.DurationPayObserver;
import app.ui.callback.OrderPaymentCallback;
import app.ui.callback.OrderPaymentCallback2;
import app.ui.callback.OrderPaymentConfirmListener;
import app.ui.callback.OrderPaymentDoneClickListener;
import app.ui.callback.OrderPaymentInfoObserver;
import app.ui.callback.OrderPaymentObserver;
import app.ui.callback.OrderPaymentObserver2;
import app.ui.callback.OrderPaymentPayClickListener;
import app.ui.callback.OrderPaymentResultObserver;
import app.viewmodel.PaymentViewModel;
import app.viewmodel.PaymentViewModelFactory;
import pay.alipay.AlipayManager;
import pay.wechat.WechatPayManager;

/** Pays a transcription order: duration cards first, the rest by Alipay or WeChat, then polls the result. */
public final class OrderPaymentActivity extends BaseActivity implements View.OnClickListener {
    public PaymentViewModel viewModel;
    public Bundle orderBundle;
    public ConfirmOrderResultData orderInfo;
    /**
     * Either "wx" or "ali", set when confirm is tapped; startPay sends anything but "wx" to
     * Alipay.
     */
    public String payType;
    /**
     * While paying is true, onClick ignores the confirm button. The two loading flags are raised
     * in initData and change only through the static setters below.
     */
    public boolean paying, paymentInfoLoading, cardInfoLoading, orderInfoLoading;
    /**
     * Stored by setUnusedTime and read back as an int by getDiscountAdCount.
     */
    public long unusedTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Intent must carry this bundle; if it is missing, getSerializable on the next line
        // throws NullPointerException.
        orderBundle = getIntent().getBundleExtra(Constant.KEY_AUDIO_ORDER_INFO);
        orderInfo = (ConfirmOrderResultData) orderBundle.getSerializable(Constant.KEY_TASK_INFO);
        setContentView(R.layout.activity_order_payment);
    }

    @Override
    public void initView() {
        initLoadingView1();
        findViewById(R.id.iv_actionbar_back).setOnClickListener(this);
        findViewById(R.id.btn_payment_confirm).setOnClickListener(this);
        findViewById(R.id.tv_payment_duration_count).setOnClickListener(this);
        // setOnClickListener makes a view clickable, so this call must come after it to keep the
        // card count untappable until it is made clickable again.
        findViewById(R.id.tv_payment_duration_count).setClickable(false);
        findViewById(R.id.ll_discount_ad).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_payment_file_name)).setText(orderBundle.getString(Constant.KEY_FILE_NAME));
        ((TextView) findViewById(R.id.tv_payment_file_info)).setText(orderBundle.getString(Constant.KEY_FILE_DURATION) + "  "
                + orderBundle.getString(Constant.KEY_TASK_LAN) + "  " + orderBundle.getString(Constant.KEY_TASK_DOMAIN));
    }

    @Override
    public void bindViewModel() {
        viewModel = ViewModelProviders.of(this, new PaymentViewModelFactory()).get(PaymentViewModel.class);
        // Each observer gets this activity and is tied to its lifecycle, so values are not
        // delivered to it after the activity is destroyed.
        viewModel.getPaymentInfoData().observe(this, new OrderPaymentInfoObserver(this));
        viewModel.getDurationCardCanUseData().observe(this, new OrderPaymentObserver2(this));
        viewModel.getDurationPayInfoData().observe(this, new DurationPayObserver(this));
        viewModel.getPaymentResponseData().observe(this, new OrderPaymentObserver(this));
        viewModel.getPaymentResultData().observe(this, new OrderPaymentResultObserver(this));
    }

    @Override
    public void initData() {
        // Both flags go up before the two requests start, so isPaymentInfoLoading and
        // isCardInfoLoading report pending until a setter clears them.
        paymentInfoLoading = true;
        cardInfoLoading = true;
        viewModel.loadDurationPayInfo(orderInfo.uid);
        viewModel.loadDurationCardCanUse();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_actionbar_back) {
            finish();
        } else if (view.getId() == R.id.btn_payment_confirm && !paying) {
            // Disabling the button stops a second tap from sending another request before startPay
            // sets paying.
            view.setEnabled(false);
            // Any checked button other than the WeChat one selects "ali", including no selection
            // at all (-1).
            payType = ((RadioGroup) findViewById(R.id.rg_payment_method)).getCheckedRadioButtonId() == R.id.cb_payment_wechat ? "wx" : "ali";
            viewModel.confirmPayment(new PaymentRequest(orderInfo.uid, payType));
        } else if (view.getId() == R.id.tv_payment_duration_count) {
            CommonDialog dialog = new CommonDialog(this).setContentText(getString(R.string.payment_use_card_tip))
                    .setConfirmText(getString(R.string.payment_use_card)).setLaterText(getString(R.string.payment_not_use_card));
            // Both dialog listeners receive the activity and the dialog itself.
            dialog.setConfirmClickListener(new OrderPaymentConfirmListener(this, dialog)).setLaterClickListener(new OrderPaymentPayClickListener(this, dialog)).show();
        } else if (view.getId() == R.id.ll_discount_ad) {
            // Copies the order bundle so the original is left unchanged and adds the
            // duration_card_buy marker. Finishing means Back from the card purchase does not
            // return here.
            Bundle bundle = new Bundle(orderBundle);
            bundle.putInt("duration_card_buy", 1);
            openActivity(BuyDurationCardActivity.class, Constant.KEY_AUDIO_ORDER_INFO, bundle);
            finish();
        }
    }

    public final PaymentViewModel getViewModel() {
        return viewModel;
    }

    public static ConfirmOrderResultData getOrderInfo(OrderPaymentActivity activity) {
        return activity.orderInfo;
    }

    public static void startPay(OrderPaymentActivity activity, PaymentResponseData data) {
        // paying is set before either SDK opens, so confirm taps are ignored meanwhile. Only "wx"
        // goes to WeChat; "ali" or an unset payType goes to Alipay with the response's pay code.
        activity.paying = true;
        if ("wx".equals(activity.payType)) {
            WechatPayManager.getInstance(activity).pay(data.appId, data.partnerId, data.prepayId, data.nonceStr, data.timestamp, data.sign, new OrderPaymentCallback2(activity, data));
        } else {
            AlipayManager.getInstance(activity).pay(data.getPaycode(), new OrderPaymentCallback(activity, data));
        }
    }

    public static void checkPayResult(OrderPaymentActivity activity, String orderUid) {
        activity.viewModel.queryPaymentResult(orderUid);
    }

    /**
     * A success reported by the SDK leads only to a server-side result query through the view
     * model.
     */
    public static void onPaySuccess(OrderPaymentActivity activity, String orderUid) {
        checkPayResult(activity, orderUid);
    }

    /**
     * Sends the order uid, pay_type 0 and the order to PaymentResultActivity under the
     * "pay_result" key, then finishes so Back skips this screen.
     */
    public static void onPayFinished(OrderPaymentActivity activity, String orderUid) {
        Bundle bundle = new Bundle();
        bundle.putString("order_uid", orderUid);
        bundle.putInt("pay_type", 0);
        bundle.putSerializable(Constant.KEY_TASK_INFO, activity.orderInfo);
        activity.openActivity(PaymentResultActivity.class, "pay_result", bundle);
        activity.finish();
    }

    public static void onPayUnfinished(OrderPaymentActivity activity) {
        // Neither Back nor a touch outside closes this dialog, so the only way out is its confirm
        // button and OrderPaymentDoneClickListener.
        CommonDialog dialog = new CommonDialog(activity).setContentText(activity.getString(R.string.payment_unfinished_tip))
                .setConfirmText(activity.getString(R.string.my_transform_order)).setBackCancelable(false).setTouchOutsideCancelable(false);
        dialog.setConfirmClickListener(new OrderPaymentDoneClickListener(activity, dialog)).show();
    }

    public static void onPayFailed(OrderPaymentActivity activity) {
        ToastUtils.showShort(activity, R.string.pay_failure);
        // After the toast, a failure still moves to the result screen, using the order's own uid.
        onPayFinished(activity, activity.orderInfo.getOrderUid());
    }

    public static void onPayError(OrderPaymentActivity activity) {
        // Errors take exactly the failure path.
        onPayFailed(activity);
    }

    public static void onPayCancelled(OrderPaymentActivity activity) {
        // Clears only the paying flag; the screen stays open.
        activity.paying = false;
    }

    public static void setPaying(OrderPaymentActivity activity, boolean paying) {
        activity.paying = paying;
    }

    public static void setRequesting(OrderPaymentActivity activity, boolean requesting) {
        // Writes paymentInfoLoading, the same field that setPaymentInfoLoading writes.
        activity.paymentInfoLoading = requesting;
    }

    public static void setPaymentInfoLoading(OrderPaymentActivity activity, boolean loading) {
        activity.paymentInfoLoading = loading;
    }

    public static boolean isPaymentInfoLoading(OrderPaymentActivity activity) {
        return activity.paymentInfoLoading;
    }

    public static void setCardInfoLoading(OrderPaymentActivity activity, boolean loading) {
        activity.cardInfoLoading = loading;
    }

    public static boolean isCardInfoLoading(OrderPaymentActivity activity) {
        return activity.cardInfoLoading;
    }

    public static boolean isOrderInfoLoading(OrderPaymentActivity activity) {
        return activity.orderInfoLoading;
    }

    public static void dismissLoading(OrderPaymentActivity activity) {
        activity.hideLoading();
    }

    public static void setUnusedTime(OrderPaymentActivity activity, long unusedTime) {
        activity.unusedTime = unusedTime;
    }

    public static int getDiscountAdCount(OrderPaymentActivity activity) {
        // Narrows the long to int, so values above Integer.MAX_VALUE wrap: 2147483648L becomes
        // -2147483648.
        return (int) activity.unusedTime;
    }

    public static void startActivityWithBundle(OrderPaymentActivity activity, Class<?> target, Bundle bundle) {
        activity.openActivity(target, bundle);
    }
}
