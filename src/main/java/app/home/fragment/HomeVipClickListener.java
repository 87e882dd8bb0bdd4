/*
 * Handles taps on the home page VIP entry. A logged-in user with a bound device goes to the
 * permission check and scan, and one without a bound device goes to the find-device page. A
 * logged-out user goes to the phone login page. In every branch the "home_vip" analytics event is
 * recorded afterwards.
 */
package app.home.fragment;

import android.content.Context;
import android.view.View;

import app.core.PageRouter;
import app.core.UmengAnalytics;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeVipClickListener implements View.OnClickListener {
    public final HomeFragment host;

    @Override
    public final void onClick(View view) {
        if (UserInfoManager.Companion.getInstance().isLogin()) {
            if (HomeFragment.getViewModel(host).hasBoundDevice()) {
                HomeFragment.checkPermissionAndScan(host);
            } else {
                HomeFragment.gotoFindDevicePage(host);
            }
        } else {
            PageRouter.getInstance().navigate(host.getActivity(), PhoneLoginActivity.class.getName());
        }
        // Tracking runs after navigation and needs the fragment attached, because requireContext
        // throws when it is not.
        UmengAnalytics instance = UmengAnalytics.INSTANCE;
        Context requireContext = host.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        instance.trackEvent("home_vip", requireContext);
    }

    public HomeVipClickListener(HomeFragment homeFragment) {
        host = homeFragment;
    }
}
