/*
 * User-info update callback for the VIP upgrade screen that ends the upgrade wait the same way on
 * success and on error. In both cases it hides the loading view and clears the upgrading flag,
 * ignoring the returned user info or error.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.VipUpgradeActivity;
import com.velvalia.common.model.UserInfo;

import org.jetbrains.annotations.NotNull;

/**
 * VIP升级页面，更新UserInfo后的回调
 */
public final class VipUpgradeUserInfoListener implements UserInfoManager.OnUpdateUserInfoListener {

    public final VipUpgradeActivity activity;

    public VipUpgradeUserInfoListener(VipUpgradeActivity vipUpgradeActivity) {
        this.activity = vipUpgradeActivity;
    }

    @Override
    public void onError(@NotNull Throwable throwable) {
        // Both outcomes reset the same state, so the screen does not remain marked as upgrading
        // whichever way the update ends.
        VipUpgradeActivity.hideLoading(this.activity);
        VipUpgradeActivity.setUpgrading(this.activity, false);
    }

    @Override
    public void onSuccess(@NotNull UserInfo userInfo) {
        VipUpgradeActivity.hideLoading(this.activity);
        VipUpgradeActivity.setUpgrading(this.activity, false);
    }
}
