package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;

import app.ui.base.BaseActivity;
import app.ui.callback.PermissionSetClickListener;
import app.common.util.PermissionUtils;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J\b\u0010\u0005\u001a\u00020\u0004H\u0002J\b\u0010\u0006\u001a\u00020\u0004H\u0002J\b\u0010\u0007\u001a\u00020\u0004H\u0016J\b\u0010\b\u001a\u00020\u0004H\u0016J\u0012\u0010\t\u001a\u00020\u00042\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0014J\b\u0010\f\u001a\u00020\u0004H\u0014\u00a8\u0006\r", d2 = {"Lcom/velvalia/aicloud_speech_transcriber/view/activity/PermissionSetActivity;", "Lcom/velvalia/common/base/BaseActivity;", "()V", "bindViewModel", "", "checkPermissions", "goSysAppSetting", "initData", "initView", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onStart", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class PermissionSetActivity extends BaseActivity {
    
    @Override()
    public void initView() {
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.permission_set));
        ((TextView) findViewById(R.id.tv_go_sys_setting)).setOnClickListener(new PermissionSetClickListener(this));
    }
    
    @Override()
    public void initData() {
    }
    
    @Override()
    public void onStart() {
        super.onStart();
        checkPermissions();
    }
    
    @Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_set);
    }
    
    @Override()
    public void bindViewModel() {
    }
    
    // Shows the current grant state of each permission
    private final void checkPermissions() {
        boolean microphoneEnabled = PermissionUtils.INSTANCE.hasMicrophonePermission(this);
        boolean locationEnabled = PermissionUtils.INSTANCE.hasLocationPermission(this);
        boolean fileEnabled = PermissionUtils.INSTANCE.hasFilePermission(this);
        boolean phoneEnabled = PermissionUtils.INSTANCE.hasPhonePermission(this);
        boolean cameraEnabled = PermissionUtils.INSTANCE.hasCameraPermission(this);
        TextView microphoneState = (TextView) findViewById(R.id.tv_microphone_state);
        microphoneState.setText(microphoneEnabled ? getString(R.string.enable) : getString(R.string.disable));
        TextView locationState = (TextView) findViewById(R.id.tv_location_state);
        locationState.setText(locationEnabled ? getString(R.string.enable) : getString(R.string.disable));
        TextView fileState = (TextView) findViewById(R.id.tv_file_state);
        fileState.setText(fileEnabled ? getString(R.string.enable) : getString(R.string.disable));
        TextView phoneState = (TextView) findViewById(R.id.tv_phone_state);
        phoneState.setText(phoneEnabled ? getString(R.string.enable) : getString(R.string.disable));
        TextView cameraState = (TextView) findViewById(R.id.tv_camera_state);
        cameraState.setText(cameraEnabled ? getString(R.string.enable) : getString(R.string.disable));
    }
    
    // Opens the system settings page for this app
    private final void goSysAppSetting() {
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(uri);
        startActivity(intent);
    }
    
    public PermissionSetActivity() {
        super();
    }
    
    public static final void callGoSysAppSetting(PermissionSetActivity activity) {
        activity.goSysAppSetting();
    }
}
