/*
 * Hides the rl_pop_tip layout in the host listener's activity by setting it GONE (8);
 * UserInfoUpdateListener posts this five seconds after showing that tip.
 */
package app.ui.callback;

import android.widget.RelativeLayout;
import com.velvalia.aicloud_speech_transcriber.R;


/**
 * 隐藏弹出的提示信息
 */
public final class HidePopTipRunnable implements Runnable {
    public final UserInfoUpdateListener host;

    @Override
    public final void run() {
        RelativeLayout layout = (RelativeLayout)host.activity.findViewById(R.id.rl_pop_tip);
        layout.setVisibility(8);
    }

    public HidePopTipRunnable(UserInfoUpdateListener host) {
        this.host = host;
    }
}
