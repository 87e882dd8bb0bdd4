/*
 * Receives the outcome of the permission request made from the import-record click. Confirmation
 * unboxes its argument and runs the database, SDK and import setup through the click handler's
 * fragment. Cancellation logs a fixed message and shows a fixed toast. Each step reads the
 * activity anew and needs the fragment still attached.
 */
package app.home.fragment;

import androidx.fragment.app.FragmentActivity;

import com.velvalia.aicloud_speech_transcriber.model.DBManager;
import com.velvalia.hcicloud_recorder.sdk.AudioTransSdk;
import common.util.Logger;
import app.common.util.PermissionCallback;
import app.common.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Permission callback for the import-record card; it mirrors the real-time one and then starts
 * the import.
 */
public final class ImportRecordPermissionCallback implements PermissionCallback {
    /**
     * This is the click handler that created this callback; the fragment is reached through it as
     * host.host.
     */
    public final ImportRecordClickHandler host;

    public ImportRecordPermissionCallback(ImportRecordClickHandler function1) {
        host = function1;
    }

    /**
     * Order matters: database, then SDK with the data path, then the import. The int argument
     * is ignored.
     */
    public void initRecognizer(int i) {
        DBManager instance = DBManager.Companion.getInstance();
        // A null activity raises a NullPointerException through throw null before any setup runs.
        FragmentActivity activity = host.host.getActivity();
        if (activity == null) {
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        instance.init(activity);
        AudioTransSdk instance2 = AudioTransSdk.Companion.get();
        FragmentActivity activity2 = host.host.getActivity();
        if (activity2 == null) {
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity2, "activity!!");
        HomeFragment function1 = host.host;
        FragmentActivity activity3 = function1.getActivity();
        if (activity3 == null) {
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity3, "activity!!");
        instance2.initSdk(activity2, HomeFragment.createDataPath(function1, activity3));
        HomeFragment.startImportRecord(host.host);
    }

    @Override
    public void onCancel(@NotNull String str) {
        // A null message fails this check before anything is logged.
        Intrinsics.checkParameterIsNotNull(str, "msg");
        Logger.log("MainActivity", "没有获取权限");
        FragmentActivity it = host.host.getActivity();
        if (it == null) {
            throw null;
        }
        // The toast needs the activity; if the fragment is detached when the user cancels, throw
        // null above raises a NullPointerException instead.
        ToastUtils.showToast(it, "请在系统设置中开启存储权限");
    }

    @Override
    public void onConfirm(Object obj) {
        // The argument must be a Number or the cast throws; its int value is then handed on.
        initRecognizer(((Number) obj).intValue());
    }
}
