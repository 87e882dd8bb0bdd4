package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.MainActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.util.AppContext;
import app.common.util.SpUtils2;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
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
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Logged out, both cards of the Home tab open the login screen, which then returns to the card's screen. */
    @Test
    public void cardsNeedLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] targets = {"AudioRecorderActivity", "AudioTransActivity"};
        int[] cards = {R.id.cv_real_time_recog, R.id.cv_import_record_recog};
        for (int i = 0; i < 2; i++) {
            main.findViewById(cards[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(true, String.valueOf(next.getExtras()).contains(targets[i]));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        }
    }
}
