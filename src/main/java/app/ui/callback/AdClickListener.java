/*
 * Handles taps on an ad shown in BuyDurationCardActivity. The ad's jump-login flag decides the
 * route: open the ad link directly, or send the user through login first. The click then records
 * an analytics event. The ad is read through a shared Ref holder at click time, so whatever Ad the
 * holder contains when the tap happens is the one used.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.view.View;

import app.core.PageRouter;
import app.core.UmengAnalytics;
import app.common.util.AppContext;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.main.Ad;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyDurationCardActivity;
import kotlin.jvm.internal.Ref;

public final class AdClickListener implements View.OnClickListener {
    public final BuyDurationCardActivity activity;
    /**
     * Read on every click, not captured once, so the holder can be filled or replaced after the
     * listener is attached; a null or non-Ad element makes the click throw.
     */
    public final Ref.ObjectRef adHolder;

    public AdClickListener(BuyDurationCardActivity activity, Ref.ObjectRef adHolder) {
        this.activity = activity;
        this.adHolder = adHolder;
    }

    @Override
    public final void onClick(View view) {
        // A null or empty link skips all navigation but still falls through to the analytics call.
        if (!TextUtils.isEmpty(((Ad) this.adHolder.element).getLinkUrl())) {
            // Flag 1 opens the link without checking the login state.
            if (((Ad) this.adHolder.element).getJumpLogin() == 1) {
                PageRouter.getInstance().navigate(AppContext.Companion.getInstance().getContext(), ((Ad) this.adHolder.element).getLinkUrl());
            } else {
                // Flag 2 routes through login only when the user is logged out; any flag other
                // than 1 or 2 opens nothing.
                if (((Ad) this.adHolder.element).getJumpLogin() == 2) {
                    if (!UserInfoManager.Companion.getInstance().isLogin()) {
                        PageRouter.getInstance().openLogin(AppContext.Companion.getInstance().getContext(), ((Ad) this.adHolder.element).getLinkUrl(), false);
                    } else {
                        PageRouter.getInstance().navigate(AppContext.Companion.getInstance().getContext(), ((Ad) this.adHolder.element).getLinkUrl());
                    }
                }
            }
        }
        // Recorded even when no navigation happened.
        UmengAnalytics.INSTANCE.trackEvent("ad_space_duration_card", this.activity.getContext());
    }
}
