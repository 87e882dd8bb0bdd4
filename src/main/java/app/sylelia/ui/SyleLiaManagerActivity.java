/*
 * Screen for finding and driving a Bluetooth pen. It binds a SyleLiaManagerViewModel, lists scan
 * results in a RecyclerView and routes button taps to view model calls. The view model's device
 * LiveData feeds ScanResultObserver, which adds each device to the adapter, and its status
 * LiveData feeds BluetoothStatusObserver, which updates a label. A tapped list row comes back
 * through onItemClick. The viewModel and scanListAdapter fields start null and are filled by
 * bindViewModel and initView, and every read throws UninitializedPropertyAccessException while
 * they are unset.
 */
package app.sylelia.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsatec.penblesdk.entity.BleDevice;

import app.ui.base.BaseActivity;


import app.common.util.PermissionUtils;
import app.common.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;
import com.velvalia.aicloud_speech_transcriber.R;

public final class SyleLiaManagerActivity extends BaseActivity implements BlueScanListAdapter.OnItemClickListener, View.OnClickListener {
    public SyleLiaManagerViewModel viewModel;
    public BlueScanListAdapter scanListAdapter;

    /**
     * These static accessors let helper classes such as BlePermissionCallback and
     * ScanResultObserver reach the fields. The getters throw UninitializedPropertyAccessException
     * rather than returning null.
     */
    public static final SyleLiaManagerViewModel getViewModel(SyleLiaManagerActivity activity) {
        SyleLiaManagerViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syleLiaManagerViewModel");
        }
        return viewModel;
    }

    public static final BlueScanListAdapter getScanListAdapter(SyleLiaManagerActivity activity) {
        BlueScanListAdapter adapter = activity.scanListAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blueScanListAdapter");
        }
        return adapter;
    }

    public static final void setViewModel(SyleLiaManagerActivity activity, SyleLiaManagerViewModel viewModel) {
        activity.viewModel = viewModel;
    }

    public static final void setScanListAdapter(SyleLiaManagerActivity activity, BlueScanListAdapter adapter) {
        activity.scanListAdapter = adapter;
    }

    /**
     * Passes a BlePermissionCallback, so a granted permission initializes the BLE manager and a
     * cancel shows a toast.
     */
    private void requestBluetoothPermission() {
        PermissionUtils.Companion.requestBluetoothPermission(this, new BlePermissionCallback(this));
    }

    private void initList() {
    }

    private void startRecording() {
    }

    private void stopRecording() {
        SyleLiaManagerViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syleLiaManagerViewModel");
        }
        viewModel.stopRecording();
    }

    private void startScan() {
        SyleLiaManagerViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syleLiaManagerViewModel");
        }
        viewModel.startScan();
    }

    private void disconnectDevice() {
        SyleLiaManagerViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syleLiaManagerViewModel");
        }
        viewModel.disconnect();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindViewModel() {
        // The factory builds the view model with a new SyleLiaManagerRepository.
        // ViewModelProviders keeps one instance per activity scope, so a recreated activity gets
        // the same view model back.
        ViewModel vm = ViewModelProviders.of(this, new SyleLiaManagerViewModelFactory()).get(SyleLiaManagerViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(vm, "ViewModelProviders.of(\n \u2026gerViewModel::class.java)");
        this.viewModel = (SyleLiaManagerViewModel)vm;
        SyleLiaManagerViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syleLiaManagerViewModel");
        }
        // Observing with this activity as LifecycleOwner delivers values only while the activity
        // is at least started, and removes the observer when the activity is destroyed.
        viewModel.getDeviceLiveData().observe(this, new ScanResultObserver<>(this));

        viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syleLiaManagerViewModel");
        }
        viewModel.getStatusLiveData().observe(this, new BluetoothStatusObserver<>(this));
    }

    @Override
    public void initData() {
        // The permission request and the direct initBleManager call below both run here. A granted
        // permission calls initBleManager a second time through the callback.
        this.requestBluetoothPermission();
        this.initList();
        SyleLiaManagerViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syleLiaManagerViewModel");
        }
        // Needs bindViewModel to have run first, or the null check throws.
        viewModel.initBleManager(this);
    }

    @Override
    public void initView() {
        RecyclerView deviceList = (RecyclerView)this.findViewById(R.id.rv_blue_device_list);
        Intrinsics.checkExpressionValueIsNotNull(deviceList, "rv_blue_device_list");
        // A RecyclerView lays out no items without a LayoutManager; a LinearLayoutManager built
        // this way lists them vertically.
        deviceList.setLayoutManager(new LinearLayoutManager(this));
        this.scanListAdapter = new BlueScanListAdapter(this);
        RecyclerView deviceListView = (RecyclerView)this.findViewById(R.id.rv_blue_device_list);
        Intrinsics.checkExpressionValueIsNotNull(deviceListView, "rv_blue_device_list");
        BlueScanListAdapter adapter = this.scanListAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blueScanListAdapter");
        }

        // The activity is the shared click listener for all seven buttons below, and onClick tells
        // them apart by comparing the clicked view with each button.
        deviceListView.setAdapter(adapter);
        ((Button)this.findViewById(R.id.btn_startScan)).setOnClickListener(this);
        ((Button)this.findViewById(R.id.btn_stop_recorder)).setOnClickListener(this);
        ((Button)this.findViewById(R.id.btn_start_recorder)).setOnClickListener(this);
        ((Button)this.findViewById(R.id.btn_disConnect)).setOnClickListener(this);
        ((Button)this.findViewById(R.id.btn_start_sync)).setOnClickListener(this);
        ((Button)this.findViewById(R.id.btn_pause_recorder)).setOnClickListener(this);
        ((Button)this.findViewById(R.id.btn_resume_recorder)).setOnClickListener(this);
    }

    @Override
    public void onClick(@Nullable View view) {
        // Each branch looks its button up again with findViewById and compares by equality.
        // Buttons are checked in this order: scan, disconnect, start, stop, sync, pause, resume. A
        // view that matches none of them does nothing.
        if (Intrinsics.areEqual(view, (Button)this.findViewById(R.id.btn_startScan))) {
            SyleLiaManagerViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("syleLiaManagerViewModel");
            }
            // isBluetoothReady may itself try to turn Bluetooth on. Scanning starts only if
            // Bluetooth was already ready or opening it reported success.
            if (viewModel.isBluetoothReady()) {
                this.startScan();
            } else {
                // Otherwise a toast is the only response and no scan is started.
                ToastUtils.show(this, "保证蓝牙打开，否则无法连接");
            }
        } else if (Intrinsics.areEqual(view, (Button)this.findViewById(R.id.btn_disConnect))) {
            this.disconnectDevice();
        } else if (Intrinsics.areEqual(view, (Button)this.findViewById(R.id.btn_start_recorder))) {
            this.startRecording();
        } else if (Intrinsics.areEqual(view, (Button)this.findViewById(R.id.btn_stop_recorder))) {
            // Stop, like disconnect, goes straight to the view model through a helper that checks
            // the field first.
            this.stopRecording();
        } else if (Intrinsics.areEqual(view, (Button)this.findViewById(R.id.btn_start_sync))) {
            // The sync button has no action here.
        } else {
            SyleLiaManagerViewModel viewModel;
            if (Intrinsics.areEqual(view, (Button)this.findViewById(R.id.btn_pause_recorder))) {
                viewModel = this.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("syleLiaManagerViewModel");
                }
                viewModel.pauseRecording();
            } else if (Intrinsics.areEqual(view, (Button)this.findViewById(R.id.btn_resume_recorder))) {
                viewModel = this.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("syleLiaManagerViewModel");
                }
                viewModel.resumeRecording();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here. The views that initView finds by id come from this layout,
        // so it must be set before initView runs, or the null checks there throw.
        this.setContentView(R.layout.activity_ble_pen_manager);
    }

    @Override
    public void onItemClick(int position, @Nullable BleDevice item) {
        SyleLiaManagerViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syleLiaManagerViewModel");
        }
        // The tapped row's device, which may be null, goes to the view model's connectDevice.
        viewModel.connectDevice(item);
    }
}
