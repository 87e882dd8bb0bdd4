/*
 * Permission result handler for HomeFragment. Confirming initialises DBManager and then
 * AudioTransSdk, using a config built by HomeFragment.createSdkConfig. Cancelling logs the denial
 * and shows a toast asking the user to enable storage permission in system settings. Every path
 * needs the fragment's context and throws NullPointerException if it has none.
 */
package app.home.fragment;

import android.content.Context;

import common.util.Logger;
import app.common.util.PermissionCallback;
import app.common.util.ToastUtils;

import com.velvalia.aicloud_speech_transcriber.model.DBManager;
import com.velvalia.hcicloud_recorder.sdk.AudioTransSdk;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class StoragePermissionCallback implements PermissionCallback {
    public final HomeFragment owner;

    public StoragePermissionCallback(HomeFragment host) {
        this.owner = host;
    }

    /**
     * The database is set up before the SDK; the permission value is not read. The context is
     * fetched and null-checked three times, and each check must pass.
     */
    public void initAfterPermission(int permission) {
        DBManager.Companion companion = DBManager.Companion;
        DBManager instance = companion.getInstance();
        Context context = owner.getContext();
        if (context == null) {
            // throwNpe always throws, so the throw null after it never runs.
            Intrinsics.throwNpe();
            throw null;
        }
        Context context2 = context;
        instance.init(context2);
        AudioTransSdk instance2 = AudioTransSdk.Companion.get();
        Context context3 = this.owner.getContext();
        if (context3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Context context4 = context3;
        HomeFragment homeFragment = this.owner;
        Context context5 = homeFragment.getContext();
        if (context5 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // createSdkConfig gets the fragment and a context; initSdk gets another context and the
        // resulting config.
        instance2.initSdk(context4, HomeFragment.createSdkConfig(homeFragment, context5));
    }

    @Override
    public void onCancel(@NotNull String msg) {
        // The tag and the message are passed to Logger as a single array.
        Object[] objArr = new Object[]{"MainActivity", "没有获取权限"};

        Logger.log(objArr);
        Context context = this.owner.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            ToastUtils.show(context, "请在系统设置中开启存储权限");
        }
    }

    @Override
    public void onConfirm(Object v) {
        // The value is cast to Number, so a non-numeric argument throws ClassCastException before
        // any initialisation.
        initAfterPermission(((Number) v).intValue());
    }
}
