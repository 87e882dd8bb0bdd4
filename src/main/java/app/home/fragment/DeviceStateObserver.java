/*
 * When the pen device reports its state and that state is recording, asks the home fragment to
 * continue the recording; every other state does nothing.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetStateRsp;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceStateObserver<T> implements Observer<GetStateRsp> {
    public final HomeFragment host;

    @Override
    public final void onChanged(GetStateRsp getStateRsp) {
        // A null state response fails this check with an exception before its state is read.
        Intrinsics.checkExpressionValueIsNotNull(getStateRsp, "it");
        if (getStateRsp.getState() == Constants.DeviceStatus.RECORDING) {
            host.startRecordContinue();
        }
    }

    public DeviceStateObserver(HomeFragment homeFragment) {
        host = homeFragment;
    }
}
