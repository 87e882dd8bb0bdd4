/*
 * Hides the pop-tip layout of the activity that the given update listener holds, when run.
 */
package app.ui.callback;

import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;
import com.velvalia.aicloud_speech_transcriber.R;

public final class HidePopTipRunnable2 implements Runnable {

    public final UserInfoUpdateListener holder;

    @Override
    public final void run() {
       RelativeLayout popTipLayout = (RelativeLayout)this.holder.activity.findViewById(R.id.rl_pop_tip);
       Intrinsics.checkExpressionValueIsNotNull(popTipLayout, "rl_pop_tip");
       // 8 is View.GONE, so the tip is taken out of the layout rather than only made invisible.
       popTipLayout.setVisibility(8);
    }

    public HidePopTipRunnable2(UserInfoUpdateListener holder) {
       this.holder = holder;
    }
}
