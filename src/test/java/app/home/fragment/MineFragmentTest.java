package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.view.activity.MainActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.MainActivityTest;
import com.velvalia.aicloud_speech_transcriber.view.activity.ExchangeRightsActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ExchangeCallbacks;
import stubs.backend.BackendServer;

public class MineFragmentTest extends WithBackend {
    /** Logged out, the Mine tab's header offers login and a tap on it opens the login screen. */
    @Test
    public void loggedOutHeaderOpensLogin() {
        MainActivity main = mineTab();
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        main.findViewById(R.id.cl_user_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * MENU and SCREENS are parallel, so entry i of one belongs to entry i of the other and their
     * orders must change together.
     */
    static final int[] MENU = {R.id.cl_user_info, R.id.cl_remain_time, R.id.cl_my_orders, R.id.cl_vip_upgrade, R.id.cl_exchange_rights,
            R.id.cl_invite, R.id.cl_ai_laboratory, R.id.cl_feedback, R.id.cl_help_center, R.id.cl_settings};
    static final String[] SCREENS = {"PersonalCenter", "BuyDurationCard", "MySyleRio", "VipUpgrade", "ExchangeRights", "Share",
            "AiLaboratory", "FeedBack", "HelpCenter", "Setting"};

    static MainActivity mineTab() {
        MainActivity main = MainActivityTest.main();
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Each menu item opens its screen; logged out, those that need a login open the login screen, which returns to them. */
    @Test
    public void menuItemsOpenScreensOrLogin() throws Exception {
        // Pass 0 runs logged out, and pass 1 runs after the login at the end of pass 0.
        for (int pass = 0; pass < 2; pass++) {
            MainActivity main = mineTab();
            for (int i = 0; i < MENU.length; i++) {
                main.findViewById(MENU[i]).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(main).getNextStartedActivity();
                String screen = "com.velvalia.aicloud_speech_transcriber.view.activity." + SCREENS[i] + "Activity";
                // This is a substring test on one string, so a new name contained in a listed one
                // would count as gated.
                boolean gated = pass == 0 && "PersonalCenter BuyDurationCard MySyleRio ExchangeRights Share AiLaboratory".contains(SCREENS[i]);
                assertEquals(gated ? PhoneLoginActivity.class.getName() : screen, next.getComponent().getClassName());
                // Item 0 is not checked for returnClass. The others must return to their screen
                // with logined=true.
                if (gated && i > 0) assertEquals(screen + "?logined=true", next.getStringExtra("returnClass"));
            }
            if (pass == 0) login(newPhone());
        }
    }

    /** Logged in with a 1-hour card from an exchange code, the Mine tab shows the remaining time; a newer app version is offered. */
    @Test
    public void remainingTimeAndVersionPrompt() throws Exception {
        login(newPhone());
        ExchangeRightsActivity ex = Robolectric.buildActivity(ExchangeRightsActivity.class).setup().get();
        ((EditText) ex.findViewById(R.id.edit_exchange_code)).setText(BackendServer.issueExchangeCode(1, "T1", 0));
        ex.findViewById(R.id.btn_exchange_now).performClick();
        // The ExchangeCallbacks dialog marks the exchange as done.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ExchangeCallbacks);
        // Version code 28010700 is above the 28010630 restored in finally, so an update is
        // offered.
        BackendServer.setLatestVersion("9.9.9", 28010700, 0, BackendServer.baseUrl() + "files/app.apk");
        try {
            MainActivity main = mineTab();
            TextView remain = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get()
                    .getView().findViewById(R.id.tv_remain_time);
            String offer = main.getString(R.string.new_version_found, "9.9.9");
            // Waits for both the remaining time and the version dialog. The assertion below also
            // requires the dialog to be still showing.
            waitFor(() -> remain.getText().length() > 0 && ShadowDialog.getShownDialogs().stream().anyMatch(d ->
                    d.findViewById(R.id.dialog_content) instanceof TextView && offer.equals(((TextView) d.findViewById(R.id.dialog_content)).getText().toString())));
            assertEquals("01:00:00", remain.getText().toString());
            assertEquals(true, ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.dialog_content) instanceof TextView
                    && offer.equals(((TextView) d.findViewById(R.id.dialog_content)).getText().toString())));
        } finally {
            BackendServer.setLatestVersion("1.6.3", 28010630, 0, "");
        }
    }
}
