package com.velvalia.aicloud_speech_transcriber.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderResultData;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.DurationPayRequest;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentRequest;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.common.util.AppContext;
import app.viewmodel.PaymentViewModel;
import app.viewmodel.PaymentViewModelFactory;
import stubs.backend.BackendServer;

public class PaymentResultTest extends WithBackend {
    /**
     * Opens the result screen as the app does: the order's uid, pay type and the order itself go
     * in a bundle under the "pay_result" extra.
     */
    static PaymentResultActivity open(ConfirmOrderResultData order) {
        Bundle bundle = new Bundle();
        bundle.putString("order_uid", order.getOrderUid());
        bundle.putInt("pay_type", 0);
        bundle.putSerializable("key_task_info", order);
        Intent intent = new Intent(AppContext.Companion.getInstance().getContext(), PaymentResultActivity.class).putExtra("pay_result", bundle);
        return Robolectric.buildActivity(PaymentResultActivity.class, intent).setup().get();
    }

    @Test
    public void unpaidShowsFailureAndPaidShowsSuccess() throws Exception {
        ConfirmOrderResultData order = OrderPaymentTest.newOrder("13800000102");
        PaymentViewModel payment = new PaymentViewModelFactory().create(PaymentViewModel.class);
        // The payment is confirmed and awaited first so the backend knows the order; it is not yet
        // marked paid, so the first screen must end on failure.
        payment.confirmPayment(new PaymentRequest(order.uid, "ali"));
        waitFor(() -> payment.getPaymentResponseData().getValue() instanceof Result.Success);
        PaymentResultActivity unpaid = open(order);
        TextView state = unpaid.findViewById(R.id.tv_pay_result);
        // The label reads "checking" until the status query answers; waiting for it to change
        // keeps the assertion off that initial text.
        waitFor(() -> !state.getText().toString().equals(unpaid.getString(R.string.pay_result_checking)));
        assertEquals(unpaid.getString(R.string.pay_failure), state.getText().toString());

        // Each screen queries the status when it opens, so the order is marked paid before the
        // second screen is built.
        BackendServer.markPaid(order.getOrderUid());
        PaymentResultActivity paid = open(order);
        TextView paidState = paid.findViewById(R.id.tv_pay_result);
        waitFor(() -> !paidState.getText().toString().equals(paid.getString(R.string.pay_result_checking)));
        assertEquals(paid.getString(R.string.pay_success), paidState.getText().toString());
        TextView details = paid.findViewById(R.id.btn_pay_result_first);
        assertEquals(paid.getString(R.string.order_detail), details.getText().toString());
        details.performClick();
        Intent next = shadowOf(paid).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The details button hands the order's uid on as "task_uid".
        assertEquals(order.uid, next.getStringExtra("task_uid"));
    }

    @Test
    public void serverErrorLeavesTheScreenChecking() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("order_uid", "P0");
        bundle.putInt("pay_type", 2);
        Intent intent = new Intent(AppContext.Companion.getInstance().getContext(), PaymentResultActivity.class).putExtra("pay_result", bundle);
        PaymentResultActivity unknown = Robolectric.buildActivity(PaymentResultActivity.class, intent).setup().get();
        // The wait is on the view model's result, since the label never leaves "checking" after an
        // error.
        waitFor(() -> unknown.viewModel.getPaymentResultData().getValue() instanceof Result.Error);
        assertEquals(unknown.getString(R.string.pay_result_checking), ((TextView) unknown.findViewById(R.id.tv_pay_result)).getText().toString());
    }

    @Test
    public void cardBoughtFromThePaymentScreenLeadsBackToIt() throws Exception {
        ConfirmOrderResultData order = OrderPaymentTest.newOrder("13800000103");
        OrderPaymentActivity pay = Robolectric.buildActivity(OrderPaymentActivity.class, OrderPaymentTest.payIntent(order)).setup().get();
        pay.findViewById(R.id.ll_discount_ad).performClick();
        Intent buyIntent = shadowOf(pay).getNextStartedActivity();
        BuyDurationCardActivity buy = Robolectric.buildActivity(BuyDurationCardActivity.class, buyIntent).setup().get();
        buy.viewModel.requestPayment(new DurationPayRequest("T1", "wx"));
        waitFor(() -> buy.viewModel.getPaymentResult().getValue() instanceof Result.Success);
        // The card purchase's own order uid comes from the payment response; it is marked paid so
        // the result screen shows success for it.
        String uid = ((Result.Success<PaymentResponse>) buy.viewModel.getPaymentResult().getValue()).getData().getData().getOrderUid();
        BackendServer.markPaid(uid);
        BuyDurationCardActivity.onPaySuccess(buy, uid);
        Intent resultIntent = shadowOf(buy).getNextStartedActivity();
        // A "duration_card_buy" of 1 makes the result screen's first button lead back to the
        // payment screen instead of the order details.
        assertEquals(1, resultIntent.getBundleExtra("pay_result").getInt("duration_card_buy"));
        PaymentResultActivity result = Robolectric.buildActivity(PaymentResultActivity.class, resultIntent).setup().get();
        TextView back = result.findViewById(R.id.btn_pay_result_first);
        // The button becomes visible only once the result is known.
        waitFor(() -> back.getVisibility() == android.view.View.VISIBLE);
        assertEquals(result.getString(R.string.back_to_payment), back.getText().toString());
        back.performClick();
        Intent again = shadowOf(result).getNextStartedActivity();
        assertEquals(OrderPaymentActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(order.uid, again.getBundleExtra("key_audio_order_info").getString("key_task_id"));
    }
}
