package com.velvalia.recorder_pen.ui.deviceinfo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;

import app.deviceinfo.handlers.OSUpgradeCloseClickListener;
import app.deviceinfo.handlers.OSUpgradeResultObserver;
import app.deviceinfo.handlers.OSUpgradeRetryClickListener;
import app.deviceinfo.handlers.UpdateErrorDialog;
import app.ui.base.BaseActivity;
import app.update.deviceinfo.UpdateViewModel;
import app.update.deviceinfo.UpdateViewModelFactory;

/** Downloads the firmware given in KEY_DOWNLOAD_INFO and pushes it to the pen, showing the progress. */
public final class OSUpgradeActivity extends BaseActivity {
    public UpdateViewModel viewModel;
    public CheckUpdateResBean updateInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_os_upgrade);
    }

    @Override
    public void bindViewModel() {
        viewModel = new ViewModelProvider(this, new UpdateViewModelFactory()).get(UpdateViewModel.class);
        viewModel.getCheckUpdateResult().observe(this, new OSUpgradeResultObserver<>(this));
        // Math.round returns a long here, hence the cast. 42.6 shows as 43 in both the bar and the
        // label.
        viewModel.getDownloadProgress().observe(this, progress -> {
            ((ProgressBar) findViewById(R.id.progress_bar)).setProgress((int) Math.round(progress));
            ((TextView) findViewById(R.id.tv_progress)).setText("正在升级 " + Math.round(progress) + "%");
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // updateInfo is kept so retryUpgrade can repeat the same request without the intent.
        updateInfo = (CheckUpdateResBean) getIntent().getSerializableExtra("KEY_DOWNLOAD_INFO");
        viewModel.checkUpdate(this, updateInfo);
    }

    private void showErrorDialog(String message) {
        UpdateErrorDialog dialog = new UpdateErrorDialog(this);
        dialog.setMessage(message);
        dialog.setCancelListener(new OSUpgradeCloseClickListener(this, dialog));
        dialog.setRetryListener(new OSUpgradeRetryClickListener(this, dialog));
        dialog.show();
    }

    public static void handleUpgradeSuccess(OSUpgradeActivity activity, CheckUpdateResBean bean) {
        // This uses the same key DeviceInfoActivity sent. RESULT_OK makes that screen pass the
        // result up and close too.
        activity.setResult(RESULT_OK, new Intent().putExtra("KEY_DOWNLOAD_INFO", bean));
        activity.finish();
    }

    public static void handleUpgradeError(OSUpgradeActivity activity, Result.Error error) {
        // String.valueOf turns a null exception message into the text "null" instead of failing.
        activity.showErrorDialog(String.valueOf(error.getException().getMessage()));
    }

    public static void handleUpgradeFailure(OSUpgradeActivity activity, Result.Failure failure) {
        activity.showErrorDialog(failure.getError().getMessage());
    }

    public static void retryUpgrade(OSUpgradeActivity activity) {
        // A retry reuses the bean read in initData.
        activity.viewModel.checkUpdate(activity, activity.updateInfo);
    }
}
