package com.velvalia.aicloud_speech_transcriber.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderResult;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderResultData;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.UpLoadFileResponse;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginDataSource;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginRepository;
import com.velvalia.aicloud_speech_transcriber.model.data.login.PhoneLoginRequestBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.common.util.AppContext;
import app.common.util.SpUtils2;
import app.ui.base.CommonDialog;
import app.viewmodel.CreateOrderViewModel;
import app.viewmodel.CreateOrderViewModelFactory;
import app.viewmodel.LoginViewModel;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OrderPaymentTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start(18080);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Before
    public void fresh() {
        SpUtils2.getInstance(AppContext.Companion.getInstance().getContext()).clear();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Logs in by SMS code and creates a 30 s order through the app's own view models. */
    static ConfirmOrderResultData newOrder(String phone) throws Exception {
        LoginViewModel login = new LoginViewModel(new LoginRepository(new LoginDataSource()));
        login.sendValidateCode(phone, null, null);
        waitFor(() -> BackendServer.lastSmsCode(phone) != null);
        login.loginByPhone(new PhoneLoginRequestBean(phone, BackendServer.lastSmsCode(phone)));
        waitFor(() -> login.getPhoneLoginResult().getValue() instanceof Result.Success);
        ByteBuffer wav = ByteBuffer.allocate(44 + 480000).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 480000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(480000);
        File file = File.createTempFile("meeting", ".wav");
        Files.write(file.toPath(), wav.array());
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
        bundle.putSerializable("key_task_info", order);
        return new Intent(AppContext.Companion.getInstance().getContext(), OrderPaymentActivity.class).putExtra("key_audio_order_info", bundle);
    }

    /** Opens the payment screen, pays by the method given and returns the result screen it opens; the order stays unpaid. */
    static PaymentResultActivity payBy(ConfirmOrderResultData order, int method) throws InterruptedException {
        OrderPaymentActivity activity = Robolectric.buildActivity(OrderPaymentActivity.class, payIntent(order)).setup().get();
        TextView amount = activity.findViewById(R.id.tv_payment_amount_count);
        waitFor(() -> amount.getText().length() > 0);
        assertEquals("¥0.20", amount.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cd_payment_method).getVisibility());
        ((RadioGroup) activity.findViewById(R.id.rg_payment_method)).check(method);
        activity.findViewById(R.id.btn_payment_confirm).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getOrderUid(), next.getBundleExtra("pay_result").getString("order_uid"));
        assertTrue(activity.isFinishing());
        PaymentResultActivity result = Robolectric.buildActivity(PaymentResultActivity.class, next).setup().get();
        TextView state = result.findViewById(R.id.tv_pay_result);
        waitFor(() -> !state.getText().toString().equals(result.getString(R.string.pay_result_checking)));
        assertEquals(result.getString(R.string.pay_failure), state.getText().toString());
        return result;
    }

    @Test
    public void orderStaysUnpaidUntilMarkedPaid() throws Exception {
        ConfirmOrderResultData order = newOrder("13800000101");
        // Alipay (the served SDK, no Alipay app here) and WeChat (not installed) end in the result screen, unpaid.
        payBy(order, R.id.cb_payment_alipay);
        payBy(order, R.id.cb_payment_wechat);

        // What an SDK success leads to: the backend's answer stays unpaid through the polls.
        OrderPaymentActivity activity = Robolectric.buildActivity(OrderPaymentActivity.class, payIntent(order)).setup().get();
        OrderPaymentActivity.checkPayResult(activity, order.getOrderUid());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        Dialog pending = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.payment_unfinished_tip), ((TextView) pending.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());

        BackendServer.markPaid(order.getOrderUid());
        OrderPaymentActivity.checkPayResult(activity, order.getOrderUid());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getOrderUid(), next.getBundleExtra("pay_result").getString("order_uid"));
        assertTrue(activity.isFinishing());
    }
}
