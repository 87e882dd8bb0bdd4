/*
 * Responds to a user-info update on the profile page. A success refreshes the displayed user info.
 * An error is only checked for null and is otherwise ignored, so the page keeps what it already
 * showed.
 */
package app.home.fragment;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.common.model.UserInfo;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class UserInfoUpdateListener implements UserInfoManager.OnUpdateUserInfoListener {
    public final MineFragment host;

    @Override
    public void onSuccess(@NotNull UserInfo userInfo) {
        Intrinsics.checkParameterIsNotNull(userInfo, "userInfo");
        MineFragment.refreshUserInfo(host);
    }

    @Override
    public void onError(@NotNull Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "throwable");
    }

    public UserInfoUpdateListener(MineFragment viewModel) {
        host = viewModel;
    }
}
