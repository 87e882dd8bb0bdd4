/*
 * Ends a user-info refresh on BuyDurationCardActivity. On both error and success, it stops the
 * refresh layout's refresh and clears the activity's updating flag. Neither the returned UserInfo
 * nor the error is used here.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.BuyDurationCardActivity;
import com.velvalia.common.model.UserInfo;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class UserInfoUpdateListener2 implements UserInfoManager.OnUpdateUserInfoListener {
    public final BuyDurationCardActivity activity;

    public UserInfoUpdateListener2(BuyDurationCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(@NotNull Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        this.activity.getRefreshLayout().finishRefresh();
        // The flag is cleared on failure as well, so it does not stay set after a finished
        // request.
        BuyDurationCardActivity.setUpdatingUserInfo(this.activity, false);
    }

    @Override
    public void onSuccess(@NotNull UserInfo userInfo) {
        Intrinsics.checkParameterIsNotNull(userInfo, "userInfo");
        this.activity.getRefreshLayout().finishRefresh();
        BuyDurationCardActivity.setUpdatingUserInfo(this.activity, false);
    }
}
