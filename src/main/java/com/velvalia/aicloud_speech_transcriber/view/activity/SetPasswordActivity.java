package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.main.Ad;
import com.velvalia.aicloud_speech_transcriber.model.data.main.AdBean;
import com.velvalia.aicloud_speech_transcriber.view.widget.PwdClearableLayout;

import app.common.util.ToastUtils;
import app.core.PageRouter;
import app.prefs.AdPrefs;
import app.ui.base.EditTextHelper;
import app.ui.callback.AdLifecycleCallbacks;
import app.ui.callback.PasswordInputChangedHandler;
import app.ui.callback.SetPasswordResultObserver;
import app.viewmodel.LoginViewModel;
import app.viewmodel.LoginViewModelFactory;

/**
 * 短信首次登录后设置初始密码（可跳过），然后回到 returnClass；有新用户广告时在下一个页面弹出
 */
public final class SetPasswordActivity extends EditTextHelper implements View.OnClickListener {
    public LoginViewModel viewModel;
    /**
     * The first saved ad of type 100, or null when there is none.
     */
    public Ad ad;
    public AdLifecycleCallbacks adCallbacks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
    }

    @Override
    public void initView() {
        addAfterTextChanged(((PwdClearableLayout) findViewById(R.id.pwd_login_password_view)).getEditText(), new PasswordInputChangedHandler(this));
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.tv_skip).setOnClickListener(this);
        initLoadingView1();
    }

    @Override
    public void bindViewModel() {
        viewModel = ViewModelProviders.of(this, new LoginViewModelFactory()).get(LoginViewModel.class);
        viewModel.getSetInitialPwdResult().observe(this, new SetPasswordResultObserver(this));
    }

    @Override
    public void initData() {
        // Reads the locally saved ad list. No list, no data or no match leaves ad null, and goOn
        // then registers no callbacks.
        AdBean adBean = AdPrefs.INSTANCE.getAdList(this);
        if (adBean != null && adBean.getData() != null) {
            for (Ad item : adBean.getData()) {
                // break keeps the first matching ad.
                if (item.getAdType() == 100) {
                    ad = item;
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            // Loading stays visible until the result observer reacts; dismissLoading hides it.
            showLoading();
            viewModel.setInitialPassword(((PwdClearableLayout) findViewById(R.id.pwd_login_password_view)).getPwd());
        } else {
            // Any other click is the skip text. Skipping and a successful save both end in goOn.
            goOn();
        }
    }

    /** 回到 returnClass；有广告时挂上回调，在下一个显示的页面弹出广告 */
    private void goOn() {
        if (ad != null) {
            adCallbacks = new AdLifecycleCallbacks(this);
            // Registered on the Application, not this activity, because this activity finishes
            // just below and the ad belongs to the next page.
            getApplication().registerActivityLifecycleCallbacks(adCallbacks);
        }
        PageRouter.getInstance().navigate(this, getIntent().getStringExtra("returnClass"));
        finish();
    }

    @Override
    public void onDestroy() {
        // Unregisters so the Application stops holding callbacks built with this activity.
        if (adCallbacks != null) {
            getApplication().unregisterActivityLifecycleCallbacks(adCallbacks);
        }
        super.onDestroy();
    }

    public static void onSetPasswordSuccess(SetPasswordActivity activity) {
        ToastUtils.showToast(activity, activity.getString(R.string.login_set_pwd_success));
        activity.goOn();
    }

    public static void onSetPasswordError(SetPasswordActivity activity, Throwable e) {
        PhoneLoginActivity.showApiError(activity, e);
    }

    public static String getReturnClass(SetPasswordActivity activity) {
        return activity.getIntent().getStringExtra("returnClass");
    }

    public static Ad getAd(SetPasswordActivity activity) {
        return activity.ad;
    }

    public static void dismissLoading(SetPasswordActivity activity) {
        activity.hideLoading();
    }
}
