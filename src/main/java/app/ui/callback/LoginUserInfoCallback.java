/*
 * Completes the phone login once the user profile request returns. On success, the user's id is
 * reported as a profile sign-in for analytics. In both outcomes the login info is saved, a
 * LoginMsgEvent with login set to true is posted on the default EventBus, and the activity
 * finishes.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginInfo;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginMsgEvent;
import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;
import com.velvalia.common.model.UserInfo;
import com.umeng.analytics.MobclickAgent;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class LoginUserInfoCallback implements UserInfoManager.OnUpdateUserInfoListener {
    public final PhoneLoginActivity activity;

    public final LoginInfo info;

    @Override
    public void onError(@NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");

        // The throwable is not inspected, so a failed profile request still completes the login
        // the same way as success.
        PhoneLoginActivity.saveLoginInfo(this.activity, this.info);

        LoginMsgEvent loginMsgEvent = new LoginMsgEvent();
        loginMsgEvent.setLogin(true);
        EventBus.getDefault().post(loginMsgEvent);
        this.activity.finish();
    }

    @Override
    public void onSuccess(@NotNull UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");

        MobclickAgent.onProfileSignIn(userInfo.getData().getTxId());
        PhoneLoginActivity.saveLoginInfo(this.activity, this.info);

        LoginMsgEvent event = new LoginMsgEvent();
        event.setLogin(true);
        EventBus.getDefault().post(event);
        this.activity.finish();
    }

    public LoginUserInfoCallback(PhoneLoginActivity phoneLoginActivity, LoginInfo loginInfo) {

        this.activity = phoneLoginActivity;
        this.info = loginInfo;

    }
}
