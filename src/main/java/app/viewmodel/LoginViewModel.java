/*
 * Runs login, phone verification, and initial and reset password requests against LoginRepository,
 * and exposes each outcome as a LiveData stream. Every network method has the same shape. It
 * builds the repository call, runs it on the io scheduler with results on the main thread, and
 * passes it through ResponseTransformers.ApiTransformer. It subscribes consumer classes
 * constructed with this view model and registers the returned Disposable with addSubscribe.
 * loadLastLoginPhone is the only synchronous method and reads straight from the repository.
 */
package app.viewmodel;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import app.common.util.AesUtils;
import app.common.util.AppContext;
import app.net.response.ResponseTransformers;
import app.ui.base.BaseViewModel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginInfo;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginRepository;
import com.velvalia.aicloud_speech_transcriber.model.data.login.PhoneLoginRequestBean;
import com.velvalia.aicloud_speech_transcriber.model.data.login.PwdLoginRequestBean;
import com.velvalia.aicloud_speech_transcriber.model.data.login.ResetPwdRequestBean;
import com.velvalia.aicloud_speech_transcriber.model.data.login.SendValidatePhoneResBean;
import com.velvalia.aicloud_speech_transcriber.model.data.login.SetInitialPwdResBean;
import com.velvalia.aicloud_speech_transcriber.model.data.login.ValidatePhoneResBean;
import com.velvalia.mtlangselector.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 登录、重置密码的viewModel
 */
public final class LoginViewModel extends BaseViewModel {

    public final LoginRepository loginRepository;

    /**
     * Holds a raw phone string rather than a Result; within this class only loadLastLoginPhone
     * sets it.
     */
    public final MutableLiveData<String> lastLoginPhone;

    public final MutableLiveData<Result<ValidatePhoneResBean>> validatePhoneResult;

    public final MutableLiveData<Result<SendValidatePhoneResBean>> sendValidatePhoneResult;

    public final MutableLiveData<Result<LoginInfo>> phoneLoginResult;

    public final MutableLiveData<Result<LoginInfo>> pwdLoginResult;

    public final MutableLiveData<Result<SetInitialPwdResBean>> setInitialPwdResult;

    public final MutableLiveData<Result<LoginInfo>> resetPwdResult;

    public LoginViewModel(@NotNull LoginRepository loginRepository) {
        super();
        this.loginRepository = loginRepository;
        lastLoginPhone = new MutableLiveData<>();
        validatePhoneResult = new MutableLiveData<>();
        sendValidatePhoneResult = new MutableLiveData<>();
        phoneLoginResult = new MutableLiveData<>();
        pwdLoginResult = new MutableLiveData<>();
        setInitialPwdResult = new MutableLiveData<>();
        resetPwdResult = new MutableLiveData<>();
    }

    // Gives the subscriber classes access to the repository.
    public static final LoginRepository getLoginRepository(LoginViewModel viewModel) {
        return viewModel.loginRepository;
    }

    @NotNull
    public final MutableLiveData<String> getLastLoginPhone() {
        return this.lastLoginPhone;
    }

    @NotNull
    public final MutableLiveData<Result<LoginInfo>> getPhoneLoginResult() {
        return this.phoneLoginResult;
    }

    @NotNull
    public final MutableLiveData<Result<LoginInfo>> getPwdLoginResult() {
        return this.pwdLoginResult;
    }

    @NotNull
    public final MutableLiveData<Result<LoginInfo>> getResetPwdResult() {
        return this.resetPwdResult;
    }

    @NotNull
    public final MutableLiveData<Result<SendValidatePhoneResBean>> getSendValidatePhoneResult() {
        return this.sendValidatePhoneResult;
    }

    @NotNull
    public final MutableLiveData<Result<SetInitialPwdResBean>> getSetInitialPwdResult() {
        return this.setInitialPwdResult;
    }

    @NotNull
    public final MutableLiveData<Result<ValidatePhoneResBean>> getValidatePhoneResult() {
        return this.validatePhoneResult;
    }

    public final void loadLastLoginPhone() {
        String phone = loginRepository.queryLastLoginPhone();
        // setValue, unlike postValue, delivers at once and must run on the main thread, so this
        // method has to be called from the main thread. A null phone from the repository is stored
        // as-is.
        lastLoginPhone.setValue(phone);
    }

    public final void loginByPhone(@NotNull PhoneLoginRequestBean phoneLoginRequestBean) {
        // The Disposable is handed to addSubscribe rather than dropped, so the request stays tied
        // to this view model. LoginInfoSaveConsumer handles success and LoginErrorConsumer handles
        // failure.
        Disposable disposable = loginRepository.phoneLogin(phoneLoginRequestBean).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(new ResponseTransformers.ApiTransformer<>()).subscribe(new LoginInfoSaveConsumer(this), new LoginErrorConsumer(this));
        addSubscribe(disposable);
    }

    @SuppressLint({"CheckResult"})
    public final void loginByPassword(@NotNull PwdLoginRequestBean pwdLoginRequestBean) {
        // subscribeOn is written before observeOn here, but the order makes no difference:
        // subscribeOn targets the source, so the call still runs on io and results arrive on the
        // main thread.
        Disposable disposable = loginRepository.pwdLogin(pwdLoginRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(new ResponseTransformers.ApiTransformer<>()).subscribe(new PwdLoginInfoSaveConsumer(this), new PwdLoginErrorConsumer(this));
        addSubscribe(disposable);
    }

    public final void sendValidateCode(@NotNull String phone, @Nullable String captcha, @Nullable String captchaKey) {
        // Uses the four-argument subscribe with success, error, a no-op completion action and an
        // onSubscribe consumer. The last one runs when the request starts, before any result
        // arrives. captcha and captchaKey may be null and are passed through unchanged.
        Disposable disposable = loginRepository.sendValidatePhone(phone, captcha, captchaKey).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(new ResponseTransformers.ApiTransformer<>()).subscribe(new SendValidatePhoneConsumer(this), new UploadErrorConsumer(this), NoOpCompletionAction.INSTANCE, new UploadStartConsumer(this));
        addSubscribe(disposable);
    }

    public final void validatePhone(@NotNull String phone, @NotNull String validateCode) {
        // compose comes before subscribeOn here; subscribeOn still moves the repository call to
        // io. Start, success and error each get their own consumer, and completion does nothing.
        Disposable disposable = loginRepository.validatePhone(phone, validateCode).observeOn(AndroidSchedulers.mainThread()).compose(new ResponseTransformers.ApiTransformer<>()).subscribeOn(Schedulers.io()).subscribe(new ValidatePhoneConsumer(this), new ValidatePhoneErrorConsumer(this), NoOpAction.INSTANCE, new ValidatePhoneStartConsumer(this));
        addSubscribe(disposable);
    }

    public final void setInitialPassword(@NotNull String pwd) {
        // The password is AES-encrypted with the key and initialization vector read from string
        // resources, and only the encrypted text is given to setInitialPwd.
        String encryptPwd = AesUtils.encrypt(AppContext.Companion.getInstance().getContext().getString(R.string.aes_key), AppContext.Companion.getInstance().getContext().getString(R.string.aes_initVector), pwd);
        LoginRepository loginRepository = this.loginRepository;
        Disposable disposable = loginRepository.setInitialPwd(encryptPwd).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(new ResponseTransformers.ApiTransformer<>()).subscribe(new SetPwdConsumer(this), new SetPwdErrorConsumer(this));
        addSubscribe(disposable);
    }

    public final void resetPassword(@NotNull ResetPwdRequestBean resetPwdRequestBean) {
        // On success ResetPwdInfoSaveConsumer receives the LoginInfo, and ResetPwdErrorConsumer
        // handles failure.
        Disposable disposable = this.loginRepository.resetPwd(resetPwdRequestBean).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(new ResponseTransformers.ApiTransformer<>()).subscribe(new ResetPwdInfoSaveConsumer(this), new ResetPwdErrorConsumer(this));
        addSubscribe(disposable);
    }
}
