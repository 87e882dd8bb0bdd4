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

import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.hcicloud_recorder.sdk.AudioTransSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

import stubs.host.RealSleepClock;
import stubs.speech.Microphone;
import stubs.speech.SpeechEngine;

@Config(shadows = RealSleepClock.class)
public class TranslateActivityTest extends WithBackend {
    /** A WAV for the microphone: 0.5 s of silence, the tones of the text, 0.5 s of silence. */
    static File utterance(String text) throws Exception {
        // Synthesis and the WAV header both use 16000 Hz; they must agree or the audio plays at
        // the wrong speed.
        byte[] pcm = SpeechEngine.synth("\0\0\0" + text + "\0\0\0", 16000);
        return writeWav(File.createTempFile("utterance", ".wav"), pcm, 16000);
    }

    static void touch(View v, int action) {
        // The event sits at (0, 0) with down and event time both now; only the action matters to
        // the button.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    /** Holds the voice button while the microphone hears an utterance, releases it: returns the new row (before, after). */
    static String[] speak(TranslateActivity screen, String text) throws Exception {
        RecyclerView list = screen.findViewById(R.id.rv_trans);
        // Row count before speaking, so the new row can be told apart.
        int rows = list.getAdapter().getItemCount();
        Microphone.play(utterance(text));
        View voice = screen.findViewById(R.id.btn_trans_voice);
        touch(voice, MotionEvent.ACTION_DOWN);
        // The button is held 2.5 s in real time so the recorder takes in the whole utterance; the
        // main looper is then idled so posted work runs.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        // No row may appear while the button is still held: translation only starts on release.
        assertEquals(rows, list.getAdapter().getItemCount());
        touch(voice, MotionEvent.ACTION_UP);
        waitFor(() -> list.getAdapter().getItemCount() > rows);
        // RecyclerView has no view for a row until it is laid out, so findViewByPosition would
        // return null without this.
        layout(list);
        View row = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        return new String[]{((TextView) row.findViewById(R.id.tv_item_before_trans)).getText().toString(),
                ((TextView) row.findViewById(R.id.tv_item_after_trans)).getText().toString()};
    }

    /** The main screen has started the speech SDK. Speech held and released goes through recognition and the speech cloud's MT into the list; the speaker plays it; a new pair turns the direction. */
    @Test
    public void heldUtteranceIsTranslatedSpokenAndPairSwitches() throws Exception {
        // RECORD_AUDIO is granted before the screen opens, so no permission prompt interrupts the
        // test.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AtomicLong played = new AtomicLong();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));
        // The SDK is started before the activity, as the main screen would have done.
        AudioTransSdk.Companion.get().initSdk(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getFilesDir().getPath());
        TranslateActivity screen = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        String[] row = speak(screen, "你好今天");
        assertTrue(row[0], row[0].startsWith("第1段语音，时长"));
        // The translation is the recognised text with the target language in front.
        assertEquals("[en] " + row[0], row[1]);

        RecyclerView list = screen.findViewById(R.id.rv_trans);
        // The translation is played on its own first; the counter is reset so the tap below is
        // measured alone.
        waitFor(() -> played.get() > 0);
        played.set(0);
        // Position 1 is the list's second item; more than 16000 bytes must play.
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.btn_tts_play).performClick();
        waitFor(() -> played.get() > 16000);
        assertTrue(played.get() > 16000);

        screen.findViewById(R.id.tv_trans_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first item of the pair popup; its text becomes the screen's pair label.
        TextView enCn = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dialog_item1);
        String pair = enCn.getText().toString();
        enCn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pair, ((TextView) screen.findViewById(R.id.tv_trans_type)).getText().toString());
        // After the switch an English utterance is recognised in English and translated with "[cn]
        // "; the segment count starts again at 1.
        row = speak(screen, "hello world");
        assertTrue(row[0], row[0].startsWith("Speech segment 1,"));
        assertTrue(row[1], row[1].startsWith("[cn] "));
    }
}
