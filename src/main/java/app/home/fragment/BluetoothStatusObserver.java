/*
 * Routes Bluetooth status results to HomeFragment. Each update is first logged under the
 * fragment's tag. Success hands its BluetoothStatus data on, Subscribe calls the subscribe
 * handler, Error passes its exception and Failure passes its error to the matching fragment
 * method.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.torsatec.penblesdk.entity.BluetoothStatus;
import common.util.Logger;

public final class BluetoothStatusObserver<T> implements Observer<Result<? extends BluetoothStatus>> {

    @Override
    public final void onChanged(Result<? extends BluetoothStatus> result) {
        Logger.debugWithTag(HomeFragment.getTag(owner), new Object[]{"blueStatui$"});
        // A null value or any other Result subtype is logged and otherwise ignored.
        if (result != null) {
            if (result instanceof Result.Success) {
                HomeFragment.handleBluetoothStatus(owner, (BluetoothStatus) ((Result.Success) result).getData());
            } else if (result instanceof Result.Subscribe) {
                HomeFragment.handleBluetoothSubscribe(owner);
            } else if (result instanceof Result.Error) {
                HomeFragment.handleBluetoothError(owner, ((Result.Error) result).getException());
            } else if (result instanceof Result.Failure) {
                HomeFragment.handleBluetoothFailure(owner, ((Result.Failure) result).getError());
            }
        }
    }

    public final HomeFragment owner;

    public BluetoothStatusObserver(HomeFragment owner) {
        this.owner = owner;
    }
}
