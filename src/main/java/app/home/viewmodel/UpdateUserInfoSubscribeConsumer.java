/*
 * Runs when the update subscription starts and sets Result.Subscribe on userInfoResult, so
 * observers see a pending state before Success or Error arrives. The Disposable argument is not
 * kept here, because PersonalCenterViewModel tracks the one returned by subscribe.
 */
package app.home.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class UpdateUserInfoSubscribeConsumer<T> implements Consumer<Disposable> {
    public final Observable updateUserInfo;
    public final PersonalCenterViewModel viewModel;

    public UpdateUserInfoSubscribeConsumer(PersonalCenterViewModel viewModel, Observable updateUserInfo) {
        this.viewModel = viewModel;
        this.updateUserInfo = updateUserInfo;
    }

    @Override
    public final void accept(Disposable it) {
        this.viewModel.getUserInfoResult().setValue(Result.Subscribe.INSTANCE);
    }
}
