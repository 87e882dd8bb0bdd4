/*
 * Callback for a user-info refresh started from a VIP click on the payment result screen. Success
 * and failure end the same way: MyVipActivity is opened from the host's activity and the result
 * screen is finished. A failed refresh therefore still moves the user on to the VIP page.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.MyVipActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.PaymentResultActivity;
import com.velvalia.common.model.UserInfo;

import org.jetbrains.annotations.NotNull;

public final class PaymentResultUserInfoListener implements UserInfoManager.OnUpdateUserInfoListener{

    public final PaymentResultVipClickListener host;

    public PaymentResultUserInfoListener(PaymentResultVipClickListener host){
        this.host = host;
    }

    /**
     * 获取用户信息成功,页面跳转
     */
    @Override
    public void onSuccess(@NotNull UserInfo userInfo) {
        PaymentResultActivity.startTargetActivity(host.activity, MyVipActivity.class);
        host.activity.finish();
    }

    /**
     * 获取用户信息失败,页面跳转
     */
    @Override
    public void onError(@NotNull Throwable throwable) {
        PaymentResultActivity.startTargetActivity(host.activity, MyVipActivity.class);
        host.activity.finish();
    }

}
