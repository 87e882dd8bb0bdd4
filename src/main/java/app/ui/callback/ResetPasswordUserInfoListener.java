/*
 * Ends the reset password flow once the user-info update completes. Success and error run the same
 * steps in the same order. It closes any password login activity, navigates to the activity's
 * target page, posts a login event with login set to true, closes the modify-or-forget-password
 * activity, and finishes this activity. Neither the error nor the new user info is read.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginMsgEvent;
import com.velvalia.aicloud_speech_transcriber.view.activity.ModifyOrForgetPwdActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.PwdLoginActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.ResetPasswordActivity;
import com.velvalia.common.model.UserInfo;

import org.jetbrains.annotations.NotNull;

import app.core.ActivityStack;
import app.core.PageRouter;
import org.greenrobot.eventbus.EventBus;

public final class ResetPasswordUserInfoListener implements UserInfoManager.OnUpdateUserInfoListener {
    public final ResetPasswordActivity activity;

    @Override
    public void onError(@NotNull Throwable throwable) {
        ActivityStack.getInstance().finishActivity(PwdLoginActivity.class);
        // Navigation starts from this activity before it finishes, so it is still alive to serve
        // as the starting context.
        PageRouter.getInstance().navigate(this.activity, ResetPasswordActivity.getTargetPage(this.activity));
        LoginMsgEvent loginMsgEvent = new LoginMsgEvent();
        loginMsgEvent.setLogin(true);
        // The event goes to the default event bus, so every subscriber registered there receives
        // it.
        EventBus.getDefault().post(loginMsgEvent);
        ActivityStack.getInstance().finishActivity(ModifyOrForgetPwdActivity.class);
        this.activity.finish();
    }

    @Override
    public void onSuccess(@NotNull UserInfo userInfo) {
        ActivityStack.getInstance().finishActivity(PwdLoginActivity.class);
        PageRouter.getInstance().navigate(this.activity, ResetPasswordActivity.getTargetPage(this.activity));
        LoginMsgEvent loginMsgEvent = new LoginMsgEvent();
        loginMsgEvent.setLogin(true);
        EventBus.getDefault().post(loginMsgEvent);
        ActivityStack.getInstance().finishActivity(ModifyOrForgetPwdActivity.class);
        this.activity.finish();
    }

    public ResetPasswordUserInfoListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }
}
