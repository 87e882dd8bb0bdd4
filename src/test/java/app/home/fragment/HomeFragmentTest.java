package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.view.activity.MainActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.MainActivityTest;
import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import stubs.backend.BackendServer;

public class HomeFragmentTest extends WithBackend {
    /** Logged out, both cards of the Home tab open the login screen, which then returns to the card's screen. */
    @Test
    public void cardsNeedLogin() {
        MainActivity main = MainActivityTest.main();
        String[] targets = {"AudioRecorderActivity", "AudioTransActivity"};
        int[] cards = {R.id.cv_real_time_recog, R.id.cv_import_record_recog};
        for (int i = 0; i < 2; i++) {
            main.findViewById(cards[i]).performClick();
            // Drains the looper so the click's start is recorded. getNextStartedActivity removes
            // what it returns.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
            // The target screen is checked only as text inside the extras Bundle.
            assertEquals(true, String.valueOf(next.getExtras()).contains(targets[i]));
            // Advances the clock 2 s before the next card is clicked.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        }
    }

    /**
     * Drains the looper and pops the next started activity. It returns the class name and extras
     * in one string for regex checks and throws if nothing started.
     */
    static String next(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent().getClassName() + " " + next.getExtras();
    }

    /** The server's banners and home ad show; a click opens the target, or the login screen first where jumpLogin / login says so. */
    @Test
    public void bannerAndAdOpenTheirTargets() throws Exception {
        String pkg = "com.velvalia.aicloud_speech_transcriber.view.activity.";
        // By the expected targets below, jumpLogin 1 opens HelpCenter directly and jumpLogin 2
        // routes VipUpgrade through login.
        BackendServer.setBanners("[{\"image\":\"\",\"url\":\"" + pkg + "HelpCenterActivity\",\"jumpLogin\":1,\"needLogin\":3},"
                + "{\"image\":\"\",\"url\":\"" + pkg + "VipUpgradeActivity\",\"jumpLogin\":2,\"needLogin\":1}]");
        BackendServer.setAds("[{\"adType\":200,\"image\":\"" + BackendServer.baseUrl() + "files/ad.png\",\"checkUrl\":\"" + pkg
                + "ExchangeRightsActivity\",\"url\":\"" + pkg + "ExchangeRightsActivity\",\"needLogin\":3,\"needVip\":3}]");
        try {
            MainActivity main = MainActivityTest.main();
            Banner banner = main.findViewById(R.id.banner);
            View ad = main.findViewById(R.id.iv_ad);
            waitFor(() -> banner.getRealCount() == 2 && ad.getVisibility() == View.VISIBLE);
            ad.performClick();
            assertEquals(true, next(main).matches(PhoneLoginActivity.class.getName() + ".*ExchangeRightsActivity.*"));
            String[] expect = {"HelpCenterActivity.*", PhoneLoginActivity.class.getName() + ".*VipUpgradeActivity.*"};
            RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
            View root = main.getWindow().getDecorView();
            for (int i = 0; i < 2; i++) {
                // Adapter position i+1 holds banner i here, matching expect[i]. The layout call
                // makes its view holder exist before the click.
                banner.setCurrentItem(i + 1, false);
                layout(root);
                pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
                String started = next(main);
                assertEquals(started, true, started.matches(".*" + expect[i]));
            }
        } finally {
            // Clears the server's banners and ads so later tests start without them.
            BackendServer.setBanners("[]");
            BackendServer.setAds("[]");
        }
    }
}
