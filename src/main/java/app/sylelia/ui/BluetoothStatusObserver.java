/*
 * Shows each Bluetooth status pushed by the view model's status LiveData in the activity's status
 * TextView, replacing the text shown before.
 */
package app.sylelia.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.torsatec.penblesdk.entity.BluetoothStatus;


import kotlin.jvm.internal.Intrinsics;
import com.velvalia.aicloud_speech_transcriber.R;

/**
 * Observer that updates the UI with Bluetooth status changes from the ViewModel.
 */
public final class BluetoothStatusObserver<T> implements Observer<BluetoothStatus> {
    public final SyleLiaManagerActivity activity;

    @Override
    public final void onChanged(BluetoothStatus it) {
        TextView statusView = (TextView)this.activity.findViewById(R.id.tv_current_status);
        Intrinsics.checkExpressionValueIsNotNull(statusView, "tv_current_status");
        // String concatenation uses the status's toString, so a null status shows as the fixed
        // label followed by the word null.
        statusView.setText("当前蓝牙状态: " + it);
    }

    public BluetoothStatusObserver(SyleLiaManagerActivity activity) {
        this.activity = activity;
    }
}
