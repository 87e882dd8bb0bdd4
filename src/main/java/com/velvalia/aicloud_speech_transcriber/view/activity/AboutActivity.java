package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;

import app.config.AppConfig;
import app.ui.base.BaseActivity;
import app.ui.base.CommonDialog;
import app.ui.callback.AboutLogoClickListener;

/** 关于：版本号；连点图标 5 次显示调试信息 */
public final class AboutActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.about));
        ((TextView) findViewById(R.id.tv_version)).setText(AppConfig.versionName);
        // The dialog is built once here and is only shown through the logo's click listener. Its
        // text is the version name, the version code in brackets, and the server_url string on a
        // new line.
        CommonDialog debugDialog = new CommonDialog(this).setContentText(AppConfig.versionName + " (" + AppConfig.versionCode + ")\n" + getString(R.string.server_url));
        findViewById(R.id.iv_logo).setOnClickListener(new AboutLogoClickListener(this, debugDialog));
    }

    @Override
    public void bindViewModel() {
    }

    @Override
    public void initData() {
    }

    public Context getContext() {
        return this;
    }
}
