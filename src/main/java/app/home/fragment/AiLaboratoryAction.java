/*
 * One-argument function bound to MineFragment that logs "ai_laboratory" and opens
 * AiLaboratoryActivity for a logged-in user. Otherwise it opens login with that activity's class
 * name as the target.
 */
package app.home.fragment;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.PageRouter;
import app.core.UmengAnalytics;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.AiLaboratoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 打开AI实验室页面，未登录时先跳转登录
 */
public final class AiLaboratoryAction extends Lambda implements Function1 {

    /**
     * The layout argument is never read; the event is logged before the login check, so every tap
     * counts, logged in or not.
     */
    public final void openAiLaboratory(ConstraintLayout layout) {
        UmengAnalytics analytics = UmengAnalytics.INSTANCE;
        Context context = host.requireContext();
        analytics.trackEvent("ai_laboratory", context);
        if (UserInfoManager.Companion.getInstance().isLogin()) {
            MineFragment.startActivity(host, AiLaboratoryActivity.class, null);
        } else {
            PageRouter.getInstance().openLogin(host.getActivity(), AiLaboratoryActivity.class.getName(), false);
        }
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast, so callers must pass a ConstraintLayout; Unit is returned because
        // Function1 needs a value.
        openAiLaboratory((ConstraintLayout) o);
        return Unit.INSTANCE;
    }

    public AiLaboratoryAction(MineFragment host) {
        // Arity 1 matches the single argument taken by invoke.
        super(1);
        this.host = host;
    }

    public final MineFragment host;
}
