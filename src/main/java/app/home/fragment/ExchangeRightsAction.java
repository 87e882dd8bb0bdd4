/*
 * MineFragment action that logs "exchange_rights" and opens ExchangeRightsActivity for a logged-in
 * user. A logged-out user goes to login, which is given that activity's class name as the page to
 * reach.
 */
package app.home.fragment;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.PageRouter;
import app.core.UmengAnalytics;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.ExchangeRightsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 打开兑换权益页面，未登录时先跳转登录
 */
public final class ExchangeRightsAction extends Lambda implements Function1 {

    /**
     * The layout parameter is unused; tracking happens before the login test, so every tap is
     * counted.
     */
    public final void openExchangeRights(ConstraintLayout layout) {
        UmengAnalytics analytics = UmengAnalytics.INSTANCE;
        Context context = host.requireContext();
        analytics.trackEvent("exchange_rights", context);
        if (UserInfoManager.Companion.getInstance().isLogin()) {
            MineFragment.startActivity(host, ExchangeRightsActivity.class, null);
        } else {
            // getActivity is passed here, unlike requireContext above, so it can be null if the
            // fragment is detached.
            PageRouter.getInstance().openLogin(host.getActivity(), ExchangeRightsActivity.class.getName(), false);
        }
    }

    @Override
    public Object invoke(Object o) {
        // Cast requires a ConstraintLayout argument; Unit satisfies the Function1 return type.
        openExchangeRights((ConstraintLayout) o);
        return Unit.INSTANCE;
    }

    public ExchangeRightsAction(MineFragment host) {
        // Arity 1 for Function1.
        super(1);
        this.host = host;
    }

    public final MineFragment host;
}
