/*
 * Handles the outcome of the storage permission request for MainActivity. On confirm, it sets up
 * the database manager and initialises the audio SDK with the activity's data path. On cancel, a
 * toast asks the user to enable storage permission in system settings. Both paths then go on to
 * the phone-state permission check, so that check follows the storage step whatever the user
 * chose.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.DBManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.MainActivity;
import com.velvalia.hcicloud_recorder.sdk.AudioTransSdk;

import app.common.util.PermissionCallback;
import app.common.util.ToastUtils;
import org.jetbrains.annotations.NotNull;

public
final
class StoragePermissionCallback implements PermissionCallback {

    public final MainActivity activity;

    public StoragePermissionCallback (final MainActivity activity) { this.activity = activity; }

    @Override
    public void onConfirm (final Object object)
    {
        initAfterPermission(((Number) object).intValue());
    }

    @Override
    public void onCancel (@NotNull final String s)
    {
        ToastUtils.showToast(activity, "请在系统设置中开启存储权限");
        activity.checkPhoneStatePermission();
    }

    public void initAfterPermission (final int requestCode)
    {
        // The database is set up before the SDK, and the phone-state check runs only after both
        // have been called.
        final DBManager dbManager = DBManager.Companion.getInstance();
        dbManager.init(activity);

        final AudioTransSdk audioInfoSdk = AudioTransSdk.Companion.get();
        audioInfoSdk.initSdk(activity, activity.createDataPath(activity));

        activity.checkPhoneStatePermission();
    }
}
