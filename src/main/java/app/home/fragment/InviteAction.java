/*
 * Function object for MineFragment that logs "invite" and opens ShareActivity for a logged-in
 * user. Otherwise it sends the user to login with ShareActivity's class name as the target.
 */
package app.home.fragment;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.PageRouter;
import app.core.UmengAnalytics;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.ShareActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 打开邀请分享页面，未登录时先跳转登录
 */
public final class InviteAction extends Lambda implements Function1 {

    /**
     * The layout is unused; the event is tracked before the login check, so it covers logged-out
     * taps too.
     */
    public final void openInvite(ConstraintLayout layout) {
        UmengAnalytics analytics = UmengAnalytics.INSTANCE;
        Context context = host.requireContext();
        analytics.trackEvent("invite", context);
        if (UserInfoManager.Companion.getInstance().isLogin()) {
            MineFragment.startActivity(host, ShareActivity.class, null);
        } else {
            // Uses getActivity, which may be null, while tracking above uses requireContext.
            PageRouter.getInstance().openLogin(host.getActivity(), ShareActivity.class.getName(), false);
        }
    }

    @Override
    public Object invoke(Object o) {
        // Cast forces a ConstraintLayout argument; Unit is returned for Function1.
        openInvite((ConstraintLayout) o);
        return Unit.INSTANCE;
    }

    public InviteAction(MineFragment host) {
        // Arity 1 for Function1.
        super(1);
        this.host = host;
    }

    public final MineFragment host;
}
