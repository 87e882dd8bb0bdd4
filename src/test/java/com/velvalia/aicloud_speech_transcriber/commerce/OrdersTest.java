package com.velvalia.aicloud_speech_transcriber.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioTransActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.ExternalAudioImportActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioSearchActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderPaymentActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Random;

import app.common.util.ToastUtils;
import app.core.FileChunker;
import app.home.fragment.OutRecordListFragmentTest;
import stubs.backend.BackendServer;

/** Import from the pen folder, create, list, search, cancel, delete and detail of transcription orders. */
public class OrdersTest extends WithBackend {
    static final File PEN = new File("/storage/emulated/0/tingyu/pen");
    File wav;

    @After
    public void removeFile() {
        if (wav != null) wav.delete();
    }

    /** A 30 s WAV (480 kB, three 200 kB chunks) or, with size > 0, a sparse file of that size, in the pen folder. */
    File penFile(String name, long size) throws Exception {
        PEN.mkdirs();
        wav = new File(PEN, name);
        if (size > 0) {
            try (RandomAccessFile f = new RandomAccessFile(wav, "rw")) { f.setLength(size); }
            return wav;
        }
        return writeWav(wav, new byte[480000], 8000);
    }

    /** Opens the import screen's pen tab and chooses the file there; returns the import screen. */
    static AudioTransActivity pickFromPen(String name) throws InterruptedException {
        AudioTransActivity trans = Robolectric.buildActivity(AudioTransActivity.class).setup().get();
        trans.findViewById(R.id.tb_recorder_pen).performClick();
        RecyclerView list = trans.findViewById(R.id.rv_audio_file_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        int i = 0;
        while (!name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_audio_file_name)).getText().toString())) i++;
        list.getChildAt(i).findViewById(R.id.tv_trans_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        return trans;
    }

    /** Uploads the picked file and submits the order; returns the name the order got. */
    static String createOrder(Intent create) throws InterruptedException {
        CreateOrderActivity order = Robolectric.buildActivity(CreateOrderActivity.class, create).setup().get();
        waitFor(() -> order.getViewModel().getUploadResult().getValue() instanceof com.velvalia.aicloud_speech_transcriber.model.data.Result.Success);
        String name = order.getViewModel().getOrderName().getValue();
        order.findViewById(R.id.btn_order_submit).performClick();
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals(OrderPaymentActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        return name;
    }

    /** Another app shares a WAV of pcm (8 kHz): the import screen the package manager finds for it imports it; returns the order screen's intent. */
    Intent shareWav(byte[] pcm) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        wav = writeWav(new File(app.getCacheDir(), "shared" + new Random().nextInt(100000) + ".wav"), pcm, 8000);
        Intent send = new Intent(Intent.ACTION_SEND).setType("audio/x-wav").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(wav));
        ResolveInfo to = app.getPackageManager().resolveActivity(send, 0);
        assertEquals(ExternalAudioImportActivity.class.getName(), to == null ? null : to.activityInfo.name);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ExternalAudioImportActivity in = Robolectric.buildActivity(ExternalAudioImportActivity.class, send).setup().get();
        in.findViewById(R.id.btn_import).performClick();
        return shadowOf(in).getNextStartedActivity();
    }

    static CreateOrderActivity uploaded(Intent create) throws InterruptedException {
        CreateOrderActivity order = Robolectric.buildActivity(CreateOrderActivity.class, create).setup().get();
        waitFor(() -> order.getViewModel().getUploadResult().getValue() instanceof Result.Success);
        return order;
    }

    /** The rows' titles of one status tab (0 all, 1 unpaid, 2 transcribing, 3 done, 4 cancelled). */
    static RecyclerView tab(MySyleRioActivity orders, int tab) throws InterruptedException {
        RecyclerView list = orders.fragments.get(tab).getView().findViewById(R.id.rv_orders);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        return list;
    }

    static String title(RecyclerView list, int row) {
        return row < list.getChildCount() ? ((TextView) list.getChildAt(row).findViewById(R.id.tv_trans_orders_item_title)).getText().toString() : null;
    }

    static String price(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_real_payed)).getText().toString();
    }

    @Test
    public void penWavIsUploadedInChunksAndBecomesAnUnpaidOrder() throws Exception {
        login(newPhone());
        String file = "meeting" + new Random().nextInt(100000) + ".wav";
        penFile(file, 0);
        AudioTransActivity trans = pickFromPen(file);
        Intent create = shadowOf(trans).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), create.getComponent().getClassName());
        assertTrue(create.getBundleExtra("key_file_path").getBoolean("key_file_from_pen"));
        assertTrue(wav.length() > 2 * 200 * 1024);
        String name = createOrder(create);
        assertEquals(file, name);

        MySyleRioActivity orders = Robolectric.buildActivity(MySyleRioActivity.class).setup().get();
        RecyclerView unpaid = tab(orders, 1);
        assertEquals(name, title(unpaid, 0));
        assertEquals("00:00:30", ((TextView) unpaid.getChildAt(0).findViewById(R.id.tv_record_time_len)).getText().toString());
    }

    @Test
    public void sharedWavOpensTheImportScreenAndIsOrdered() throws Exception {
        login(newPhone());
        Intent create = shareWav(new byte[480000]);
        assertEquals(CreateOrderActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(wav.getName(), createOrder(create));
    }

    @Test
    public void previewIsTheUploadedAudiosText() throws Exception {
        login(newPhone());
        byte[] pcm = new byte[32000]; // 2 s: a 1 s tone, then silence
        for (int i = 0; i < 8000; i++) {
            short v = (short) (8000 * Math.sin(i * 2 * Math.PI * 440 / 8000));
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        CreateOrderActivity order = uploaded(shareWav(pcm));
        order.findViewById(R.id.rl_trans_preview).performClick();
        TextView text = CreateOrderActivity.getTransPrewDialog(order).findViewById(R.id.trans_content);
        waitFor(() -> text.length() > 0);
        assertTrue(text.getText().toString(), text.getText().toString().startsWith("第1段语音，时长1.0秒"));
    }

    @Test
    public void orderScreenOffersNotificationSettingsAndAsksBeforeLeaving() throws Exception {
        login(newPhone());
        CreateOrderActivity order = uploaded(shareWav(new byte[16000]));
        shadowOf(order.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        order.findViewById(R.id.btn_order_submit).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(order.getString(R.string.create_order_notification_tip), ((TextView) offer.findViewById(R.id.dialog_content)).getText().toString());
        offer.findViewById(R.id.dialog_confirm).performClick();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(order).getNextStartedActivity().getAction());

        order.findViewById(R.id.iv_back).performClick();
        assertFalse(order.isFinishing());
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals(order.getString(R.string.create_order_leave_tip), ((TextView) leave.findViewById(R.id.dialog_content)).getText().toString());
        leave.findViewById(R.id.dialog_confirm).performClick();
        assertTrue(order.isFinishing());
    }

    /** Each upload's first batch takes chunks up to the 20 MB cap, whatever an earlier, smaller upload took. */
    @Test
    public void eachUploadBatchStartsEmpty() throws Exception {
        File small = File.createTempFile("small", ".wav"), big = File.createTempFile("big", ".wav");
        try (RandomAccessFile f = new RandomAccessFile(small, "rw")) { f.setLength(480000); }
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) { f.setLength(25L << 20); }
        FileChunker.INSTANCE.split(small);
        assertEquals(103, FileChunker.INSTANCE.split(big).getUpLoadFileChuckInfos().size()); // 103 x 200 kB first passes 20 MB
        small.delete();
        big.delete();
    }

    /** Of an order's files, the result picker offers the transcribed ones; the one chosen opens. */
    @Test
    public void resultPickerOpensTheFileChosen() throws Exception {
        login(newPhone());
        String job = OutRecordListFragmentTest.finishedTask("访谈.wav", "今天讨论预算。");
        JsonObject order = BackendServer.orders().stream().filter(o -> o.toString().contains(job + "\"")).findFirst().get();
        JsonArray files = order.getAsJsonArray("audioVoList");
        for (String name : new String[]{"上午.wav", "下午.wav"}) {
            JsonObject file = files.get(0).getAsJsonObject().deepCopy();
            file.addProperty("jobUid", "J-" + name);
            file.addProperty("originalName", name);
            file.addProperty("jobStatus", 4);
            files.add(file);
        }
        MySyleRioActivity orders = Robolectric.buildActivity(MySyleRioActivity.class).setup().get();
        tab(orders, 3).getChildAt(0).findViewById(R.id.tv_orders_item_btn_right).performClick();
        RecyclerView offered = ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler_view);
        layout(offered);
        assertEquals(2, offered.getAdapter().getItemCount());
        offered.getChildAt(0).findViewById(R.id.tv_item_list_dialog).performClick();
        assertEquals("J-上午.wav", shadowOf(orders).getNextStartedActivity().getStringExtra("job_uid"));
    }

    @Test
    public void fileOverTheSizeLimitIsRefused() throws Exception {
        login(newPhone());
        String file = "long" + new Random().nextInt(100000) + ".wav";
        penFile(file, 300000001L);
        ToastUtils.lastToastTime = 0;
        AudioTransActivity trans = pickFromPen(file);
        assertEquals("音频大小超过限制", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(trans).getNextStartedActivity());
    }

    @Test
    public void orderIsFoundShownCancelledAndDeleted() throws Exception {
        login(newPhone());
        String file = "interview" + new Random().nextInt(100000) + ".wav";
        penFile(file, 0);
        String name = createOrder(shadowOf(pickFromPen(file)).getNextStartedActivity());

        MySyleRioSearchActivity search = Robolectric.buildActivity(MySyleRioSearchActivity.class).setup().get();
        ((SearchView) search.findViewById(R.id.sv_order)).setQuery(name.substring(0, 9), false); // typing searches after a pause
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        RecyclerView found = search.findViewById(R.id.rv_orders);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        layout(found);
        assertEquals(name, title(found, 0));

        MySyleRioActivity orders = Robolectric.buildActivity(MySyleRioActivity.class).setup().get();
        RecyclerView unpaid = tab(orders, 1);
        String price = "¥" + BackendServer.orders().stream().filter(o -> name.equals(o.get("name").getAsString())).findFirst().get().get("money").getAsFloat();
        assertEquals(price, price(unpaid));
        unpaid.getChildAt(0).findViewById(R.id.cl_orders_item_container).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        OrderDetailActivity shown = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        TextView id = shown.findViewById(R.id.tv_order_id);
        waitFor(() -> id.getText().length() > 0);
        assertTrue(id.getText().toString().startsWith("O"));
        assertEquals("00:00:30", ((TextView) shown.findViewById(R.id.tv_record_length)).getText().toString());

        unpaid.getChildAt(0).findViewById(R.id.tv_orders_item_btn_left).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        assertEquals(orders.getString(R.string.cancel_order), ((TextView) cancel.findViewById(R.id.dialog_title)).getText().toString());
        cancel.findViewById(R.id.dialog_confirm).performClick();
        RecyclerView cancelled = tab(orders, 4);
        assertEquals(name, title(cancelled, 0));
        assertEquals(price, price(cancelled));

        cancelled.getChildAt(0).findViewById(R.id.tv_orders_item_btn_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> cancelled.getVisibility() == View.GONE); // an empty page shows the empty view instead of the list
        assertEquals(View.GONE, cancelled.getVisibility());
    }
}
