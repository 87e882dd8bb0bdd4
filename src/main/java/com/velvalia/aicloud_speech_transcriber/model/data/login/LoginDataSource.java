package com.velvalia.aicloud_speech_transcriber.model.data.login;

import com.velvalia.aicloud_speech_transcriber.model.ApiService;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;

import app.net.RetrofitClient;

import io.reactivex.Observable;

/**
 * 登录、验证码、密码的后台请求，及本地保存的登录信息
 */
public final class LoginDataSource {
    /** 短信用途：忘记/修改密码时为 "reset"，服务端对未注册手机号答 405 */
    public String smsType;

    /**
     * A fresh service proxy per call, the same as in the other data sources.
     */
    private ApiService api() {
        return RetrofitClient.getInstance().create(ApiService.class);
    }

    public String queryLastLoginPhone() {
        return UserInfoManager.getInstance().getLastMobile();
    }

    public Observable<LoginInfo> phoneLogin(PhoneLoginRequestBean bean) {
        return api().phoneLogin(bean);
    }

    public Observable<LoginInfo> pwdLogin(PwdLoginRequestBean bean) {
        return api().pwdLogin(bean);
    }

    public Observable<SendValidatePhoneResBean> sendValidatePhone(String phone, String captcha, String captchaKey) {
        // smsType is read when this method is called, so set it first; later changes do not reach
        // a request already built.
        return api().sendValidatePhone(phone, captcha, captchaKey, smsType);
    }

    public Observable<ValidatePhoneResBean> validatePhone(String phone, String validateCode) {
        return api().validatePhone(phone, validateCode);
    }

    /**
     * Expects the password already AES-encrypted; nothing here encrypts it.
     */
    public Observable<SetInitialPwdResBean> setInitialPwd(String aesPwd) {
        return api().setInitialPwd(aesPwd);
    }

    public Observable<LoginInfo> resetPwd(ResetPwdRequestBean bean) {
        return api().resetPwd(bean);
    }

    public void saveUserInfo(LoginInfo loginInfo) {
        // Goes through UserInfoManager, the same manager that queryLastLoginPhone reads from.
        UserInfoManager.getInstance().saveLoginInfo(loginInfo);
    }
}
