/*
 * Function object for MineFragment that logs "go_feedback" and opens FeedBackActivity, with no
 * login check.
 */
package app.home.fragment;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.UmengAnalytics;

import com.velvalia.aicloud_speech_transcriber.view.activity.FeedBackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 打开留言反馈页面
 */
public final class FeedbackAction extends Lambda implements Function1 {

    /**
     * The layout argument is not read. requireContext throws if the fragment is detached, before
     * anything is tracked or started.
     */
    public final void openFeedback(ConstraintLayout layout) {
        UmengAnalytics analytics = UmengAnalytics.INSTANCE;
        Context context = host.requireContext();
        analytics.trackEvent("go_feedback", context);
        MineFragment.startActivity(host, FeedBackActivity.class, null);
    }

    @Override
    public Object invoke(Object o) {
        // Casts its argument to ConstraintLayout and returns Unit, as Function1 requires.
        openFeedback((ConstraintLayout) o);
        return Unit.INSTANCE;
    }

    public FeedbackAction(MineFragment host) {
        // Arity 1 matches Function1.
        super(1);
        this.host = host;
    }

    public final MineFragment host;
}
