/*
 * Shows how long a Wi-Fi file sync still needs and closes when the work finishes.
 * onWorkInfoChanged receives WorkManager states. While the work is running, a present
 * file_sync_data progress entry triggers reading the task data as JSON from SpUtils2, parsing it
 * into FileSyncTaskData and writing its time as minutes and seconds. On success the dialog
 * dismisses and the pen Wi-Fi connection is dropped.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.work.WorkInfo;
import app.ui.base.BaseDialog;
import app.ui.util.JsonUtils;
import app.common.util.SpUtils2;
import app.pen.sync.PenWifiConnectManager;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.service.FileSyncTaskData;

public final class WifiSyncRemainDialog extends BaseDialog {
    public long remainTime;
    private final void showRemainTime(com.velvalia.aicloud_speech_transcriber.service.FileSyncTaskData fileSyncTaskData) {
        TextView view = (TextView) findViewById(R.id.tv_wifi_sync_remain_time);
        long expertTime = fileSyncTaskData.getExpertTime();
        Context context = getContext();
        view.setText(formatRemainTime(expertTime, context));
    }
    
    private final void updateProgress(com.velvalia.aicloud_speech_transcriber.service.FileSyncTaskData fileSyncTaskData) {
        showRemainTime(fileSyncTaskData);
    }
    
    /**
     * Splits a seconds count into whole minutes and leftover seconds; for example, 125 gives 2 and
     * 5, joined as prefix, 2, minute unit, 5, second unit. Java division truncates toward zero, so
     * -5 gives 0 minutes and -5 seconds.
     */
    private final java.lang.String formatRemainTime(long remainSeconds, android.content.Context context) {
        long secondsPerMinute = 60;
        long minutes = remainSeconds / secondsPerMinute;
        long seconds = remainSeconds % secondsPerMinute;
        CharSequence prefix = context.getText(R.string.wifi_sync_remain_time);
        CharSequence minuteUnit = context.getText(R.string.file_sync_minute_unit);
        CharSequence secondUnit = context.getText(R.string.file_sync_second_unit);
        return new StringBuilder().append(prefix).append(minutes).append(minuteUnit).append(seconds).append(secondUnit).toString();
    }
    
    @java.lang.Override()
    public void initDialog() {
        // The feature request comes before setContentView because Android rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wifi_sync_progress);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (window != null) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        }
        // Outside touches leave the dialog open; it closes in onWorkInfoChanged on success.
        setCanceledOnTouchOutside(false);
    }
    
    public final void onWorkInfoChanged(@org.jetbrains.annotations.NotNull()
    androidx.work.WorkInfo it) {
        WorkInfo.State state = it.getState();
        switch (state) {
            case RUNNING: {
                // Without the progress entry the call returns and the shown time is kept; the
                // entry's value only acts as a trigger, and the data itself is read from SpUtils2
                // under file_sync_data_key.
                if (it.getProgress().getKeyValueMap().get("file_sync_data") == null) {
                    return;
                }
                String.valueOf(it.getProgress().getKeyValueMap().get("file_sync_data"));
                String json = SpUtils2.getInstance(getContext()).getString("file_sync_data_key");
                FileSyncTaskData fileSyncTaskData = JsonUtils.getInstance().fromJson(json, FileSyncTaskData.class);
                updateProgress(fileSyncTaskData);
                break;
            }
            case SUCCEEDED:
                dismiss();
                PenWifiConnectManager.companion.getInstance().disConnect();
                break;
            // Other states, such as failed or cancelled, leave the dialog open and unchanged.
            default:
                break;
        }
    }
    
    public final void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }
    
    public WifiSyncRemainDialog(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super(context);
    }
}
