/*
 * Serves a user profile to the personal center screen. userInfo holds the locally stored profile,
 * and userInfoResult holds the status of a remote update. updateUserInfo subscribes to the
 * repository's update stream through ApiTransformer, and three consumer classes report Subscribe,
 * Success or Error on userInfoResult. On success, the returned info is also written back locally
 * through the static bridge.
 */
package app.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.personalcenter.PersonalCenterRepository;
import com.velvalia.common.model.UserData;
import com.velvalia.common.model.UserInfo;

import app.ui.base.BaseViewModel;
import app.net.response.ResponseTransformers.ApiTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public final class PersonalCenterViewModel extends BaseViewModel {
    public final PersonalCenterRepository repository;
    @NotNull
    public final MutableLiveData<UserInfo> userInfo = new MutableLiveData();
    @NotNull
    public final MutableLiveData<Result<UserInfo>> userInfoResult = new MutableLiveData();

    public PersonalCenterViewModel(@NotNull PersonalCenterRepository personalCenterRepository) {
        this.repository = personalCenterRepository;
    }

    // Lets the consumers reach the private local save
    public static final void updateLocalUserInfo(PersonalCenterViewModel viewModel, UserInfo info) {
        viewModel.saveUserInfoLocal(info);
    }

    @NotNull
    public final MutableLiveData<UserInfo> getUserInfo() {
        return this.userInfo;
    }

    @NotNull
    public final MutableLiveData<Result<UserInfo>> getUserInfoResult() {
        return this.userInfoResult;
    }

    public final void loadLocalUserInfo() {
        // Reads from the repository synchronously and uses setValue, so it must be called on the
        // main thread.
        this.userInfo.setValue(this.repository.getUserInfoLocal());
    }

    public final void updateUserInfo(@NotNull UserData userInfo) {
        Observable updateUserInfo = this.repository.updateUserInfo(userInfo);
        // If the repository returns a null stream, nothing is subscribed and userInfoResult is
        // left unchanged.
        if (updateUserInfo != null) {
            // The disposable goes to addSubscribe so it is tracked with the model's other
            // subscriptions. Completion is ignored through the shared EmptyAction.
            Disposable subscribe = updateUserInfo.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(new ApiTransformer()).subscribe(new UpdateUserInfoSuccessConsumer(this, updateUserInfo), new UpdateUserInfoErrorConsumer(this, updateUserInfo), EmptyAction.INSTANCE, new UpdateUserInfoSubscribeConsumer(this, updateUserInfo));
            addSubscribe(subscribe);
        }
    }

    private final void saveUserInfoLocal(UserInfo it) {
        this.repository.updateUserInfoLocal(it);
    }
}
