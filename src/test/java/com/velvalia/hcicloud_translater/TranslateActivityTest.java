package com.velvalia.hcicloud_translater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.hcicloud_recorder.sdk.AudioTransSdk;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;
import stubs.host.RealSleepClock;
import stubs.speech.Microphone;
import stubs.speech.SpeechEngine;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class TranslateActivityTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start(18080);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A WAV for the microphone: 0.5 s of silence, the tones of the text, 0.5 s of silence. */
    static File utterance(String text) throws Exception {
        byte[] pcm = SpeechEngine.synth("\0\0\0" + text + "\0\0\0", 16000);
        File wav = File.createTempFile("utterance", ".wav");
        try (RandomAccessFile f = new RandomAccessFile(wav, "rw")) {
            f.writeBytes("RIFF");
            f.writeInt(Integer.reverseBytes(36 + pcm.length));
            f.writeBytes("WAVEfmt ");
            for (int v : new int[]{16, 0x00010001, 16000, 32000, 0x00100002}) f.writeInt(Integer.reverseBytes(v));
            f.writeBytes("data");
            f.writeInt(Integer.reverseBytes(pcm.length));
            f.write(pcm);
        }
        return wav;
    }

    static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    /** Holds the voice button while the microphone hears an utterance, releases it: returns the new row (before, after). */
    static String[] speak(TranslateActivity screen, String text) throws Exception {
        RecyclerView list = screen.findViewById(R.id.rv_trans);
        int rows = list.getAdapter().getItemCount();
        Microphone.play(utterance(text));
        View voice = screen.findViewById(R.id.btn_trans_voice);
        touch(voice, MotionEvent.ACTION_DOWN);
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows, list.getAdapter().getItemCount());
        touch(voice, MotionEvent.ACTION_UP);
        waitFor(() -> list.getAdapter().getItemCount() > rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        return new String[]{((TextView) row.findViewById(R.id.tv_item_before_trans)).getText().toString(),
                ((TextView) row.findViewById(R.id.tv_item_after_trans)).getText().toString()};
    }

    /** The main screen has started the speech SDK. Speech held and released goes through recognition and the speech cloud's MT into the list; the speaker plays it; a new pair turns the direction. */
    @Test
    public void heldUtteranceIsTranslatedSpokenAndPairSwitches() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AtomicLong played = new AtomicLong();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));
        AudioTransSdk.Companion.get().initSdk(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getFilesDir().getPath());
        TranslateActivity screen = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        String[] row = speak(screen, "你好今天");
        assertTrue(row[0], row[0].startsWith("第1段语音，时长"));
        assertEquals("[en] " + row[0], row[1]);

        RecyclerView list = screen.findViewById(R.id.rv_trans);
        waitFor(() -> played.get() > 0);
        played.set(0);
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.btn_tts_play).performClick();
        waitFor(() -> played.get() > 16000);
        assertTrue(played.get() > 16000);

        screen.findViewById(R.id.tv_trans_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView enCn = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dialog_item1);
        String pair = enCn.getText().toString();
        enCn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pair, ((TextView) screen.findViewById(R.id.tv_trans_type)).getText().toString());
        row = speak(screen, "hello world");
        assertTrue(row[0], row[0].startsWith("Speech segment 1,"));
        assertTrue(row[1], row[1].startsWith("[cn] "));
    }
}
