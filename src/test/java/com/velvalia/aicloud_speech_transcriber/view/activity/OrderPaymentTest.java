package com.velvalia.aicloud_speech_transcriber.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderResult;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderResultData;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.UpLoadFileResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.common.util.AppContext;
import app.ui.base.CommonDialog;
import app.viewmodel.CreateOrderViewModel;
import app.viewmodel.CreateOrderViewModelFactory;
import stubs.backend.BackendServer;

public class OrderPaymentTest extends WithBackend {
    /** Logs in and creates a 30 s order through the app's own view model. */
    static ConfirmOrderResultData newOrder(String phone) throws Exception {
        login(phone);
        // 480000 bytes at 8000 Hz, read as 16-bit mono, are 480000 / 2 / 8000 = 30 s.
        File file = writeWav(File.createTempFile("meeting", ".wav"), new byte[480000], 8000);
        CreateOrderViewModel vm = new CreateOrderViewModelFactory().create(CreateOrderViewModel.class);
        vm.uploadFile(file.getPath(), 2);
        waitFor(() -> vm.getUploadResult().getValue() instanceof Result.Success);
        String audioUid = ((Result.Success<UpLoadFileResponse>) vm.getUploadResult().getValue()).getData().getData().getAudio_uid();
        vm.confirmOrder(audioUid, "meeting", "asr.cloud.freetalk", 0);
        waitFor(() -> vm.getConfirmOrderResult().getValue() instanceof Result.Success);
        return ((Result.Success<ConfirmOrderResult>) vm.getConfirmOrderResult().getValue()).getData().getData();
    }

    static Intent payIntent(ConfirmOrderResultData order) {
        Bundle bundle = new Bundle();
        bundle.putString("key_file_name", "meeting.wav");
        bundle.putString("key_file_duration", "00:00:30");
        bundle.putString("key_task_lan", order.capkeyStr);
        bundle.putString("key_task_domain", order.domainStr);
        bundle.putString("key_task_id", order.uid);
        // The whole order goes along serialized, besides the separate string fields.
        bundle.putSerializable("key_task_info", order);
        return new Intent(AppContext.Companion.getInstance().getContext(), OrderPaymentActivity.class).putExtra("key_audio_order_info", bundle);
    }

    /** Opens the payment screen, pays by the method given and returns the result screen it opens; the order stays unpaid. */
    static PaymentResultActivity payBy(ConfirmOrderResultData order, int method) throws InterruptedException {
        OrderPaymentActivity activity = Robolectric.buildActivity(OrderPaymentActivity.class, payIntent(order)).setup().get();
        TextView amount = activity.findViewById(R.id.tv_payment_amount_count);
        waitFor(() -> amount.getText().length() > 0);
        assertEquals("¥0.20", amount.getText().toString());
        assertEquals("预计转写耗时1分钟", ((TextView) activity.findViewById(R.id.tv_payment_tips)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cd_payment_method).getVisibility());
        ((RadioGroup) activity.findViewById(R.id.rg_payment_method)).check(method);
        activity.findViewById(R.id.btn_payment_confirm).performClick();
        // peek waits without consuming; the following get takes the intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getOrderUid(), next.getBundleExtra("pay_result").getString("order_uid"));
        assertTrue(activity.isFinishing());
        PaymentResultActivity result = Robolectric.buildActivity(PaymentResultActivity.class, next).setup().get();
        TextView state = result.findViewById(R.id.tv_pay_result);
        // Waits until the "checking" text is replaced by a result.
        waitFor(() -> !state.getText().toString().equals(result.getString(R.string.pay_result_checking)));
        // The backend has not marked the order paid, so the result is failure.
        assertEquals(result.getString(R.string.pay_failure), state.getText().toString());
        return result;
    }

    /**
     * Neither payment method pays the order; only the backend's markPaid does, and then the
     * payment screen moves on.
     */
    @Test
    public void orderStaysUnpaidUntilMarkedPaid() throws Exception {
        ConfirmOrderResultData order = newOrder("13800000101");
        // Alipay (the served SDK, no Alipay app here) and WeChat (not installed) end in the result screen, unpaid.
        payBy(order, R.id.cb_payment_alipay);
        // The same unpaid order can be paid for again.
        payBy(order, R.id.cb_payment_wechat);

        // What an SDK success leads to: the backend's answer stays unpaid through the polls.
        OrderPaymentActivity activity = Robolectric.buildActivity(OrderPaymentActivity.class, payIntent(order)).setup().get();
        // Called directly, as after an SDK success, to ask the backend for the order's state.
        OrderPaymentActivity.checkPayResult(activity, order.getOrderUid());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        Dialog pending = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.payment_unfinished_tip), ((TextView) pending.findViewById(R.id.dialog_content)).getText().toString());
        // While the order is unpaid, only the dialog shows and no screen is started.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());

        // Once the backend marks the order paid, the same check opens the result screen and
        // finishes this one.
        BackendServer.markPaid(order.getOrderUid());
        OrderPaymentActivity.checkPayResult(activity, order.getOrderUid());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getOrderUid(), next.getBundleExtra("pay_result").getString("order_uid"));
        assertTrue(activity.isFinishing());
    }
}
