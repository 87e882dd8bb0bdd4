package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginData;
import com.velvalia.aicloud_speech_transcriber.model.data.login.ResetPwdRequestBean;
import com.velvalia.aicloud_speech_transcriber.view.widget.PwdClearableLayout;

import app.common.util.AesUtils;
import app.ui.base.EditTextHelper;
import app.ui.callback.PasswordInputWatcher;
import app.ui.callback.ResetPasswordResultObserver;
import app.ui.callback.ResetPasswordUserInfoListener;
import app.viewmodel.LoginViewModel;
import app.viewmodel.LoginViewModelFactory;

/**
 * 重置密码（手机号已由短信验证），成功后自动登录并回到目标页
 */
public final class ResetPasswordActivity extends EditTextHelper implements View.OnClickListener {
    public LoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
    }

    @Override
    public void initView() {
        addAfterTextChanged(((PwdClearableLayout) findViewById(R.id.pwd_login_password_view)).getEditText(), new PasswordInputWatcher(this));
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        initLoadingView1();
    }

    @Override
    public void bindViewModel() {
        viewModel = ViewModelProviders.of(this, new LoginViewModelFactory()).get(LoginViewModel.class);
        viewModel.getResetPwdResult().observe(this, new ResetPasswordResultObserver(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // The phone and code come from the launching screen's extras; if they are absent, null
        // goes into the request.
        String pwd = ((PwdClearableLayout) findViewById(R.id.pwd_login_password_view)).getPwd();
        showLoading();
        // The new password is encrypted with the same resource key and IV as password login.
        viewModel.resetPassword(new ResetPwdRequestBean(getIntent().getStringExtra("phone"), getIntent().getStringExtra("code"),
                AesUtils.encrypt(getString(R.string.aes_key), getString(R.string.aes_initVector), pwd)));
    }

    public static void onLoginSuccess(ResetPasswordActivity activity, LoginData loginData) {
        UserInfoManager.getInstance().updateUserInfoFromServer(new ResetPasswordUserInfoListener(activity));
    }

    public static void onLoginError(ResetPasswordActivity activity, Throwable e) {
        PhoneLoginActivity.showApiError(activity, e);
    }

    public static String getTargetPage(ResetPasswordActivity activity) {
        // Read from the intent on each call; null when the caller passed no returnClass.
        return activity.getIntent().getStringExtra("returnClass");
    }

    public static void dismissLoading(ResetPasswordActivity activity) {
        activity.hideLoading();
    }
}
