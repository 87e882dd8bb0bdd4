/*
 * MineFragment action that logs "my_orders" and opens MySyleRioActivity when the user is logged
 * in. Otherwise it opens login, naming MySyleRioActivity as the page to continue to.
 */
package app.home.fragment;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.PageRouter;
import app.core.UmengAnalytics;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 打开我的订单页面，未登录时先跳转登录
 */
public final class MyOrdersAction extends Lambda implements Function1 {

    /**
     * The layout parameter is never used; logging happens first, so every tap is recorded whatever
     * the login state.
     */
    public final void openMyOrders(ConstraintLayout layout) {
        UmengAnalytics analytics = UmengAnalytics.INSTANCE;
        Context context = host.requireContext();

        analytics.trackEvent("my_orders", context);
        if (UserInfoManager.Companion.getInstance().isLogin()) {
            MineFragment.startActivity(host, MySyleRioActivity.class, null);
        } else {
            // getActivity may be null here if the fragment is detached.
            PageRouter.getInstance().openLogin(host.getActivity(), MySyleRioActivity.class.getName(), false);
        }
    }

    @Override
    public Object invoke(Object o) {
        // Cast means the argument must be a ConstraintLayout; returns Unit.
        openMyOrders((ConstraintLayout) o);
        return Unit.INSTANCE;
    }

    public MyOrdersAction(MineFragment host) {
        // Arity 1 for Function1.
        super(1);
        this.host = host;
    }

    public final MineFragment host;
}
