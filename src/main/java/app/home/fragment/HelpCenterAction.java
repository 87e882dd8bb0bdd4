/*
 * MineFragment action that logs "go_help_center" and opens HelpCenterActivity, with no login
 * required.
 */
package app.home.fragment;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.UmengAnalytics;

import com.velvalia.aicloud_speech_transcriber.view.activity.HelpCenterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 打开帮助中心页面
 */
public final class HelpCenterAction extends Lambda implements Function1 {

    /**
     * The layout is ignored; requireContext throws if the fragment is detached, so neither
     * tracking nor navigation happens then.
     */
    public final void openHelpCenter(ConstraintLayout layout) {
        UmengAnalytics analytics = UmengAnalytics.INSTANCE;
        Context context = host.requireContext();
        analytics.trackEvent("go_help_center", context);
        MineFragment.startActivity(host, HelpCenterActivity.class, null);
    }

    @Override
    public Object invoke(Object o) {
        // Argument must be a ConstraintLayout because of the cast; Unit is the required return.
        openHelpCenter((ConstraintLayout) o);
        return Unit.INSTANCE;
    }

    public HelpCenterAction(MineFragment host) {
        // Arity 1 for Function1.
        super(1);
        this.host = host;
    }

    public final MineFragment host;
}
