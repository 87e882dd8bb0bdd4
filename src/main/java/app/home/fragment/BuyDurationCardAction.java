/*
 * Function object for MineFragment that logs "remain_time" and opens BuyDurationCardActivity when
 * the user is logged in. Otherwise it routes to login, passing that activity's class name as the
 * destination.
 */
package app.home.fragment;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.PageRouter;
import app.core.UmengAnalytics;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyDurationCardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 打开购买时长卡页面，未登录时先跳转登录
 */
public final class BuyDurationCardAction extends Lambda implements Function1 {

    /**
     * The passed layout is ignored; analytics fires first, so a tap by a logged-out user is still
     * counted.
     */
    public final void openBuyDurationCard(ConstraintLayout layout) {
        UmengAnalytics analytics = UmengAnalytics.INSTANCE;
        Context context = host.requireContext();
        analytics.trackEvent("remain_time", context);
        if (UserInfoManager.Companion.getInstance().isLogin()) {
            MineFragment.startActivity(host, BuyDurationCardActivity.class, null);
        } else {
            // Uses the host's activity rather than its context, so a detached fragment passes null
            // here.
            PageRouter.getInstance().openLogin(host.getActivity(), BuyDurationCardActivity.class.getName(), false);
        }
    }

    @Override
    public Object invoke(Object o) {
        // Casts to ConstraintLayout, so any other argument type throws ClassCastException; returns
        // Unit.
        openBuyDurationCard((ConstraintLayout) o);
        return Unit.INSTANCE;
    }

    public BuyDurationCardAction(MineFragment host) {
        // Declares one parameter, matching Function1.
        super(1);
        this.host = host;
    }

    public final MineFragment host;
}
