package com.velvalia.recorder_pen.ui.storage_management;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.torsatec.penblesdk.entity.BleFile;
import com.torsatec.penblesdk.entity.bean.blepkg.response.StorageRsp;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.data.model.ErrorEntity;

import java.util.ArrayList;
import java.util.List;

import app.common.util.ToastUtils;
import app.device.storage.StorageViewModel;
import app.device.storage.StorageViewModelFactory;
import app.pen.sync.PenFileSaver;
import app.storage.BluetoothStatusObserver;
import app.storage.CloseMenuClickListener;
import app.storage.DeleteBleFileResult;
import app.storage.DeleteFileClickListener;
import app.storage.DeleteResultObserver;
import app.storage.DeleteSwitchCheckBoxObserver;
import app.storage.DeleteSwitchCheckedListener;
import app.storage.DeleteSwitchResultObserver;
import app.storage.DismissClickListener;
import app.storage.FileListObserver;
import app.storage.HelpClickListener;
import app.storage.MenuItemClickListener;
import app.storage.StorageInfoObserver;
import app.ui.base.BaseActivity;
import app.ui.base.CommonDialog;

/** The pen's used/free space and its recordings (swipe to delete), and the "delete after sync" switch. */
public final class StorageManagementActivity extends BaseActivity {
    public StorageViewModel viewModel;
    public RecyclerView fileList;
    public FileAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_management);
    }

    @Override
    public void bindViewModel() {
        viewModel = new ViewModelProvider(this, new StorageViewModelFactory()).get(StorageViewModel.class);
        viewModel.getStorageResult().observe(this, new StorageInfoObserver<>(this));
        viewModel.getFilesResult().observe(this, new FileListObserver<>(this));
        viewModel.getDeleteResult().observe(this, new DeleteResultObserver<>(this));
        viewModel.getReadyState().observe(this, new DeleteSwitchCheckBoxObserver<>(this));
        viewModel.getStatusUpdateResult().observe(this, new DeleteSwitchResultObserver<>(this));
        viewModel.getBleStatus().observe(this, new BluetoothStatusObserver<>(this));
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_help).setOnClickListener(new HelpClickListener(this));
        ((CheckBox) findViewById(R.id.cb_delete_file_after_sync)).setOnCheckedChangeListener(new DeleteSwitchCheckedListener(this));
        fileList = findViewById(R.id.rv_file_list);
        fileList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileAdapter(this);
        fileList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The listener is registered before the requests that follow.
        viewModel.registerStorageListener();
        viewModel.checkStatus(this);
        viewModel.syncStorage();
        viewModel.fetchDeviceFiles();
    }

    public static StorageViewModel getViewModel(StorageManagementActivity activity) { return activity.viewModel; }

    public static void showStorageInfo(StorageManagementActivity activity, StorageRsp rsp) {
        ((TextView) activity.findViewById(R.id.tv_storage_info)).setText("已用 " + Formatter.formatFileSize(activity, rsp.getTotal() - rsp.getFree())
                + " / 共 " + Formatter.formatFileSize(activity, rsp.getTotal()));
    }

    public static void onStorageInfoError(StorageManagementActivity activity, Throwable e) {
        ToastUtils.showToast(activity, e.getMessage());
    }

    public static void showFileList(StorageManagementActivity activity, List<BleFile> files) {
        // The old rows are always cleared, so a null list shows an empty list.
        activity.adapter.files.clear();
        if (files != null) activity.adapter.files.addAll(files);
        activity.adapter.notifyDataSetChanged();
    }

    public static void onFileDeleted(StorageManagementActivity activity, DeleteBleFileResult result) {
        ToastUtils.showToast(activity, "已删除" + result.getFileName());
        // After a delete, both the space figures and the file list are requested again.
        activity.viewModel.syncStorage();
        activity.viewModel.fetchDeviceFiles();
    }

    public static void onDeleteFileFailure(StorageManagementActivity activity, ErrorEntity error) {
        ToastUtils.showToast(activity, "删除失败:" + error.getMessage());
    }

    public static void onDeleteFileError(StorageManagementActivity activity, Result.Error error) {
        ToastUtils.showToast(activity, error.getException().getMessage());
    }

    public static void onDeleteSwitchChanged(StorageManagementActivity activity, boolean checked) {
        ((CheckBox) activity.findViewById(R.id.cb_delete_file_after_sync)).setChecked(checked);
    }

    public static void onDeleteSwitchFailure(StorageManagementActivity activity, ErrorEntity error) {
        ToastUtils.showToast(activity, error.getMessage());
    }

    /** Rows of the pen's recordings; the swipe menu's delete asks for confirmation first. */
    public static final class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {
        /**
         * This is the owning activity, used as the dialog context and for fileList lookups.
         */
        public final StorageManagementActivity this$0;
        public final ArrayList<BleFile> files = new ArrayList<>();

        public FileAdapter(StorageManagementActivity activity) {
            this$0 = activity;
        }

        /**
         * Asks for confirmation before deleting the file at position. content is the name quoted
         * in the question.
         */
        public static void onItemClick(FileAdapter adapter, int position, String content) {
            // The holder is null when the row is not laid out. In that case no dialog opens.
            ViewHolder holder = (ViewHolder) adapter.this$0.fileList.findViewHolderForAdapterPosition(position);
            if (holder == null) return;
            CommonDialog dialog = new CommonDialog(adapter.this$0);
            dialog.setContentText("确定删除" + content + "?");
            dialog.setLaterClickListener(new DismissClickListener(dialog));
            dialog.setConfirmClickListener(new DeleteFileClickListener(adapter, adapter.files.get(position), holder.swipeLayout));
            dialog.show();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storage_file, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            BleFile file = files.get(position);
            // The row shows a name built from the session id and scene, not a file name stored on
            // the pen.
            holder.nameView.setText(PenFileSaver.companion.getInstance().getRecordingFileName(file.getSessionId(), file.getScene()));
            holder.nameView.setOnClickListener(new CloseMenuClickListener(holder.swipeLayout));
            // The delete button sits in the swipe menu. The listener gets this row's bound
            // position and holder.
            holder.itemView.findViewById(R.id.btn_delete).setOnClickListener(new MenuItemClickListener(this, position, holder));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        public static final class ViewHolder extends RecyclerView.ViewHolder {
            public final SwipeMenuLayout swipeLayout;
            public final TextView nameView;

            public ViewHolder(View itemView) {
                super(itemView);
                // The item layout's root must be a SwipeMenuLayout, or this cast throws.
                swipeLayout = (SwipeMenuLayout) itemView;
                nameView = itemView.findViewById(R.id.tv_file_name);
            }

            /**
             * Returns the name currently shown, as set in onBindViewHolder.
             */
            public String getContent() {
                return nameView.getText().toString();
            }
        }
    }
}
