package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import stubs.backend.BackendServer;

/** History's second sub-tab lists the user's finished transcription tasks; a row opens the editor, delete removes it. */
public class OutRecordListFragmentTest extends WithBackend {
    static JsonObject post(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("x-token", UserInfoManager.Companion.getInstance().getLoginInfo().getData().getToken().toString());
        try (OutputStream o = c.getOutputStream()) { o.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
    }

    /** Uploads 65.5 s of audio (16 bytes a ms) and makes a finished order of it. */
    public static String finishedTask(String name, String text) throws Exception {
        JsonObject up = new JsonObject();
        up.addProperty("identifier", name);
        up.addProperty("totalChunks", "1");
        up.addProperty("chunkNumber", "1");
        up.addProperty("filename", name);
        up.addProperty("audioSource", "2");
        up.addProperty("file", Base64.getEncoder().encodeToString(new byte[65500 * 16]));
        JsonObject order = new JsonObject();
        order.addProperty("audioUid", post("lc/audio/upload", up).get("audio_uid").getAsString());
        order.addProperty("orderName", name);
        order.addProperty("orderType", 0);
        JsonObject o = post("orders", order);
        BackendServer.finishOrder(o.get("uid").getAsString(), text);
        return o.getAsJsonArray("audioVoList").get(0).getAsJsonObject().get("jobUid").getAsString();
    }

    /** Whether the backend holds the task job as deleted. */
    static boolean deleted(String job) {
        return BackendServer.orders().stream().anyMatch(o -> o.toString().contains(job + "\",") && o.toString().contains("\"deleted\":true"));
    }

    /** History's second sub-tab in main, once the tab has made it. */
    static OutRecordListFragment outRecords(MainActivity main) {
        return (OutRecordListFragment) main.getSupportFragmentManager().getFragments().stream()
                .flatMap(h -> h.getChildFragmentManager().getFragments().stream()).filter(x -> x instanceof OutRecordListFragment).findFirst().orElse(null);
    }

    /** The main screen with History's second sub-tab chosen. */
    static MainActivity openOutRecords() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_tab_out).performClick();
        return main;
    }

    @Test
    public void finishedTaskIsListedOpensAndIsDeleted() throws Exception {
        login(newPhone());
        String job = finishedTask("访谈.wav", "今天讨论预算。");
        MainActivity main = openOutRecords();
        OutRecordListFragment[] f = new OutRecordListFragment[1];
        waitFor(() -> (f[0] = outRecords(main)) != null
                && ((RecyclerView) f[0].getView().findViewById(R.id.recycler_view)).getChildCount() == 1);
        RecyclerView list = f[0].getView().findViewById(R.id.recycler_view);
        View row = list.getChildAt(0);
        assertEquals("访谈.wav", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("今天讨论预算。", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("00:01:05", ((TextView) row.findViewById(R.id.tv_duration)).getText().toString());

        row.findViewById(R.id.ll_root).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditRecordActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(job, edit.getStringExtra("job_uid"));

        row.findViewById(R.id.iv_item_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0 && deleted(job));
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(deleted(job));
    }

    /** A second tap on a row's delete, before the list is refreshed, deletes no other row's task. */
    @Test
    public void secondDeleteTapDeletesNoOtherTask() throws Exception {
        login(newPhone());
        String one = finishedTask("一.wav", "第一。");
        String two = finishedTask("二.wav", "第二。");
        MainActivity main = openOutRecords();
        OutRecordListFragment[] f = new OutRecordListFragment[1];
        waitFor(() -> (f[0] = outRecords(main)) != null
                && ((RecyclerView) f[0].getView().findViewById(R.id.recycler_view)).getChildCount() == 2);
        RecyclerView list = f[0].getView().findViewById(R.id.recycler_view);
        View delete = list.getChildAt(0).findViewById(R.id.iv_item_delete);
        delete.performClick();
        delete.performClick();
        waitFor(() -> deleted(one) || deleted(two));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(deleted(one) != deleted(two));
    }

    /** With more tasks than a page holds, a pull-down shows page 1 once, and a pull-up adds page 2 to it. */
    @Test
    public void refreshAndLoadMoreListEachTaskOnce() throws Exception {
        login(newPhone());
        for (int i = 0; i < 21; i++) finishedTask("会议" + i + ".wav", "第" + i + "段。");
        MainActivity main = openOutRecords();
        OutRecordListFragment[] f = new OutRecordListFragment[1];
        waitFor(() -> (f[0] = outRecords(main)) != null && f[0].getAdapter() != null && f[0].getAdapter().getItemCount() == 20);
        View refresh = f[0].getView().findViewById(R.id.refreshLayout);
        Object first = f[0].viewModel.getCompleteTaskListData().getValue();
        drag(refresh, 400);
        waitFor(() -> f[0].viewModel.getCompleteTaskListData().getValue() != first
                && f[0].viewModel.getCompleteTaskListData().getValue() instanceof Result.Success);
        assertEquals(20, f[0].getAdapter().getItemCount());
        drag(refresh, -400);
        waitFor(() -> f[0].getAdapter().getItemCount() != 20);
        assertEquals(21, f[0].getAdapter().getItemCount());
    }

    /** Loaded logged out, the sub-tab shows the network error; logging in reloads it with the user's tasks, untapped. */
    @Test
    public void loginReloadsTheListLoadedLoggedOut() throws Exception {
        String phone = newPhone();
        login(phone);
        finishedTask("访谈.wav", "今天讨论预算。");
        UserInfoManager.getInstance().logout();
        MainActivity main = openOutRecords();
        OutRecordListFragment[] f = new OutRecordListFragment[1];
        waitFor(() -> (f[0] = outRecords(main)) != null
                && f[0].getView().findViewById(R.id.rl_net_error).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, f[0].getView().findViewById(R.id.rl_net_error).getVisibility());

        login(phone);
        RecyclerView list = f[0].getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, f[0].getView().findViewById(R.id.rl_net_error).getVisibility());
        assertEquals("访谈.wav", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
