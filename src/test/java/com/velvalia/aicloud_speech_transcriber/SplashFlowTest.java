package com.velvalia.aicloud_speech_transcriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfig;
import app.dialog.PermissionTipDialog;
import app.dialog.PrivacyConfirmDialog;
import app.dialog.PrivacyDialog;
import app.ui.base.CommonDialog;
import stubs.backend.BackendServer;

public class SplashFlowTest extends WithBackend {
    /**
     * Idles the main looper so the click's posted work, including showing the next dialog, has
     * run; returns the latest dialog, which is the same one when the click opened none.
     */
    static Dialog click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Agrees to the privacy terms and the permission tip; the version check runs next. */
    static SplashActivity agree() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog);
        // Confirming the privacy terms opens the permission tip, not the version check.
        Dialog tip = click(privacy, R.id.dialog_tv_confirm);
        assertTrue(tip instanceof PermissionTipDialog);
        click(tip, R.id.tv_i_know);
        return splash;
    }

    @Test
    public void consentAndVersionCheckLeadToMain() throws Exception {
        // The latest version equals the installed one, so the splash goes on to the main screen.
        BackendServer.setLatestVersion(AppConfig.versionName, AppConfig.versionCode, 0, "");
        SplashActivity splash = agree();
        // The version check answers after a network round trip, so the start is polled for.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals("com.velvalia.aicloud_speech_transcriber.view.activity.MainActivity", shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerForcedVersionShowsTheUpdateDialog() throws Exception {
        // The server hosts a small file whose URL becomes the update's download link.
        String url = BackendServer.putFile("app.apk", new byte[]{1, 2, 3});
        BackendServer.setLatestVersion("9.0.0", AppConfig.versionCode + 1, 1, url);
        SplashActivity splash = agree();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof CommonDialog);
        assertEquals(splash.getString(R.string.force_update_tip), ((TextView) update.findViewById(R.id.dialog_content)).getText().toString());
        // A forced update keeps the user on the splash with nothing started.
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Cancelling the terms only asks again in a confirm dialog; the second cancel closes the
        // app.
        Dialog confirm = click(ShadowDialog.getLatestDialog(), R.id.dialog_tv_cancel);
        assertTrue(confirm instanceof PrivacyConfirmDialog);
        click(confirm, R.id.dialog_tv_cancel);
        assertTrue(splash.isFinishing());
    }
}
