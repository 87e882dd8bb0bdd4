package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.MainActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;
import com.youth.banner.Banner;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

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

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static String next(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent().getClassName() + " " + next.getExtras();
    }

    /** The server's banners and home ad show; a click opens the target, or the login screen first where jumpLogin / login says so. */
    @Test
    public void bannerAndAdOpenTheirTargets() throws Exception {
        String pkg = "com.velvalia.aicloud_speech_transcriber.view.activity.";
        BackendServer.setBanners("[{\"image\":\"\",\"url\":\"" + pkg + "HelpCenterActivity\",\"jumpLogin\":1,\"needLogin\":3},"
                + "{\"image\":\"\",\"url\":\"" + pkg + "VipUpgradeActivity\",\"jumpLogin\":2,\"needLogin\":1}]");
        BackendServer.setAds("[{\"adType\":200,\"image\":\"" + BackendServer.baseUrl() + "files/ad.png\",\"checkUrl\":\"" + pkg
                + "ExchangeRightsActivity\",\"url\":\"" + pkg + "ExchangeRightsActivity\",\"needLogin\":3,\"needVip\":3}]");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Banner banner = main.findViewById(R.id.banner);
            View ad = main.findViewById(R.id.iv_ad);
            waitFor(() -> banner.getRealCount() == 2 && ad.getVisibility() == View.VISIBLE);
            ad.performClick();
            assertEquals(true, next(main).matches(PhoneLoginActivity.class.getName() + ".*ExchangeRightsActivity.*"));
            String[] expect = {"HelpCenterActivity.*", PhoneLoginActivity.class.getName() + ".*VipUpgradeActivity.*"};
            RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
            View root = main.getWindow().getDecorView();
            for (int i = 0; i < 2; i++) {
                banner.setCurrentItem(i + 1, false);
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
                pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
                String started = next(main);
                assertEquals(started, true, started.matches(".*" + expect[i]));
            }
        } finally {
            BackendServer.setBanners("[]");
            BackendServer.setAds("[]");
        }
    }
}
