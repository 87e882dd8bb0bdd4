package com.velvalia.aicloud_speech_transcriber.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponse;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyDurationCardActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyDurationCardHistoryActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyVipHistoryActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.ExchangeRightsActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.MyDurationCardActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.MyVipActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.VipUpgradeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import app.common.util.ToastUtils;
import app.dialog.ExchangeCallbacks;
import app.payment.dialog.PaymentDialog;
import stubs.backend.BackendServer;

public class CommerceTest extends WithBackend {
    /** Opens the pay dialog for the plan in focus and pays by WeChat: a package of that name is there, not signed as WeChat. */
    static void payByWechat(Activity screen, java.util.function.Supplier<Object> selected, java.util.function.Supplier<PaymentDialog> dialog) throws InterruptedException {
        // A package with this name is installed with a made-up signature; with it, paying ends in
        // pay_failure.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature("00")};
        shadowOf(screen.getPackageManager()).installPackage(wx);
        // The plan list comes from the server; buying needs a plan in focus.
        waitFor(() -> selected.get() != null);
        screen.findViewById(R.id.tv_buy_now).performClick();
        // The payment fragment's dialog exists only once it is shown.
        waitFor(() -> dialog.get() != null && dialog.get().getDialog() != null);
        View pay = dialog.get().getDialog().getWindow().getDecorView();
        pay.findViewById(R.id.cl_wechat_pay).performClick();
        ToastUtils.lastToastTime = 0; // ToastUtils drops a toast within 2 s of the last one (the login's)
        // Clears earlier toasts so the latest one is the payment result.
        ShadowToast.reset();
        pay.findViewById(R.id.btn_pop_payment_confirm).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.pay_failure), ShadowToast.getTextOfLatestToast());
    }

    static TextView firstCard() throws InterruptedException {
        MyDurationCardActivity mine = Robolectric.buildActivity(MyDurationCardActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycler_view_my_duration_card);
        // The adapter is set once the cards arrive from the server.
        waitFor(() -> list.getAdapter() != null);
        // A fresh account holds exactly one card after the single grant or purchase.
        assertEquals(1, list.getAdapter().getItemCount());
        // The rows exist only after measure and layout.
        layout(list);
        return list.getChildAt(0).findViewById(R.id.tv_title);
    }

    /** A finger's tap on the list's second row. */
    static void tapSecondRow(RecyclerView list) throws InterruptedException {
        // A second row has to exist before it can be tapped.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        layout(list);
        // DOWN then UP at (10, 10) inside the row, with no time between them, is a tap, not a long
        // press.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Coordinates are relative to the row, since the event goes to the row itself.
            MotionEvent e = MotionEvent.obtain(0, 0, action, 10, 10, 0);
            list.getChildAt(1).dispatchTouchEvent(e);
            // Returns the event to the pool that obtain took it from.
            e.recycle();
        }
    }

    @Test
    public void aTapChoosesTheSecondPlanAndTheSecondCard() throws Exception {
        login(newPhone());
        VipUpgradeActivity vip = Robolectric.buildActivity(VipUpgradeActivity.class).setup().get();
        tapSecondRow(vip.findViewById(R.id.recycler_view_vip_list));
        // The tap moved the selection from the default to the second plan.
        assertEquals("年度会员", vip.selectedVip.title);
        BuyDurationCardActivity buy = Robolectric.buildActivity(BuyDurationCardActivity.class).setup().get();
        tapSecondRow(buy.findViewById(R.id.recycler_view));
        assertEquals("5小时时长卡", buy.selectedInfo.title);
    }

    @Test
    public void vipPurchaseStaysUnpaid() throws Exception {
        login(newPhone());
        VipUpgradeActivity vip = Robolectric.buildActivity(VipUpgradeActivity.class).setup().get();
        payByWechat(vip, () -> vip.selectedVip, () -> vip.paymentDialog);
        // An unpaid order starts no screen and gives no VIP.
        assertNull(shadowOf(vip).peekNextStartedActivity());
        assertFalse(UserInfoManager.getInstance().isVip());
    }

    @Test
    public void paidCardPurchaseShowsInMyCards() throws Exception {
        login(newPhone());
        BuyDurationCardActivity buy = Robolectric.buildActivity(BuyDurationCardActivity.class).setup().get();
        payByWechat(buy, () -> buy.selectedInfo, () -> buy.paymentDialog);
        assertNull(shadowOf(buy).peekNextStartedActivity());
        // The cast throws if the order request did not succeed.
        Result<PaymentResponse> order = buy.viewModel.getPaymentResult().getValue();
        // Paying on the server side is what puts the card in the list.
        BackendServer.markPaid(((Result.Success<PaymentResponse>) order).getData().getData().getOrderUid());
        assertEquals(buy.selectedInfo.title, firstCard().getText().toString());
    }

    @Test
    public void validExchangeCodeGrantsItsCard() throws Exception {
        login(newPhone());
        ExchangeRightsActivity ex = Robolectric.buildActivity(ExchangeRightsActivity.class).setup().get();
        EditText code = ex.findViewById(R.id.edit_exchange_code);
        String issued = BackendServer.issueExchangeCode(1, "T5", 0);
        code.setText(issued);
        ex.findViewById(R.id.btn_exchange_now).performClick();
        // The success dialog implements ExchangeCallbacks; the refusal below shows no such dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ExchangeCallbacks);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_content);
        assertEquals(ex.getString(R.string.exchange_success_for_duration_card), content.getText().toString());
        TextView card = firstCard();
        assertEquals("5小时时长卡", card.getText().toString());
        // The card's duration is shown as hh:mm:ss.
        assertEquals("05:00:00", ((TextView) ((View) card.getParent()).findViewById(R.id.tv_content)).getText().toString());

        ShadowDialog.getLatestDialog().dismiss();
        // Without the reset, the success dialog would still count as the latest.
        ShadowDialog.reset();
        code.setText(issued); // a second use is refused with the server's message, and the field is cleared
        ex.findViewById(R.id.btn_exchange_now).performClick();
        // The field is cleared only on the server's refusal, so this wait marks the reply.
        waitFor(() -> code.length() == 0);
        assertEquals("", code.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExchangeCallbacks);
        // A refused code adds no second card.
        assertEquals("5小时时长卡", firstCard().getText().toString());
    }

    @Test
    public void offersAndEmptyPurchaseHistories() throws Exception {
        login(newPhone());
        RecyclerView plans = Robolectric.buildActivity(VipUpgradeActivity.class).setup().get().findViewById(R.id.recycler_view_vip_list);
        waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() > 0);
        // The backend offers two plans.
        assertEquals(2, plans.getAdapter().getItemCount());
        BuyDurationCardActivity buy = Robolectric.buildActivity(BuyDurationCardActivity.class).setup().get();
        waitFor(() -> buy.durationCard != null);
        // The backend offers three cards.
        assertEquals(3, buy.durationCard.getData().getList().size());
        // A new account has bought nothing, so both histories show their empty views.
        for (Class<? extends Activity> c : java.util.List.of(BuyVipHistoryActivity.class, BuyDurationCardHistoryActivity.class)) {
            View empty = Robolectric.buildActivity(c).setup().get().findViewById(R.id.cl_empty_view_container);
            waitFor(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, empty.getVisibility());
        }
    }

    @Test
    public void vipExchangeCodeOpensTheVipRights() throws Exception {
        login(newPhone());
        ExchangeRightsActivity ex = Robolectric.buildActivity(ExchangeRightsActivity.class).setup().get();
        ((EditText) ex.findViewById(R.id.edit_exchange_code)).setText(BackendServer.issueExchangeCode(2, "V1", 0));
        ex.findViewById(R.id.btn_exchange_now).performClick();
        // A VIP code grants VIP status, which the rights page then lists.
        waitFor(() -> UserInfoManager.getInstance().isVip());
        assertTrue(UserInfoManager.getInstance().isVip());
        RecyclerView rights = Robolectric.buildActivity(MyVipActivity.class).setup().get().findViewById(R.id.recycler_view_vip_right);
        waitFor(() -> rights.getAdapter() != null);
        assertTrue(rights.getAdapter().getItemCount() > 0);
    }

    @Test
    public void unknownExchangeCodeIsClearedOnTheServersMessage() throws Exception {
        login(newPhone());
        ExchangeRightsActivity ex = Robolectric.buildActivity(ExchangeRightsActivity.class).setup().get();
        EditText code = ex.findViewById(R.id.edit_exchange_code);
        // The server has issued no such code.
        code.setText("000000000000");
        ex.findViewById(R.id.btn_exchange_now).performClick();
        waitFor(() -> code.length() == 0);
        assertEquals("", code.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExchangeCallbacks);
    }
}
