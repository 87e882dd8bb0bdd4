package com.velvalia.aicloud_speech_transcriber.account;

import static com.velvalia.aicloud_speech_transcriber.account.LoginTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.*;

import org.junit.*;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends WithBackend {
    @Test
    public void rateAppOpensTheMarketAndLogoutClearsTheLocalLogin() throws Exception {
        smsLogin(newPhone(), false);
        SettingActivity s = open(SettingActivity.class);
        assertEquals(View.VISIBLE, s.findViewById(R.id.btn_logout).getVisibility());
        click(s, R.id.tv_praise);
        // Rating opens a market URI with the package name as id.
        assertEquals("market://details?id=" + s.getPackageName(), shadowOf(s).getNextStartedActivity().getDataString());
        click(s, R.id.btn_logout);
        // Logout asks for confirmation in a dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(s::isFinishing);
        assertFalse(UserInfoManager.getInstance().isLogin());
        // When logged out, the reopened settings hide the logout button.
        assertEquals(View.GONE, open(SettingActivity.class).findViewById(R.id.btn_logout).getVisibility());
    }

    @Test
    public void fiveTapsOnAboutLogoShowTheDebugInfo() {
        AboutActivity a = open(AboutActivity.class);
        // Five taps in a row open the dialog; fresh() zeroed the click guard before the first.
        for (int i = 0; i < 5; i++) a.findViewById(R.id.iv_logo).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The debug info ends with the configured server URL.
        assertTrue(((TextView) d.findViewById(R.id.dialog_content)).getText().toString().endsWith(a.getString(R.string.server_url)));
    }

    @Test
    public void permissionPageShowsGrantsAndOpensAppSettings() {
        // Only the microphone is granted, so the page must show one state of each kind.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PermissionSetActivity p = open(PermissionSetActivity.class);
        assertEquals(p.getString(R.string.enable), ((TextView) p.findViewById(R.id.tv_microphone_state)).getText().toString());
        assertEquals(p.getString(R.string.disable), ((TextView) p.findViewById(R.id.tv_camera_state)).getText().toString());
        click(p, R.id.tv_go_sys_setting);
        Intent i = shadowOf(p).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", i.getAction());
        // The data is a package: URI whose scheme-specific part is the package name.
        assertEquals(p.getPackageName(), i.getData().getSchemeSpecificPart());
    }

    @Test
    public void longPressCopiesAContact() {
        ContactUsActivity c = open(ContactUsActivity.class);
        TextView mail = c.findViewById(R.id.tv_mailbox);
        assertTrue(mail.performLongClick());
        ClipboardManager cm = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the trimmed text of the view.
        assertEquals(mail.getText().toString().trim(), cm.getText().toString());
        assertEquals(c.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
    }
}
