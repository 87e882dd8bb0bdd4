/*
 * Handles a tap on the ad in MineFragment. It reads the Ad from a shared Ref.ObjectRef and opens
 * its link URL, either directly or through login, depending on the ad's jumpLogin flag and the
 * current login state. It then records an "ad_space_my" analytics event.
 */
package app.home.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.core.PageRouter;
import app.core.UmengAnalytics;
import app.common.util.AppContext;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.main.Ad;

import kotlin.jvm.internal.Ref;

/**
 * Ad点击监听
 * 处理用户点击广告的事件
 */
public final class AdClickListener2 implements View.OnClickListener {
    public AdClickListener2(MineFragment host, Ref.ObjectRef adHolder) {
        this.host = host;
        this.adHolder = adHolder;
    }

    /**
     * Holder shared with whoever creates this listener; its element is cast to Ad on every click,
     * so the Ad held at click time is the one used.
     */
    public final Ref.ObjectRef adHolder;

    public final MineFragment host;

    @Override
    public final void onClick(View v) {
        // A null or empty link skips all navigation, but the analytics event below still fires.
        if (!TextUtils.isEmpty(((Ad) adHolder.element).getLinkUrl())) {
            // jumpLogin 1 navigates straight away, 2 requires a logged-in user first, and any
            // other value navigates nowhere.
            if (((Ad) adHolder.element).getJumpLogin() == 1) {
                PageRouter.getInstance().navigate(AppContext.Companion.getInstance().getContext(), ((Ad) adHolder.element).getLinkUrl());
            } else if (((Ad) adHolder.element).getJumpLogin() == 2) {
                if (!UserInfoManager.Companion.getInstance().isLogin()) {
                    // Not logged in: the link URL is handed to the login flow instead of being
                    // opened here.
                    PageRouter.getInstance().openLogin(AppContext.Companion.getInstance().getContext(), ((Ad) adHolder.element).getLinkUrl(), false);
                } else {
                    PageRouter.getInstance().navigate(AppContext.Companion.getInstance().getContext(), ((Ad) adHolder.element).getLinkUrl());
                }
            }
        }
        // Recorded on every click whether or not navigation happened; requireContext throws if the
        // fragment is not attached.
        UmengAnalytics analytics = UmengAnalytics.INSTANCE;
        Context context = host.requireContext();
        analytics.trackEvent("ad_space_my", context);
    }
}
