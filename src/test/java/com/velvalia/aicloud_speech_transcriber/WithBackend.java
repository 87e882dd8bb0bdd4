package com.velvalia.aicloud_speech_transcriber;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.common.util.AppContext;
import app.common.util.FastClickGuard;
import app.common.util.SpUtils2;
import app.common.util.ToastUtils;
import stubs.backend.BackendServer;

/** Base of the tests that run against the backend replacement, with their shared steps. */
@RunWith(RobolectricTestRunner.class)
public abstract class WithBackend {
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start(18080);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /** The app keeps its settings, login and toast/click guards in process-wide singletons: start each test as a fresh install, logged out. */
    @Before
    public void fresh() throws Exception {
        UserInfoManager.getInstance().logout();
        SpUtils2.getInstance(AppContext.Companion.getInstance().getContext()).clear();
        ToastUtils.lastToastTime = 0;
        FastClickGuard.lastClickTime = 0;
    }

    /** Idles the main looper (for at most about 10 s) until done. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Measures and lays out v on a 1080 x 1920 screen (lists create their rows so). */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** A finger's drag on a pull-to-refresh layout: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    public static void drag(View refresh, int dy) {
        int[][] steps = {{MotionEvent.ACTION_DOWN, 500}, {MotionEvent.ACTION_MOVE, 500 + dy}, {MotionEvent.ACTION_UP, 500 + dy}};
        for (int[] step : steps) {
            MotionEvent e = MotionEvent.obtain(0, 0, step[0], 10, step[1], 0);
            refresh.onTouchEvent(e);
            e.recycle();
        }
    }

    /** Writes pcm (16-bit mono at rate Hz) to f as a WAV file. */
    public static File writeWav(File f, byte[] pcm, int rate) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(pcm.length).put(pcm);
        Files.write(f.toPath(), b.array());
        return f;
    }

    public static String newPhone() { return "139" + String.format("%08d", System.nanoTime() / 1000 % 100000000); }

    /** Logs in by SMS code through the phone login screen; the offer to set a password that follows is dropped. */
    public static void login(String phone) throws Exception {
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_phone_number)).setText(phone);
        a.findViewById(R.id.tv_get_validate_code).performClick();
        waitFor(() -> BackendServer.lastSmsCode(phone) != null);
        ((EditText) a.findViewById(R.id.edit_validate_code)).setText(BackendServer.lastSmsCode(phone));
        a.findViewById(R.id.btn_login).performClick();
        waitFor(a::isFinishing);
        assertTrue(UserInfoManager.getInstance().isLogin());
        while (shadowOf(a).getNextStartedActivity() != null) ;
    }
}
