/*
 * MineFragment action that logs "go_settings" and opens SettingActivity, with no login check.
 */
package app.home.fragment;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.UmengAnalytics;

import com.velvalia.aicloud_speech_transcriber.view.activity.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 打开设置页面
 */
public final class SettingsMenuAction extends Lambda implements Function1 {

    /**
     * The layout is ignored; requireContext throws if the fragment is detached, before logging or
     * navigation.
     */
    public final void openSettings(ConstraintLayout layout) {
        UmengAnalytics analytics = UmengAnalytics.INSTANCE;
        Context context = host.requireContext();
        analytics.trackEvent("go_settings", context);
        MineFragment.startActivity(host, SettingActivity.class, null);
    }

    @Override
    public Object invoke(Object o) {
        // Argument is cast to ConstraintLayout; Unit is returned for Function1.
        openSettings((ConstraintLayout) o);
        return Unit.INSTANCE;
    }

    public SettingsMenuAction(MineFragment host) {
        // Arity 1 for Function1.
        super(1);
        this.host = host;
    }

    public final MineFragment host;
}
