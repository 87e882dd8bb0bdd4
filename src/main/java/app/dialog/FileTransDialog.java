/*
 * Shows a bottom-anchored, non-modal panel that reports file sync progress from a WorkManager job
 * and lets the user expand it into a per-file list. The host feeds WorkInfo updates into
 * handleTaskData. RUNNING updates load the latest FileSyncTaskData and redraw whichever of the two
 * progress views is current, while SUCCEEDED swaps to the finish view and handleConnectLoss swaps
 * to the fail view. isSync and isExpanded select the layout, currentFileSyncTaskData holds the
 * last snapshot for redraws and list clicks, and the finish and fail views close themselves after
 * a delay. The layouts must be inflated by initDialog before onStartInternal wires their buttons.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkInfo;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.service.FileSyncData;
import com.velvalia.aicloud_speech_transcriber.service.FileSyncTaskData;
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioTransActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;

import app.core.ActivityStack;
import app.support.TimeFormatter;
import app.sylerio.adapter.ClickCallback;
import app.sylerio.adapter.ClickHost;
import app.ui.base.BaseDialog;
import app.ui.util.JsonUtils;
import app.common.util.SpUtils2;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

public final class FileTransDialog extends BaseDialog implements View.OnClickListener, ClickCallback {
    public final String TAG = "FileTransDialog";
    /**
     * Last y offset passed to setWindowY, kept alongside the window attribute it sets.
     */
    public int bottom;
    /**
     * Created in onStartInternal with this dialog as its callback, so taps on a list row arrive in
     * onItemClick.
     */
    public ClickHost fileSyncListAdapter;
    public FileTransDialog.FileSyncListener listener;
    /**
     * Latest snapshot from a RUNNING update, reused when switching modes, on row taps, on
     * connection loss and in show; it stays null until the first such update.
     */
    public FileSyncTaskData currentFileSyncTaskData;
    /**
     * Set true by RUNNING updates that carry sync data, and cleared on success or connection loss;
     * handleConnectLoss only acts while it is true.
     */
    public boolean isSync;
    /**
     * Chooses between the compact and expanded progress layouts for both redraws and mode toggles.
     */
    public boolean isExpanded;
    public View finishView;
    public View defaultView;
    public View defaultViewWifi;
    public View defaultViewExpand;
    public View failView;
    /**
     * Replaced by scheduleDismiss, and cancelled in dismiss, so dismiss depends on initDialog
     * having created one.
     */
    public Timer timer;

    public final boolean isSync() {
        return this.isSync;
    }

    public final void setSync(boolean isSync) {
        this.isSync = isSync;
    }

    public final boolean isExpanded() {
        return this.isExpanded;
    }

    public final void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    @Override
    public void onStartInternal() {
        Button syncButton = (Button) this.defaultView.findViewById(R.id.btn_wifi_sync);
        syncButton.setOnClickListener(this);

        ImageButton imageButton = (ImageButton) this.defaultView.findViewById(R.id.btn_file_trans_close);
        imageButton.setOnClickListener(this);

        imageButton = (ImageButton) this.defaultView.findViewById(R.id.btn_expand_info);
        imageButton.setOnClickListener(this);

        imageButton = (ImageButton) this.defaultViewExpand.findViewById(R.id.btn_expand_info);
        imageButton.setOnClickListener(this);

        imageButton = (ImageButton) this.defaultViewExpand.findViewById(R.id.btn_file_trans_close);
        imageButton.setOnClickListener(this);

        ImageButton wifiCloseButton = (ImageButton) this.defaultViewWifi.findViewById(R.id.btn_file_trans_close);
        wifiCloseButton.setOnClickListener(this);

        syncButton = (Button) this.defaultViewWifi.findViewById(R.id.btn_bt_sync);
        syncButton.setOnClickListener(this);

        Button goTransButton = (Button) this.finishView.findViewById(R.id.btn_file_go_trans);
        goTransButton.setOnClickListener(this);
        // Attached to the list in the expanded layout only; the compact layout shows counts and
        // remaining time instead of rows.
        this.fileSyncListAdapter = new ClickHost(this.getContext(), this);

        RecyclerView fileSyncListView = (RecyclerView) this.defaultViewExpand.findViewById(R.id.rv_file_sync_list);
        fileSyncListView.setAdapter(this.fileSyncListAdapter);

        // This lookup returns the same RecyclerView as above; it gets a vertical linear layout
        // manager.
        fileSyncListView = (RecyclerView) this.defaultViewExpand.findViewById(R.id.rv_file_sync_list);
        fileSyncListView.setLayoutManager(new LinearLayoutManager(this.getContext()));
    }

    @Override
    public void initDialog() {
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before content is set, so
        // it comes before initRootView.
        this.requestWindowFeature(1);
        this.initRootView();
        this.initWindow();
        this.timer = new Timer();
    }

    private final void initRootView() {
        // Inflated without a parent so each layout can be swapped in whole through setContentView;
        // only the compact view is shown at first.
        this.defaultView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_file_sync, null, false);
        this.defaultViewWifi = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_file_sync_wifi, null, false);
        this.defaultViewExpand = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_file_sync_expand, null, false);
        this.finishView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_file_sync_finish, null, false);
        this.failView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_file_sync_fail, null, false);

        this.setContentView(this.defaultView);
    }

    private final void initWindow() {
        Window window = this.getWindow();
        if (window != null) {
            // Gravity 80 is Gravity.BOTTOM, so the panel sits at the bottom edge, where
            // setWindowY's y offset is measured upward from it.
            window.setWindowAnimations(R.style.Animation_Bottom_Dialog);
        }

        window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.gravity = 80;
            }
        }

        window = this.getWindow();
        if (window != null) {
            window.setType(1000);
        }

        window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // Height wraps content (-2) and width matches the parent (-1), which gives a
                // full-width strip whose height follows the current layout.
                layoutParams.height = -2;
            }
        }

        window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.width = -1;
            }
        }

        window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // Assigning 8 (FLAG_NOT_FOCUSABLE) replaces every flag, so touches outside and key
                // input still reach the screen behind; keep-screen-on (128) is added afterwards so
                // that this assignment does not wipe it.
                layoutParams.flags = 8;
            }
        }

        window = this.getWindow();
        if (window != null) {
            window.addFlags(128);
        }

        window = this.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }

        window = this.getWindow();
        if (window != null) {
            // Zero dim together with the transparent background keeps the content behind the panel
            // fully visible.
            window.setDimAmount(0.0F);
        }

        // Back presses and outside taps cannot close the panel; it closes only through its
        // buttons, the delayed task, or calls from the host.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    // Closes the dialog five seconds after the finish or fail view is shown.
    private final void scheduleDismiss() {
        this.timer = new Timer();
        // The delay is 5000 ms. Each call creates a new Timer and stores it in the field, so
        // dismiss cancels the most recent one.
        this.timer.schedule(new DismissTask(this), 5000L);
    }

    /**
     * isWifi does not affect the result. States other than RUNNING and SUCCEEDED leave the dialog
     * unchanged.
     */
    public final void handleTaskData(@NotNull WorkInfo it, boolean isWifi) {
        WorkInfo.State state = it.getState();
        switch (state) {
            case RUNNING:
                Data progress = it.getProgress();
                Object fileSyncValue = progress.getKeyValueMap().get("file_sync_data");
                // The progress entry only signals that sync data exists. The snapshot that is
                // displayed is parsed from the JSON stored in preferences under
                // "file_sync_data_key".
                if (fileSyncValue != null) {
                    this.isSync = true;
                    Data currentProgress = it.getProgress();
                    String data = String.valueOf(currentProgress.getKeyValueMap().get("file_sync_data"));
                    String fileSyncKey = SpUtils2.getInstance(this.getContext()).getString("file_sync_data_key");
                    FileSyncTaskData fileSyncTaskData = JsonUtils.getInstance().fromJson(fileSyncKey, FileSyncTaskData.class);
                    Thread thread = Thread.currentThread();
                    Log.d(this.TAG, "handleTaskData: " + thread.getName());
                    this.handleSyncProgressData(fileSyncTaskData);
                }
                return;
            case SUCCEEDED:
                this.isSync = false;
                this.setContentView(this.finishView);
                this.scheduleDismiss();
                return;
            default:
                return;
        }
    }

    /**
     * The snapshot is stored before the redraw so that a later mode toggle, row tap or connection
     * loss sees the same data that was drawn.
     */
    private final void handleSyncProgressData(FileSyncTaskData fileSyncTaskData) {
        Log.d(this.TAG, "handleSyncProgressData: " + fileSyncTaskData.getFileSyncList().size());
        this.currentFileSyncTaskData = fileSyncTaskData;
        if (this.isExpanded) {
            this.updateExpandProgressView(fileSyncTaskData);
        } else {
            this.updateProgressView(fileSyncTaskData);
        }

    }

    private final void updateExpandProgressView(FileSyncTaskData fileSyncTaskData) {
        TextView progressView = (TextView) this.defaultViewExpand.findViewById(R.id.tv_trans_progress);
        ArrayList<FileSyncData> fileSyncList = fileSyncTaskData.getFileSyncList();
        Context context = this.getContext();
        progressView.setText(this.getFileTransProgressText(fileSyncList, context));

        // The adapter receives the same list that onItemClick indexes, so row positions line up
        // with currentFileSyncTaskData.
        this.fileSyncListAdapter.setData(fileSyncTaskData.getFileSyncList());
    }

    private final void updateProgressView(FileSyncTaskData fileSyncTaskData) {
        TextView progressView = (TextView) this.defaultView.findViewById(R.id.tv_trans_progress);
        ArrayList<FileSyncData> fileSyncList = fileSyncTaskData.getFileSyncList();
        Context context = this.getContext();
        progressView.setText(this.getFileTransProgressText(fileSyncList, context));

        TextView remainTimeView = (TextView) this.defaultView.findViewById(R.id.tv_trans_remain_time);
        // The estimated time is passed on as seconds and split into minutes and seconds by
        // getFileTransRemainTimeText.
        long expertTime = fileSyncTaskData.getExpertTime();
        Context timeContext = this.getContext();
        remainTimeView.setText(this.getFileTransRemainTimeText(expertTime, timeContext));
    }

    /**
     * Counts entries whose sync is complete against the total. For example, 3 files with 2
     * complete give the label followed by "2/3", and an empty list gives "0/0".
     */
    private final String getFileTransProgressText(ArrayList<FileSyncData> fileSyncList, Context context) {
        int fileCount = fileSyncList.size();
        ArrayList<FileSyncData> fileFinishList = new ArrayList<>();
        Iterator<FileSyncData> iterator = fileSyncList.iterator();

        while (iterator.hasNext()) {
            FileSyncData fileSyncData = iterator.next();
            if (fileSyncData.getFileSyncComplete()) {
                fileFinishList.add(fileSyncData);
            }
        }

        int fileFinishCount = fileFinishList.size();
        return new StringBuilder()
                .append(context.getText(R.string.file_sync_progress))
                .append(fileFinishCount)
                .append('/')
                .append(fileCount)
                .toString();
    }

    private final String getFileTransRemainTimeText(long time, Context context) {
        // Integer split of a seconds value: 125 gives minute 2 and second 5, so the text reads
        // label, 2, minute unit, 5, second unit.
        long minute = time / 60;
        long second = time % 60;
        CharSequence timeText = context.getText(R.string.file_sync_time);
        CharSequence minuteUnit = context.getText(R.string.file_sync_minute_unit);
        CharSequence secondUnit = context.getText(R.string.file_sync_second_unit);
        return new StringBuilder()
                .append(timeText)
                .append(minute)
                .append(minuteUnit)
                .append(second)
                .append(secondUnit)
                .toString();
    }

    @Override
    public void onClick(@Nullable View v) {
        // findViewById looks only in the current content view, so this matches the close button of
        // whichever layout is showing. Clicks that match none of these checks, such as the wifi
        // layout's sync button, do nothing.
        if (Intrinsics.areEqual(v, (ImageButton) this.findViewById(R.id.btn_file_trans_close))) {
            this.dismiss();
        } else {
            // The compact layout's sync button closes the panel and tells the listener that the
            // user chose to continue later.
            if (Intrinsics.areEqual(v, (Button) this.defaultView.findViewById(R.id.btn_wifi_sync))) {
                this.laterDismiss();
            } else {
                if (Intrinsics.areEqual(v, (ImageButton) this.defaultView.findViewById(R.id.btn_expand_info))) {
                    this.handleDisplayMode();
                } else {
                    if (Intrinsics.areEqual(v, (ImageButton) this.defaultViewExpand.findViewById(R.id.btn_expand_info))) {
                        this.handleDisplayMode();
                    } else {
                        if (Intrinsics.areEqual(v, (Button) this.finishView.findViewById(R.id.btn_file_go_trans))) {
                            this.gotoTrans();
                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog is dismissed before the listener is notified; with no listener set, it just
     * closes.
     */
    private final void laterDismiss() {
        this.dismiss();
        FileTransDialog.FileSyncListener fileSyncListener = this.listener;
        if (fileSyncListener != null) {
            fileSyncListener.onLaterDismiss();
        }

    }

    /**
     * The transcription screen is started through ActivityStack before the panel closes.
     */
    private final void gotoTrans() {
        Intent intent = new Intent(this.getContext(), AudioTransActivity.class);
        ActivityStack.getInstance().startActivityWithIntent(this.getContext(), intent);
        this.dismiss();
    }

    /**
     * Toggles between the two layouts and redraws the newly shown one from the stored snapshot, so
     * it expects a RUNNING update to have set currentFileSyncTaskData.
     */
    private final void handleDisplayMode() {
        if (this.isExpanded) {
            this.isExpanded = false;
            this.setContentView(this.defaultView);
            this.updateProgressView(this.currentFileSyncTaskData);
        } else {
            this.isExpanded = true;
            this.setContentView(this.defaultViewExpand);
            this.updateExpandProgressView(this.currentFileSyncTaskData);
        }

    }

    /**
     * Besides moving the window, this always resets to the collapsed layout. The attributes object
     * is changed in place.
     */
    public final void setWindowY(int wY) {
        this.bottom = wY;
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.y = wY;
            }
        }

        this.isExpanded = false;
        this.setContentView(this.defaultView);
    }

    @Override
    public void onItemClick(int index) {
        // The index comes from the adapter, whose data was set from this same list in
        // updateExpandProgressView.
        FileSyncData fileBean = this.currentFileSyncTaskData.getFileSyncList().get(index);
        this.createOrder(fileBean);
    }

    /**
     * The whole Bundle is placed as one extra under "key_file_path", so the receiving screen reads
     * the Bundle first and then its fields. The duration is cast to whole seconds before
     * formatting, and the from-pen flag is always true here.
     */
    private final void createOrder(FileSyncData fileBean) {
        Bundle bundle = new Bundle();
        bundle.putString("key_file_path", fileBean.getFilePath());
        bundle.putString("key_file_name", fileBean.getFileName());
        bundle.putString("key_file_duration", TimeFormatter.INSTANCE.formatSeconds((int) fileBean.getFileDuration()));
        bundle.putLong("key_file_size", fileBean.getFileSize());
        bundle.putBoolean("key_file_from_pen", true);
        Intent intent = new Intent(this.getContext(), CreateOrderActivity.class);
        intent.putExtra("key_file_path", bundle);
        ActivityStack.getInstance().startActivityWithIntent(this.getContext(), intent);
    }

    /**
     * Runs only while a sync is in progress. It brings the panel back if it is hidden, shows how
     * many files finished, clears isSync so repeat calls do nothing, and then schedules the
     * delayed close.
     */
    public final void handleConnectLoss() {
        if (this.isSync) {
            if (!this.isShowing()) {
                this.show();
            }

            this.isSync = false;
            this.setContentView(this.failView);
            TextView finishView = (TextView) this.failView.findViewById(R.id.tv_file_sync_finish);
            ArrayList<FileSyncData> fileSyncList = this.currentFileSyncTaskData.getFileSyncList();
            Context context = this.getContext();
            finishView.setText(this.getFileFinishProgressText(fileSyncList, context));
            this.scheduleDismiss();
        }

    }

    /**
     * Counts only completed entries; for example, 4 entries with 1 complete give the label
     * followed by "1 个".
     */
    private final String getFileFinishProgressText(ArrayList<FileSyncData> fileSyncList, Context context) {
        ArrayList<FileSyncData> fileFinishList = new ArrayList<>();
        Iterator<FileSyncData> iterator = fileSyncList.iterator();

        while (iterator.hasNext()) {
            FileSyncData fileSyncData = iterator.next();
            if (fileSyncData.getFileSyncComplete()) {
                fileFinishList.add(fileSyncData);
            }
        }

        int fileFinishCount = fileFinishList.size();
        return new StringBuilder()
                .append(context.getText(R.string.file_sync_finish))
                .append(fileFinishCount)
                .append(" 个")
                .toString();
    }

    @Override
    public void dismiss() {
        // Cancelling the timer after every dismiss stops a pending delayed close from firing again
        // after the dialog is closed by other means.
        super.dismiss();
        this.timer.cancel();
    }

    @Override
    public void show() {
        // The log line reads currentFileSyncTaskData, so show expects a snapshot to have been
        // stored first.
        Log.d(this.TAG, "handleSyncProgressData1: " + this.currentFileSyncTaskData.getFileSyncList().size());
        super.show();
    }

    public FileTransDialog(@NotNull Context context) {
        super(context);
    }

    public final void setFileSyncListener(@NotNull FileTransDialog.FileSyncListener fileSyncListener) {
        this.listener = fileSyncListener;
    }

    /**
     * Callbacks to the host; this dialog calls onLaterDismiss from the compact sync button, and
     * onFileSyncStart is declared for hosts to implement.
     */
    public interface FileSyncListener {
        void onFileSyncStart();

        void onLaterDismiss();
    }
}
