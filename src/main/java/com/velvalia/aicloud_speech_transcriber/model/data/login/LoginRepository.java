package com.velvalia.aicloud_speech_transcriber.model.data.login;

import io.reactivex.Observable;

/**
 * Pass-through to LoginDataSource; it applies no threading and does no error handling of its own.
 */
public final class LoginRepository {
    public final LoginDataSource dataSource;

    public LoginRepository(LoginDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public String queryLastLoginPhone() {
        return dataSource.queryLastLoginPhone();
    }

    public Observable<LoginInfo> phoneLogin(PhoneLoginRequestBean bean) {
        return dataSource.phoneLogin(bean);
    }

    public Observable<LoginInfo> pwdLogin(PwdLoginRequestBean bean) {
        return dataSource.pwdLogin(bean);
    }

    public Observable<SendValidatePhoneResBean> sendValidatePhone(String phone, String captcha, String captchaKey) {
        // The SMS purpose is not an argument here; it comes from dataSource.smsType, which must be
        // set beforehand.
        return dataSource.sendValidatePhone(phone, captcha, captchaKey);
    }

    public Observable<ValidatePhoneResBean> validatePhone(String phone, String validateCode) {
        return dataSource.validatePhone(phone, validateCode);
    }

    public Observable<SetInitialPwdResBean> setInitialPwd(String aesPwd) {
        // aesPwd must already be AES-encrypted.
        return dataSource.setInitialPwd(aesPwd);
    }

    public Observable<LoginInfo> resetPwd(ResetPwdRequestBean bean) {
        return dataSource.resetPwd(bean);
    }

    /** 保存登录信息（token） */
    public void saveUserInfo(LoginInfo loginInfo) {
        dataSource.saveUserInfo(loginInfo);
    }
}
