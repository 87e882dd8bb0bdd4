/*
 * MineFragment action that checks login first. A logged-in user gets the "go_personal_center"
 * event and PersonalCenterActivity; anyone else gets "go_login" and PhoneLoginActivity. Both are
 * started directly through MineFragment rather than PageRouter.
 */
package app.home.fragment;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.UmengAnalytics;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.PersonalCenterActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 已登录时打开个人中心，未登录时打开登录页面
 */
public final class PersonalCenterAction extends Lambda implements Function1 {

    /**
     * The layout is not read. Unlike the other actions, the event name depends on the login state,
     * so exactly one of the two events is logged per tap.
     */
    public final void openPersonalCenter(ConstraintLayout layout) {
        if (UserInfoManager.Companion.getInstance().isLogin()) {
            UmengAnalytics analytics = UmengAnalytics.INSTANCE;
            Context context = host.requireContext();
            analytics.trackEvent("go_personal_center", context);
            MineFragment.startActivity(host, PersonalCenterActivity.class, null);
        } else {
            UmengAnalytics analytics = UmengAnalytics.INSTANCE;
            Context context = host.requireContext();
            analytics.trackEvent("go_login", context);
            // No target page is passed here, unlike PageRouter.openLogin in the other actions.
            MineFragment.startActivity(host, PhoneLoginActivity.class, null);
        }
    }

    @Override
    public Object invoke(Object o) {
        // Argument must be a ConstraintLayout; returns Unit.
        openPersonalCenter((ConstraintLayout) o);
        return Unit.INSTANCE;
    }

    public PersonalCenterAction(MineFragment host) {
        // Arity 1 for Function1.
        super(1);
        this.host = host;
    }

    public final MineFragment host;
}
