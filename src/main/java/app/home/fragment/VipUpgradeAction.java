/*
 * MineFragment action that logs "go_vip" and opens VipUpgradeActivity, with no login check.
 */
package app.home.fragment;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.UmengAnalytics;

import com.velvalia.aicloud_speech_transcriber.view.activity.VipUpgradeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 打开会员升级页面
 */
public final class VipUpgradeAction extends Lambda implements Function1 {

    /**
     * The layout is not used; requireContext throws if the fragment is detached, so nothing is
     * tracked or opened then.
     */
    public final void openVipUpgrade(ConstraintLayout layout) {
        UmengAnalytics analytics = UmengAnalytics.INSTANCE;
        Context context = host.requireContext();
        analytics.trackEvent("go_vip", context);
        MineFragment.startActivity(host, VipUpgradeActivity.class, null);
    }

    @Override
    public Object invoke(Object o) {
        // Casts its argument to ConstraintLayout and returns Unit for Function1.
        openVipUpgrade((ConstraintLayout) o);
        return Unit.INSTANCE;
    }

    public VipUpgradeAction(MineFragment host) {
        // Arity 1 for Function1.
        super(1);
        this.host = host;
    }

    public final MineFragment host;
}
