/*
 * Turns a click on a home-screen ad into navigation to the ad's link URL, then records an
 * analytics event. The ad's jumpLogin value decides whether a login is needed first.
 */
package app.home.fragment;

import android.text.TextUtils;
import android.view.View;

import app.core.PageRouter;
import app.core.UmengAnalytics;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.main.Ad;

import app.common.util.AppContext;

import kotlin.jvm.internal.Ref;

public final class AdClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    /**
     * Holder whose element is the Ad. It is read on each click, so the ad stored in the holder at
     * click time is the one used.
     */
    public final Ref.ObjectRef adItem;

    public AdClickListener(HomeFragment fragment, Ref.ObjectRef adItem) {
        this.fragment = fragment;
        this.adItem = adItem;
    }

    @Override
    public final void onClick(View it) {
        // With an empty or null link, nothing is navigated, but the analytics event below is still
        // tracked.
        if (!TextUtils.isEmpty(((Ad) this.adItem.element).getLinkUrl())) {
            // A jumpLogin of 1 navigates directly. A value of 2 goes through login only for a
            // logged-out user. Any other value does nothing.
            if (((Ad) this.adItem.element).getJumpLogin() == 1) {
                PageRouter.getInstance().navigate(AppContext.Companion.getInstance().getCurrentActivity(), ((Ad) this.adItem.element).getLinkUrl());
            } else if (((Ad) this.adItem.element).getJumpLogin() == 2) {
                if (!UserInfoManager.Companion.getInstance().isLogin()) {
                    // A logged-out user is sent to login with the link URL passed along, instead
                    // of opening the link.
                    PageRouter.getInstance().openLogin(AppContext.Companion.getInstance().getCurrentActivity(), ((Ad) this.adItem.element).getLinkUrl(),false);
                } else {
                    PageRouter.getInstance().navigate(AppContext.Companion.getInstance().getCurrentActivity(), ((Ad) this.adItem.element).getLinkUrl());
                }
            }
        }
        UmengAnalytics.INSTANCE.trackEvent("ad_space_home", HomeFragment.getMContext(this.fragment));
    }
}
