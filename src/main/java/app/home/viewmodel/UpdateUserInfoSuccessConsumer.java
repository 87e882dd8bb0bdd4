/*
 * Handles a successful user-info update. It first sets Result.Success on userInfoResult, then
 * saves the returned UserInfo locally through the view model's static bridge into the repository.
 */
package app.home.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.common.model.UserInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class UpdateUserInfoSuccessConsumer<T> implements Consumer<UserInfo> {
    public final Observable updateUserInfo;
    public final PersonalCenterViewModel viewModel;

    public UpdateUserInfoSuccessConsumer(PersonalCenterViewModel viewModel, Observable updateUserInfo) {
        this.viewModel = viewModel;
        this.updateUserInfo = updateUserInfo;
    }

    @Override
    public final void accept(UserInfo it) {
        this.viewModel.getUserInfoResult().setValue(new Result.Success<>(it));
        PersonalCenterViewModel personalCenterViewModel = this.viewModel;
        // The local copy is written only on this success path, and only after observers have been
        // notified of the result.
        PersonalCenterViewModel.updateLocalUserInfo(personalCenterViewModel, it);
    }
}
