package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;

import com.velvalia.aicloud_speech_transcriber.R;

import java.io.File;

import app.common.util.PermissionUtils;
import app.config.AppConfig;
import app.dialog.PermissionTipDialog;
import app.dialog.PrivacyConfirmDialog;
import app.dialog.PrivacyDialog;
import app.home.viewmodel.SplashViewModelFactory;
import app.ui.base.BaseActivity;
import app.ui.base.CommonDialog;
import app.ui.callback.AppVersionObserver2;
import app.ui.callback.ForceUpdatePermissionCallback;
import app.ui.callback.SplashAgreementClickListener;
import app.ui.callback.SplashBackKeyListener2;
import app.ui.callback.SplashClickListener;
import app.ui.callback.SplashConfirmClickListener;
import app.ui.callback.SplashConfirmListener;
import app.ui.callback.SplashDialogCancelListener;
import app.ui.callback.SplashDismissListener;
import app.ui.callback.SplashEnterClickListener;
import app.ui.callback.SplashKeyListener;
import app.ui.callback.SplashPrivacyClickListener;
import app.ui.callback.SplashPrivacyPolicyClickListener;
import app.ui.callback.SplashSkipClickListener;
import app.ui.callback.SplashUserAgreementClickListener;
import app.viewmodel.SplashViewModel;

/**
 * 启动页：隐私协议、权限提示、启动图、版本检查（强制更新），然后进入主页
 */
public final class SplashActivity extends BaseActivity {
    public SplashViewModel viewModel;

    public CommonDialog updateDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_skip).setOnClickListener(new SplashSkipClickListener(this));
    }

    @Override
    public void bindViewModel() {
        viewModel = ViewModelProviders.of(this, new SplashViewModelFactory()).get(SplashViewModel.class);
        viewModel.getLatestAppInfoLiveData().observe(this, new AppVersionObserver2(this));
    }

    @Override
    public void initData() {
        // 同意过的隐私协议版本低于当前版本时重新征求同意
        if (viewModel.getAgreePrivacyVersion() < AppConfig.versionCode) {
            // The order is privacy consent, then permission tip, then version check, then the main
            // page or the force-update dialog.
            showPrivacyDialog();
        } else {
            showPermissionTip();
        }
    }

    public final SplashViewModel getViewModel() {
        return viewModel;
    }

    // 显示已下载的启动图，路径为空时不显示
    public final void showSplash(String path) {
        // path must not be null. An empty path means there is no splash image, and the skip button
        // stays hidden.
        if (path.length() > 0) {
            ((ImageView) findViewById(R.id.iv_splash)).setImageBitmap(BitmapFactory.decodeFile(path));
            findViewById(R.id.tv_skip).setVisibility(View.VISIBLE);
        }
    }

    private void showPrivacyDialog() {
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.setProtocolListener(new SplashAgreementClickListener(this));
        dialog.setPrivacyListener(new SplashPrivacyPolicyClickListener(this));
        dialog.setConfirmListener(new SplashConfirmListener(this, dialog));
        // Declining here opens a second confirmation dialog instead of leaving at once.
        dialog.setCancelListener(v -> {
            dialog.dismiss();
            showPrivacyConfirmDialog();
        });
        // Not cancelable, so back or a touch outside cannot close it without a choice.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showPrivacyConfirmDialog() {
        PrivacyConfirmDialog dialog = new PrivacyConfirmDialog(this);
        dialog.setProtocolListener(new SplashUserAgreementClickListener(this));
        dialog.setPrivacyListener(new SplashPrivacyClickListener(this));
        dialog.setConfirmListener(new SplashConfirmClickListener(this, dialog));
        dialog.setCancelListener(new SplashClickListener(this));
        dialog.setOnKeyListener(new SplashBackKeyListener2(this));
        dialog.show();
    }

    private void showPermissionTip() {
        if (viewModel.getAppPermissionTipVersion() < AppConfig.versionCode) {
            PermissionTipDialog dialog = new PermissionTipDialog(this);
            dialog.setConfirmOnClick(new SplashEnterClickListener(this));
            dialog.show();
        } else {
            checkVersion();
        }
    }

    // 一天内且版本未变时不重复请求最新版本信息，沿用保存的结果
    private void checkVersion() {
        // 86400000 ms = 24 × 60 × 60 × 1000, or one day. A changed versionCode forces a new
        // request even within that day.
        if (System.currentTimeMillis() - viewModel.getRequestLatestAppVersionInfoTime() > 86400000L
                || viewModel.getLastCheckForceUpdateRequestVersion() != AppConfig.versionCode) {
            // The version is saved before the request, so a later launch of the same version
            // within the day reuses the stored result.
            viewModel.saveLastCheckForceUpdateRequestVersion(AppConfig.versionCode);
            viewModel.requestLatestAppInfo(AppConfig.versionName, AppConfig.versionCode);
        } else {
            // No request is made; gotoMainPage decides from the force-update values already held
            // by the ViewModel.
            gotoMainPage(this);
        }
    }

    private void showForceUpdateDialog() {
        updateDialog = new CommonDialog(this);
        updateDialog.setContentText(getString(R.string.force_update_tip))
                .setConfirmText(getString(R.string.confirm))
                .setLaterText(getString(R.string.cancel))
                .setBackCancelable(false)
                .setTouchOutsideCancelable(false)
                .setConfirmClickListener(new SplashDismissListener(this, updateDialog))
                .setLaterClickListener(new SplashDialogCancelListener(this, updateDialog));
        // Back and outside touches are disabled, so the key listener is the only remaining route
        // for keys.
        updateDialog.setOnKeyListener(new SplashKeyListener(this));
        updateDialog.show();
    }

    public static final String getSplashDir(SplashActivity activity) {
        // This is the splash folder under the app's internal files directory.
        return new File(activity.getFilesDir(), "splash").getPath();
    }

    public static final void exitApp(SplashActivity activity) {
        activity.finish();
    }

    public static final void finishAgreement(SplashActivity activity) {
        // The check is "less than", so saving the current versionCode keeps the privacy dialog
        // away until versionCode rises.
        activity.viewModel.saveAgreePrivacyVersion(AppConfig.versionCode);
        activity.showPermissionTip();
    }

    public static final void startApp(SplashActivity activity) {
        // Saving the current versionCode means the permission tip is shown once per app version.
        activity.viewModel.saveAppPermissionTipVersion(AppConfig.versionCode);
        activity.checkVersion();
    }

    // 有强制更新的新版本时弹出更新框，否则进入主页
    public static final void gotoMainPage(SplashActivity activity) {
        // Guards against repeat calls: nothing opens once the activity is finishing or the update
        // dialog exists. updateDialog is never cleared here, so after the dialog appears this
        // method returns immediately.
        if (activity.isFinishing() || activity.updateDialog != null) {
            return;
        }
        SplashViewModel vm = activity.viewModel;
        // Both conditions are needed: a forceUpdate flag of 1 and a latest code above the
        // installed one.
        if (vm.getForceUpdate() == 1 && vm.getLatestAppVersion() > AppConfig.versionCode) {
            activity.showForceUpdateDialog();
        } else {
            startMainPage(activity);
        }
    }

    public static final void startMainPage(SplashActivity activity) {
        activity.openActivity(MainActivity.class);
        activity.finish();
    }

    public static final void onDialogConfirm(SplashActivity activity) {
        PermissionUtils.Companion.requestStoragePermission(activity,
                new ForceUpdatePermissionCallback(activity, activity.viewModel.getForceUpdateUrl()));
    }
}
