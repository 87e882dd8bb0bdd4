package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginMsgEvent;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginOutRequestBean;

import org.greenrobot.eventbus.EventBus;

import app.common.util.PermissionUtils;
import app.common.util.ToastUtils;
import app.config.AppConfig;
import app.core.PageRouter;
import app.home.viewmodel.SettingViewModel;
import app.home.viewmodel.SettingViewModelFactory;
import app.ui.base.BaseActivity;
import app.ui.base.CommonDialog;
import app.ui.callback.AppVersionObserver;
import app.ui.callback.DismissDialogClickListener;
import app.ui.callback.ForceUpdateCallback;
import app.ui.callback.SettingAboutListener;
import app.ui.callback.SettingCheckUpdateListener;
import app.ui.callback.SettingClickListener;
import app.ui.callback.SettingClickListener2;
import app.ui.callback.SettingClickListener3;
import app.ui.callback.SettingContactUsListener;
import app.ui.callback.SettingLogoutListener;
import app.ui.callback.SettingLogoutObserver;
import app.ui.callback.SettingPermissionListener;
import app.ui.callback.SettingPraiseListener;

/** 设置：检查更新、权限设置、联系我们、关于、去评分、退出登录 */
public final class SettingActivity extends BaseActivity {
    public SettingViewModel viewModel;
    public CommonDialog dialog;
    /**
     * Both dialogs are created on first use and then reused.
     */
    public CommonDialog logoutDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.setting));
        ((TextView) findViewById(R.id.tv_version)).setText(AppConfig.versionName);
        findViewById(R.id.iv_back).setOnClickListener(new SettingClickListener(this));
        findViewById(R.id.tv_check_update).setOnClickListener(new SettingCheckUpdateListener(this));
        findViewById(R.id.tv_permission_set).setOnClickListener(new SettingPermissionListener(this));
        findViewById(R.id.tv_contact_us).setOnClickListener(new SettingContactUsListener(this));
        findViewById(R.id.tv_about).setOnClickListener(new SettingAboutListener(this));
        findViewById(R.id.tv_praise).setOnClickListener(new SettingPraiseListener(this));
        findViewById(R.id.btn_logout).setOnClickListener(new SettingLogoutListener(this));
        initLoadingView2();
    }

    @Override
    public void bindViewModel() {
        viewModel = ViewModelProviders.of(this, new SettingViewModelFactory()).get(SettingViewModel.class);
        viewModel.getLastestAppInfoResult().observe(this, new AppVersionObserver<>(this));
        viewModel.getLogoutResult().observe(this, new SettingLogoutObserver<>(this));
    }

    @Override
    public void initData() {
        // Checked once when the screen loads, so the logout button shows only for a logged-in
        // user.
        findViewById(R.id.btn_logout).setVisibility(viewModel.isLogin() ? View.VISIBLE : View.GONE);
    }

    public static SettingViewModel getViewModel(SettingActivity a) {
        return a.viewModel;
    }

    public static Dialog getDialog(SettingActivity a) {
        return a.dialog;
    }

    public static Dialog getLogoutDialog(SettingActivity a) {
        if (a.logoutDialog == null) {
            a.logoutDialog = new CommonDialog(a).setContentText(a.getString(R.string.logout_tip))
                    .setConfirmClickListener(new SettingClickListener2(a));
        }
        return a.logoutDialog;
    }

    public static void startTargetActivity(SettingActivity a, Class<?> target) {
        a.openActivity(target);
    }

    public static void checkUpdate(SettingActivity a) {
        // Sends the installed version name and code. The answer comes back through the observer
        // bound in bindViewModel.
        a.viewModel.fetchLastestAppInfo(AppConfig.versionName, AppConfig.versionCode);
    }

    public static void showUpdateDialog(SettingActivity a) {
        // A latest code equal to or below the installed one gives the already-newest toast; only a
        // higher code opens the dialog.
        if (a.viewModel.getLastestAppVersionCode() <= AppConfig.versionCode) {
            ToastUtils.showToast(a, a.getString(R.string.already_newest_version));
            return;
        }
        // The buttons are set once when the dialog is first built. The text is reset on every call
        // so it names the most recently fetched version.
        if (a.dialog == null) {
            a.dialog = new CommonDialog(a).setConfirmClickListener(new SettingClickListener3(a))
                    .setLaterText(a.getString(R.string.update_later)).setLaterClickListener(new DismissDialogClickListener(a));
        }
        a.dialog.setContentText(a.getString(R.string.new_version_found, a.viewModel.getLastestAppVersion()));
        a.dialog.show();
    }

    public static void openSettings(SettingActivity a) {
        // Storage permission is requested first; the callback receives the force-update URL.
        PermissionUtils.Companion.requestStoragePermission(a, new ForceUpdateCallback(a, a.viewModel.getForceUpdateUrl()));
    }

    public static void onSettingItemClick(SettingActivity a) {
        a.finish();
    }

    public static void goToPraise(SettingActivity a) {
        PageRouter.openMarketPage(PageRouter.getInstance(), a, a.getPackageName());
    }

    public static void logout(SettingActivity a) {
        // Loading stays visible until the logout observer reacts.
        a.showLoading();
        a.viewModel.logout(new LoginOutRequestBean());
    }

    public static void onLogoutSuccess(SettingActivity a) {
        // Local login state is cleared before the event is posted.
        UserInfoManager.Companion.getInstance().logout();
        LoginMsgEvent event = new LoginMsgEvent();
        // login=false tells EventBus subscribers that the user has logged out.
        event.setLogin(false);
        EventBus.getDefault().post(event);
        a.finish();
    }

    public static void showLogoutError(SettingActivity a, Result<?> result) {
        // The result is not inspected, so every logout failure shows the network message.
        ToastUtils.showToast(a, a.getString(R.string.please_check_network));
    }
}
