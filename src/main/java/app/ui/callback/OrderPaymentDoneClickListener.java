/*
 * Click listener for the dialog on the order payment screen. It starts MySyleRioActivity with an
 * empty bundle, dismisses the dialog and finishes the payment activity. It then finishes every
 * order-creation and audio-transcription activity held in the activity stack.
 */
package app.ui.callback;

import android.os.Bundle;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioTransActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderPaymentActivity;

import org.jetbrains.annotations.Nullable;

import app.ui.base.CommonDialog;
import app.core.ActivityStack;

/**
 * 订单支付页面 Dialog 按钮的点击监听，进入订单页面，并且finish 当前页面
 */
public final class OrderPaymentDoneClickListener implements View.OnClickListener {

    public final CommonDialog dialog;
    public final OrderPaymentActivity activity;

    public OrderPaymentDoneClickListener(OrderPaymentActivity orderPaymentActivity, CommonDialog commonDialog) {
        this.activity = orderPaymentActivity;
        this.dialog = commonDialog;
    }

    @Override
    public void onClick(@Nullable View it) {
        Bundle bundle = new Bundle();
        OrderPaymentActivity.startActivityWithBundle(this.activity, MySyleRioActivity.class, bundle);
        // The dialog is dismissed before its activity finishes so it does not stay attached to a
        // window that is going away.
        this.dialog.dismiss();
        this.activity.finish();
        // Removing these screens from the stack keeps back navigation from the new screen out of
        // the finished order flow.
        ActivityStack.getInstance().finishActivitiesOf(CreateOrderActivity.class);
        ActivityStack.getInstance().finishActivitiesOf(AudioTransActivity.class);
    }
}
