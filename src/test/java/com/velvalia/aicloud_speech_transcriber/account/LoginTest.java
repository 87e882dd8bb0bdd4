package com.velvalia.aicloud_speech_transcriber.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.*;
import com.velvalia.aicloud_speech_transcriber.view.widget.PwdClearableLayout;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.common.util.FastClickGuard;
import stubs.backend.BackendServer;

public class LoginTest extends WithBackend {
    /**
     * Passed as returnClass; the tests check that login and password screens hand it on as the
     * place to go afterwards.
     */
    static final String BACK = AboutActivity.class.getName();

    static void type(Activity a, int id, String text) { ((TextView) a.findViewById(id)).setText(text); }

    /**
     * Idles the main looper so work the click posts has run before the caller checks.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Extras come as key, value pairs, e.g. ("returnClass", BACK) gives one extra. A trailing key
     * with no value is ignored.
     */
    static <T extends Activity> T open(Class<T> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k + 1 < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Takes the intent off the queue, so a second call returns the following start or null.
     */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Phone + SMS login through the screen (the captcha stand-in passes); returns the finished screen. */
    static PhoneLoginActivity smsLogin(String phone, boolean wrongCode) throws Exception {
        PhoneLoginActivity a = open(PhoneLoginActivity.class, "returnClass", BACK);
        type(a, R.id.edit_phone_number, phone);
        click(a, R.id.tv_get_validate_code);
        waitFor(() -> BackendServer.lastSmsCode(phone) != null);
        String c = BackendServer.lastSmsCode(phone);
        // Keeps the first five characters and changes the sixth: "123456" becomes "123450", and
        // "123450" becomes "123451". This assumes a code of at least six characters.
        type(a, R.id.edit_validate_code, wrongCode ? c.substring(0, 5) + (c.charAt(5) == '0' ? 1 : 0) : c);
        // The wait ends on a finish or on a toast newer than this count, so a refusal does not
        // hang the wait.
        int n = ShadowToast.shownToastCount();
        click(a, R.id.btn_login);
        waitFor(() -> a.isFinishing() || ShadowToast.shownToastCount() > n);
        return a;
    }

    static Activity pwdLogin(String phone, String pwd) throws Exception {
        PwdLoginActivity a = open(PwdLoginActivity.class, "returnClass", BACK);
        type(a, R.id.pwd_login_username, phone);
        ((PwdClearableLayout) a.findViewById(R.id.pwd_login_password_view)).getEditText().setText(pwd);
        ((CheckBox) a.findViewById(R.id.cb_pwd_privacy)).setChecked(true);
        // Counted before the click, as in smsLogin, so only a toast from this login ends the wait.
        int n = ShadowToast.shownToastCount();
        click(a, R.id.btn_confirm);
        waitFor(() -> a.isFinishing() || ShadowToast.shownToastCount() > n);
        return a;
    }

    @Test
    public void smsLoginStoresTokenAndAsksNewUserForPassword() throws Exception {
        PhoneLoginActivity a = smsLogin(newPhone(), false);
        assertTrue(a.isFinishing());
        assertTrue(UserInfoManager.getInstance().isLogin());
        Intent setPwd = shadowOf(a).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), setPwd.getComponent().getClassName());
        assertEquals(BACK, setPwd.getStringExtra("returnClass"));
    }

    @Test
    public void passwordLoginRefusesUnknownUserAndWrongPassword() throws Exception {
        // The phone was never registered.
        Activity a = pwdLogin(newPhone(), "secret123");
        assertEquals(a.getString(R.string.login_user_not_found), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        String phone = newPhone();
        smsLogin(phone, false);
        // The phone is now registered by SMS with no password set. fresh() logs out so isLogin
        // afterwards reflects the password login alone.
        fresh();
        assertFalse(pwdLogin(phone, "secret123").isFinishing());
        // This is the server's message, shown as-is rather than from resources.
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoManager.getInstance().isLogin());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        PhoneLoginActivity a = smsLogin(newPhone(), true);
        assertFalse(a.isFinishing());
        // The server's message, shown as-is.
        assertEquals("wrong code", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoManager.getInstance().isLogin());
    }

    @Test
    public void emptyOrInvalidPhoneNumberGetsNoCode() {
        PhoneLoginActivity a = open(PhoneLoginActivity.class);
        type(a, R.id.edit_phone_number, "");
        type(a, R.id.edit_validate_code, "123456");
        // With an empty phone both buttons stay disabled even with a code typed.
        assertFalse(a.findViewById(R.id.tv_get_validate_code).isEnabled());
        assertFalse(a.findViewById(R.id.btn_login).isEnabled());
        // Seven digits do not pass the phone-number form check, so no code is requested.
        type(a, R.id.edit_phone_number, "1234567");
        click(a, R.id.tv_get_validate_code);
        assertEquals(a.getString(R.string.wrong_phone_form), ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.lastSmsCode("1234567"));
    }

    @Test
    public void forgotPasswordResetsItAndLogsIn() throws Exception {
        String phone = newPhone();
        assertEquals(SetPasswordActivity.class.getName(), next(smsLogin(phone, false)));
        fresh();
        ModifyOrForgetPwdActivity m = open(ModifyOrForgetPwdActivity.class, "returnClass", BACK);
        String unknown = newPhone();
        type(m, R.id.edit_phone_number, unknown);
        click(m, R.id.tv_get_validate_code);
        // The server refuses to send a code to an unregistered phone.
        waitFor(() -> m.getString(R.string.login_phone_not_exist).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(m.getString(R.string.login_phone_not_exist), ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.lastSmsCode(unknown));
        // Cleared so this second get-code click is not dropped as too soon after the first.
        FastClickGuard.lastClickTime = 0;
        type(m, R.id.edit_phone_number, phone);
        click(m, R.id.tv_get_validate_code);
        waitFor(() -> BackendServer.lastSmsCode(phone) != null);
        type(m, R.id.edit_validate_code, BackendServer.lastSmsCode(phone));
        click(m, R.id.btn_next);
        waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
        // Built from the intent the forgot screen started, so the reset screen gets its extras.
        ResetPasswordActivity r = Robolectric.buildActivity(ResetPasswordActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        ((PwdClearableLayout) r.findViewById(R.id.pwd_login_password_view)).getEditText().setText("newPass88");
        click(r, R.id.btn_confirm);
        waitFor(r::isFinishing);
        assertTrue(UserInfoManager.getInstance().isLogin());
        // The returnClass handed in at the start survives both screens.
        assertEquals(BACK, next(r));
        // Logging out makes the password login below prove the new password.
        UserInfoManager.getInstance().logout();
        assertEquals(BACK, next(pwdLogin(phone, "newPass88")));
    }
}
