/*
 * Reports a failed user-info update as Result.Error on the personal center view model's
 * userInfoResult. setValue must run on the main thread. Unlike the success path, this path writes
 * nothing to local storage, so the stored profile stays as it was.
 */
package app.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class UpdateUserInfoErrorConsumer<T> implements Consumer<Throwable> {
    public final Observable updateUserInfo;
    public final PersonalCenterViewModel viewModel;

    public UpdateUserInfoErrorConsumer(PersonalCenterViewModel viewModel, Observable updateUserInfo) {
        this.viewModel = viewModel;
        this.updateUserInfo = updateUserInfo;
    }

    @Override
    public final void accept(Throwable it) {
        MutableLiveData userInfoResult = this.viewModel.getUserInfoResult();
        userInfoResult.setValue(new Result.Error(it));
    }
}
