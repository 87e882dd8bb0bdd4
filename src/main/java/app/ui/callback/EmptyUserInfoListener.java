/*
 * User-info update callback whose success and error handlers both do nothing, usable where a
 * listener is required but no reaction is wanted.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.common.model.UserInfo;

import org.jetbrains.annotations.NotNull;

/**
 * UserInfo 更新后的空回调
 */
public final class EmptyUserInfoListener implements UserInfoManager.OnUpdateUserInfoListener {

    @Override
    public void onError(@NotNull Throwable throwable) {
    }

    @Override
    public void onSuccess(@NotNull UserInfo userInfo) {
    }
}
