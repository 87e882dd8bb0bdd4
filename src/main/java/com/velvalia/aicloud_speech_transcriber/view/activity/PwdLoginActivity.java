package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import com.tencent.captchasdk.TCaptchaDialog;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.login.PwdLoginRequestBean;
import com.velvalia.aicloud_speech_transcriber.view.widget.ClearableEditText;
import com.velvalia.aicloud_speech_transcriber.view.widget.PwdClearableLayout;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.AesUtils;
import app.common.util.ToastUtils;
import app.ui.base.EditTextHelper;
import app.ui.callback.CaptchaVerifyListener;
import app.ui.callback.CloseClickListener;
import app.ui.callback.PrivacyPolicySpan2;
import app.ui.callback.PwdLoginCancelListener;
import app.ui.callback.PwdLoginClickListener;
import app.ui.callback.PwdLoginEditorActionListener;
import app.ui.callback.PwdLoginInputValidator;
import app.ui.callback.PwdLoginInputWatcher;
import app.ui.callback.PwdLoginResultObserver;
import app.ui.callback.PwdLoginUserInfoListener;
import app.ui.callback.PwdLoginUsernameObserver;
import app.ui.callback.UserAgreementSpan2;
import app.viewmodel.LoginViewModel;
import app.viewmodel.LoginViewModelFactory;

/**
 * 手机号 + 密码登录（先过图形验证码），登录后回到 returnClass
 */
public final class PwdLoginActivity extends EditTextHelper implements View.OnClickListener {
    public LoginViewModel viewModel;
    public String returnClass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_login);
    }

    @Override
    public void initView() {
        returnClass = getIntent().getStringExtra("returnClass");
        EditText pwd = ((PwdClearableLayout) findViewById(R.id.pwd_login_password_view)).getEditText();
        addAfterTextChanged(findViewById(R.id.pwd_login_username), new PwdLoginInputWatcher(this));
        addAfterTextChanged(pwd, new PwdLoginInputValidator(this));
        pwd.setOnEditorActionListener(new PwdLoginEditorActionListener(pwd, this));
        findViewById(R.id.btn_confirm).setOnClickListener(new PwdLoginClickListener(pwd, this));
        findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.tv_phone_login).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        PhoneLoginActivity.setAgreementText(findViewById(R.id.tv_agreement), new UserAgreementSpan2(this), new PrivacyPolicySpan2(this));
        initLoadingView1();
    }

    @Override
    public void bindViewModel() {
        viewModel = ViewModelProviders.of(this, new LoginViewModelFactory()).get(LoginViewModel.class);
        viewModel.getLastLoginPhone().observe(this, new PwdLoginUsernameObserver(this));
        viewModel.getPwdLoginResult().observe(this, new PwdLoginResultObserver(this));
    }

    @Override
    public void initData() {
        viewModel.loadLastLoginPhone();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("returnClass", returnClass);
        if (v.getId() == R.id.tv_phone_login) {
            openActivity(PhoneLoginActivity.class, bundle);
            finish();
        } else {
            openActivity(ModifyOrForgetPwdActivity.class, bundle);
        }
    }

    /** 未过图形验证码时先弹出验证码，通过后以 AES 加密的密码和验证码的 ticket、randstr 登录 */
    public static void login(PwdLoginActivity activity, String ticket, String randStr) {
        if (ticket == null) {
            new TCaptchaDialog(activity, true, new PwdLoginCancelListener(activity), "", new CaptchaVerifyListener(activity), null).show();
            return;
        }
        String phone = String.valueOf(((ClearableEditText) activity.findViewById(R.id.pwd_login_username)).getText()).trim();
        String pwd = ((PwdClearableLayout) activity.findViewById(R.id.pwd_login_password_view)).getPwd();
        activity.showLoading();
        activity.viewModel.loginByPassword(new PwdLoginRequestBean(phone, AesUtils.encrypt(activity.getString(R.string.aes_key), activity.getString(R.string.aes_initVector), pwd), ticket, randStr));
    }

    public static void onCaptchaVerified(PwdLoginActivity activity, JSONObject result) throws JSONException {
        if (result.getInt("ret") == 0) {
            login(activity, result.getString("ticket"), result.getString("randstr"));
        }
    }

    public static void onLoginSuccess(PwdLoginActivity activity) {
        UserInfoManager.getInstance().updateUserInfoFromServer(new PwdLoginUserInfoListener(activity));
    }

    public static void showUserNotFound(PwdLoginActivity activity) {
        ToastUtils.showToast(activity, activity.getString(R.string.login_user_not_found));
    }

    public static void showError(PwdLoginActivity activity, Throwable e) {
        PhoneLoginActivity.showApiError(activity, e);
    }

    public static String getNavigateTarget(PwdLoginActivity activity) {
        return activity.returnClass;
    }

    public static void openActivity(PwdLoginActivity activity, Class<?> cls, Bundle bundle) {
        activity.openActivity(cls, bundle);
    }
}
