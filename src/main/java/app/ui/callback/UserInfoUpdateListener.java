/*
 * Reacts to the end of a user-info refresh, whether it succeeded or failed. For anyone
 * UserInfoManager reports as not VIP, it shows the rl_pop_tip banner and posts a task on that view
 * to run 5000 ms later. The VIP check reads the singleton rather than the userInfo passed to
 * onSuccess. The success path posts HidePopTipRunnable, which hides the banner again; the error
 * path posts HidePopTipRunnable2.
 */
package app.ui.callback;

import android.widget.RelativeLayout;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;
import com.velvalia.common.model.UserInfo;
import org.jetbrains.annotations.NotNull;
import com.velvalia.aicloud_speech_transcriber.R;

/**
 * 用户信息更新的监听回调
 */
public final class UserInfoUpdateListener implements UserInfoManager.OnUpdateUserInfoListener {
    public final AudioRecorderActivity activity;

    @Override
    public void onError(@NotNull Throwable throwable) {
        if (!UserInfoManager.Companion.getInstance().isVip()) {
            RelativeLayout layout = (RelativeLayout)this.activity.findViewById(R.id.rl_pop_tip);
            layout.setVisibility(0);
            ((RelativeLayout)this.activity.findViewById(R.id.rl_pop_tip)).postDelayed(new HidePopTipRunnable2(this), 5000L);
        }

    }

    @Override
    public void onSuccess(@NotNull UserInfo userInfo) {
        if (!UserInfoManager.Companion.getInstance().isVip()) {
            RelativeLayout layout = (RelativeLayout)this.activity.findViewById(R.id.rl_pop_tip);
            layout.setVisibility(0);
            ((RelativeLayout)this.activity.findViewById(R.id.rl_pop_tip)).postDelayed(new HidePopTipRunnable(this), 5000L);
        }

    }

    public UserInfoUpdateListener(AudioRecorderActivity activity) {
        this.activity = activity;
    }
}
