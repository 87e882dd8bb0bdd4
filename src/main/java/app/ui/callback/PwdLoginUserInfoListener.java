/*
 * Completes the password login once the user info update finishes. Both success and error navigate
 * to the activity's navigate target, post a LoginMsgEvent marked as logged in on the default
 * EventBus, and finish the activity. Success first signs in the analytics profile with the user's
 * txId.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginMsgEvent;
import com.velvalia.aicloud_speech_transcriber.view.activity.PwdLoginActivity;
import com.velvalia.common.model.UserInfo;
import com.umeng.analytics.MobclickAgent;

import app.core.PageRouter;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class PwdLoginUserInfoListener implements UserInfoManager.OnUpdateUserInfoListener {

    public final PwdLoginActivity activity;

    @Override
    public void onSuccess(@NotNull UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        // getData must return non-null here, because its txId is read without a check.
        MobclickAgent.onProfileSignIn(userInfo.getData().getTxId());
        PageRouter router = PageRouter.getInstance();
        PwdLoginActivity pwdActivity = this.activity;
        // Navigation runs before finish, so the activity is still available as the starting
        // context.
        router.navigate(pwdActivity, PwdLoginActivity.getNavigateTarget(pwdActivity));
        LoginMsgEvent event = new LoginMsgEvent();
        event.setLogin(true);
        EventBus.getDefault().post(event);
        this.activity.finish();
    }

    @Override
    public void onError(@NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        PageRouter router = PageRouter.getInstance();
        PwdLoginActivity pwdActivity = this.activity;
        router.navigate(pwdActivity, PwdLoginActivity.getNavigateTarget(pwdActivity));
        LoginMsgEvent event = new LoginMsgEvent();
        event.setLogin(true);
        EventBus.getDefault().post(event);
        this.activity.finish();
    }

    public PwdLoginUserInfoListener(PwdLoginActivity activity) {
        this.activity = activity;
    }

}
