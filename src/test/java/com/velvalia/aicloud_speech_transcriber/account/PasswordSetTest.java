package com.velvalia.aicloud_speech_transcriber.account;

import static com.velvalia.aicloud_speech_transcriber.account.LoginTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.SetPasswordActivity;
import com.velvalia.aicloud_speech_transcriber.view.widget.PwdClearableLayout;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PasswordSetTest extends WithBackend {
    @Test
    public void initialPasswordAfterSmsLoginWorksForPasswordLogin() throws Exception {
        String phone = newPhone();
        // Built from the intent the SMS login started, so returnClass reaches this screen.
        SetPasswordActivity s = Robolectric.buildActivity(SetPasswordActivity.class, shadowOf(smsLogin(phone, false)).getNextStartedActivity()).setup().get();
        ((PwdClearableLayout) s.findViewById(R.id.pwd_login_password_view)).getEditText().setText("firstPwd7");
        click(s, R.id.btn_confirm);
        waitFor(s::isFinishing);
        assertEquals(s.getString(R.string.login_set_pwd_success), ShadowToast.getTextOfLatestToast());
        assertEquals(BACK, next(s));
        // Logs out and clears settings, so only the password just set can log in again.
        fresh();
        assertEquals(BACK, next(pwdLogin(phone, "firstPwd7")));
        assertTrue(UserInfoManager.getInstance().isLogin());
    }
}
