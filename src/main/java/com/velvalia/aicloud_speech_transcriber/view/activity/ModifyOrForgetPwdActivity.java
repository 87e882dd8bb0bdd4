package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import com.tencent.captchasdk.TCaptchaDialog;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.widget.ClearableEditText;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.ToastUtils;
import app.ui.base.EditTextHelper;
import app.ui.callback.CaptchaVerifyCallback;
import app.ui.callback.ModifyOrForgetCloseClickListener;
import app.ui.callback.ModifyPwdCancelListener;
import app.ui.callback.ModifyPwdCountDownTimer;
import app.ui.callback.ModifyPwdEditorListener;
import app.ui.callback.NextButtonEnabler;
import app.ui.callback.PhoneInputWatcher;
import app.ui.callback.PhoneNumberObserver2;
import app.ui.callback.ValidateCodeObserver;
import app.ui.callback.ValidatePhoneResultObserver;
import app.viewmodel.LoginViewModel;
import app.viewmodel.LoginViewModelFactory;

/**
 * 修改/忘记密码第一步：短信验证手机号，通过后去重置密码
 */
public final class ModifyOrForgetPwdActivity extends EditTextHelper implements View.OnClickListener {
    public LoginViewModel viewModel;
    public ModifyPwdCountDownTimer countDownTimer;
    public boolean counting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_or_forget_pwd);
    }

    @Override
    public void initView() {
        // The countdown gets 60000 and 1000. isCounting, setCountingDown and getCountDownTimer
        // below expose its state to the callbacks.
        countDownTimer = new ModifyPwdCountDownTimer(this, this, 60000, 1000);
        EditText code = findViewById(R.id.edit_validate_code);
        addAfterTextChanged(findViewById(R.id.edit_phone_number), new PhoneInputWatcher(this));
        addAfterTextChanged(code, new NextButtonEnabler(this));
        code.setOnEditorActionListener(new ModifyPwdEditorListener(code, this));
        findViewById(R.id.iv_close).setOnClickListener(new ModifyOrForgetCloseClickListener(this));
        findViewById(R.id.tv_get_validate_code).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        initLoadingView1();
    }

    @Override
    public void bindViewModel() {
        viewModel = ViewModelProviders.of(this, new LoginViewModelFactory()).get(LoginViewModel.class);
        // Tags SMS codes requested from this screen as "reset". It is set before any
        // sendValidateCode call can run.
        viewModel.loginRepository.dataSource.smsType = "reset";
        viewModel.getLastLoginPhone().observe(this, new PhoneNumberObserver2(this));
        viewModel.getSendValidatePhoneResult().observe(this, new ValidateCodeObserver(this));
        viewModel.getValidatePhoneResult().observe(this, new ValidatePhoneResultObserver(this));
    }

    @Override
    public void initData() {
        // This prefills the phone field through PhoneNumberObserver2. It relies on bindViewModel
        // having already created viewModel.
        viewModel.loadLastLoginPhone();
    }

    @Override
    public void onClick(View v) {
        // Both buttons are gated on the phone check. A rejected number stops here and sends no
        // request.
        if (!PhoneLoginActivity.checkPhone(this, getPhone())) {
            return;
        }
        if (v.getId() == R.id.btn_next) {
            openNextStep(this);
        } else {
            // Every other registered click, that is the get-code link, goes through the captcha
            // first. The code is requested only from its callback.
            new TCaptchaDialog(this, true, new ModifyPwdCancelListener(this), "", new CaptchaVerifyCallback(this), null).show();
        }
    }

    /**
     * Trimmed, so stray spaces neither fail the phone check nor reach the server.
     */
    private String getPhone() {
        return String.valueOf(((ClearableEditText) findViewById(R.id.edit_phone_number)).getText()).trim();
    }

    private String getCode() {
        return ((EditText) findViewById(R.id.edit_validate_code)).getText().toString().trim();
    }

    public static void handleVerifyResult(ModifyOrForgetPwdActivity activity, JSONObject result) throws JSONException {
        // Only ret 0 counts as verified, and its ticket and randstr go with the SMS request. Any
        // other ret sends nothing.
        if (result.getInt("ret") == 0) {
            activity.viewModel.sendValidateCode(activity.getPhone(), result.getString("ticket"), result.getString("randstr"));
        }
    }

    public static void openNextStep(ModifyOrForgetPwdActivity activity) {
        // The server checks phone and code together, and the outcome arrives at
        // ValidatePhoneResultObserver.
        activity.viewModel.validatePhone(activity.getPhone(), activity.getCode());
    }

    /** 手机号验证通过：带上手机号、验证码和 returnClass 去重置密码 */
    public static void onPhoneValidated(ModifyOrForgetPwdActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", activity.getPhone());
        bundle.putString("code", activity.getCode());
        // Passed straight through from this screen's intent. It is null when the extra is absent.
        bundle.putString("returnClass", activity.getIntent().getStringExtra("returnClass"));
        activity.openActivity(ResetPasswordActivity.class, bundle);
    }

    public static void showPhoneNotExist(ModifyOrForgetPwdActivity activity) {
        ToastUtils.showToast(activity, activity.getString(R.string.login_phone_not_exist));
    }

    public static void dismissLoading(ModifyOrForgetPwdActivity activity) {
        activity.hideLoading();
    }

    public static boolean isCounting(ModifyOrForgetPwdActivity activity) {
        return activity.counting;
    }

    public static void setCountingDown(ModifyOrForgetPwdActivity activity, boolean counting) {
        activity.counting = counting;
    }

    public static ModifyPwdCountDownTimer getCountDownTimer(ModifyOrForgetPwdActivity activity) {
        return activity.countDownTimer;
    }
}
