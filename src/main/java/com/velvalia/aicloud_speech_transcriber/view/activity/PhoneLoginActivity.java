package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.tencent.captchasdk.TCaptchaDialog;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginInfo;
import com.velvalia.aicloud_speech_transcriber.model.data.login.PhoneLoginRequestBean;
import com.velvalia.aicloud_speech_transcriber.view.widget.ClearableEditText;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.PhoneUtil;
import app.common.util.ToastUtils;
import app.core.PageRouter;
import app.net.response.ApiException;
import app.net.util.NetworkUtil;
import app.ui.base.CommonDialog;
import app.ui.base.EditTextHelper;
import app.ui.callback.GetCodeButtonUpdater;
import app.ui.callback.LoginButtonUpdater;
import app.ui.callback.LoginResultObserver;
import app.ui.callback.LoginUserInfoCallback;
import app.ui.callback.PhoneLoginCancelListener;
import app.ui.callback.PhoneLoginCaptchaListener;
import app.ui.callback.PhoneLoginEditorActionListener;
import app.ui.callback.PhoneNumberObserver;
import app.ui.callback.PrivacyPolicySpan;
import app.ui.callback.UserAgreementSpan;
import app.ui.callback.ValidateCodeCountDownTimer;
import app.ui.callback.ValidateCodeSendObserver;
import app.viewmodel.LoginViewModel;
import app.viewmodel.LoginViewModelFactory;

/**
 * 手机号 + 短信验证码登录（发送验证码前先过图形验证码），登录后回到 returnClass
 */
public final class PhoneLoginActivity extends EditTextHelper implements View.OnClickListener {
    /**
     * Stays null until bindViewModel runs; the static helpers below all reach the ViewModel
     * through this field.
     */
    public LoginViewModel viewModel;
    public ValidateCodeCountDownTimer countDownTimer;
    /**
     * Marks whether the resend countdown is running; the static isCountingDown and setCountingDown
     * read and write it.
     */
    public boolean countingDown;
    public String returnClass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
    }

    @Override
    public void initView() {
        // Class name to route to after login, or null if the caller passed none. It is handed on
        // unchanged to the password-login, set-password and final target screens.
        returnClass = getIntent().getStringExtra("returnClass");
        countDownTimer = new ValidateCodeCountDownTimer(this, this, 60000, 1000);
        addAfterTextChanged(findViewById(R.id.edit_phone_number), new GetCodeButtonUpdater(this));
        EditText code = findViewById(R.id.edit_validate_code);
        addAfterTextChanged(code, new LoginButtonUpdater(this));
        code.setOnEditorActionListener(new PhoneLoginEditorActionListener(this));
        findViewById(R.id.tv_get_validate_code).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_pwd_login).setOnClickListener(this);
        setAgreementText(findViewById(R.id.tv_agreement), new UserAgreementSpan(this), new PrivacyPolicySpan(this));
        initLoadingView1();
    }

    @Override
    public void bindViewModel() {
        viewModel = ViewModelProviders.of(this, new LoginViewModelFactory()).get(LoginViewModel.class);
        viewModel.getLastLoginPhone().observe(this, new PhoneNumberObserver(this));
        viewModel.getSendValidatePhoneResult().observe(this, new ValidateCodeSendObserver(this));
        viewModel.getPhoneLoginResult().observe(this, new LoginResultObserver(this));
    }

    @Override
    public void initData() {
        viewModel.loadLastLoginPhone();
    }

    @Override
    public void onClick(View v) {
        // Only the login button, the password-login link and the get-code text use this listener,
        // so the last branch is the get-code tap.
        if (v.getId() == R.id.btn_login) {
            login(this);
        } else if (v.getId() == R.id.tv_pwd_login) {
            Bundle bundle = new Bundle();
            bundle.putString("returnClass", returnClass);
            openActivity(PwdLoginActivity.class, bundle);
            // The returnClass is passed along so the final target is kept. Finishing this screen
            // stops the two login screens from piling up on the back stack.
            finish();
        } else if (checkPhone(this, getPhone(R.id.edit_phone_number))) {
            // The image captcha opens only after the network and phone checks pass, so no SMS step
            // can start for a malformed number.
            new TCaptchaDialog(this, true, new PhoneLoginCancelListener(this), "", new PhoneLoginCaptchaListener(this), null).show();
        }
    }

    /** 用户协议、隐私政策两处链接 */
    public static void setAgreementText(TextView textView, ClickableSpan userSpan, ClickableSpan privacySpan) {
        String text = textView.getContext().getString(R.string.login_agreement_text);
        String user = textView.getContext().getString(R.string.user_agreement), privacy = textView.getContext().getString(R.string.privacy_policy);
        SpannableString span = new SpannableString(text);
        span.setSpan(userSpan, text.indexOf(user), text.indexOf(user) + user.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(privacySpan, text.indexOf(privacy), text.indexOf(privacy) + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
        // Without LinkMovementMethod the ClickableSpans are drawn but do not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** 网络和手机号格式检查，不通过时提示 */
    public static boolean checkPhone(EditTextHelper activity, String phone) {
        // The network is checked first. When offline, only the network toast is shown, even if the
        // number is also malformed.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showToast(activity, activity.getString(R.string.please_check_network));
            return false;
        }
        if (!PhoneUtil.isPhoneNumber(phone)) {
            ToastUtils.showToast(activity, activity.getString(R.string.wrong_phone_form));
            return false;
        }
        return true;
    }

    /** 接口错误的提示：有服务端消息时显示之，否则提示检查网络 */
    public static void showApiError(EditTextHelper activity, Throwable e) {
        // Any error that is not an ApiException falls back to the network message.
        ToastUtils.showToast(activity, e instanceof ApiException ? ((ApiException) e).message : activity.getString(R.string.please_check_network));
    }

    private String getPhone(int id) {
        // String.valueOf gives "null" for a null text instead of throwing. trim drops spaces
        // around the number before validation.
        return String.valueOf(((ClearableEditText) findViewById(id)).getText()).trim();
    }

    public static void login(PhoneLoginActivity activity) {
        String phone = activity.getPhone(R.id.edit_phone_number);
        if (checkPhone(activity, phone)) {
            activity.showLoading();
            // Only the phone is validated here. The code is sent trimmed, exactly as typed.
            activity.viewModel.loginByPhone(new PhoneLoginRequestBean(phone, ((EditText) activity.findViewById(R.id.edit_validate_code)).getText().toString().trim()));
        }
    }

    public static void handleCaptchaResult(PhoneLoginActivity activity, JSONObject result) throws JSONException {
        // Only ret 0 counts as passed, and any other value does nothing. A missing ret, ticket or
        // randstr throws JSONException to the caller.
        if (result.getInt("ret") == 0) {
            activity.showLoading();
            activity.viewModel.sendValidateCode(activity.getPhone(R.id.edit_phone_number), result.getString("ticket"), result.getString("randstr"));
        }
    }

    public static void handleLoginSuccess(PhoneLoginActivity activity, LoginInfo loginInfo) {
        // Loading stays visible while user info is fetched; saveLoginInfo hides it again.
        activity.showLoading();
        UserInfoManager.getInstance().updateUserInfoFromServer(new LoginUserInfoCallback(activity, loginInfo));
    }

    public static void handleLoginError(PhoneLoginActivity activity, Throwable e) {
        showApiError(activity, e);
    }

    /** 保存登录信息；未设过密码的新用户先去设置密码，否则回到 returnClass */
    public static void saveLoginInfo(PhoneLoginActivity activity, LoginInfo loginInfo) {
        activity.hideLoading();
        UserInfoManager.getInstance().saveLoginInfo(loginInfo);
        // hasPwd false sends the user to set a password first, with returnClass forwarded. Unlike
        // the switch to password login, this screen is not finished here.
        if (loginInfo.getData().hasPwd) {
            PageRouter.getInstance().navigate(activity, activity.returnClass);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("returnClass", activity.returnClass);
            activity.openActivity(SetPasswordActivity.class, bundle);
        }
    }

    public static void launchActivity(PhoneLoginActivity activity, Class<?> cls, Bundle bundle) {
        activity.openActivity(cls, bundle);
    }

    public static boolean isCountingDown(PhoneLoginActivity activity) {
        return activity.countingDown;
    }

    public static void setCountingDown(PhoneLoginActivity activity, boolean countingDown) {
        activity.countingDown = countingDown;
    }

    public static ValidateCodeCountDownTimer getCountDownTimer(PhoneLoginActivity activity) {
        return activity.countDownTimer;
    }

    public static void showTooFrequentDialog(PhoneLoginActivity activity) {
        new CommonDialog(activity).setContentText(activity.getString(R.string.login_too_frequent)).setConfirmText(activity.getString(R.string.i_know)).setLaterText(null).show();
    }
}
