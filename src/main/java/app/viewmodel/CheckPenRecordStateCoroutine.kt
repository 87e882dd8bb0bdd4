/*
 * Asks the pen for its state synchronously. Only when the pen reports that it is already recording
 * does this start a record asynchronously.
 */
package app.viewmodel

import com.torsatec.penblesdk.Constants
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetStateRsp
import app.pen.sync.PenConnectManager
import app.pen.sync.PenRecordManager
import kotlinx.coroutines.CoroutineScope

class CheckPenRecordStateCoroutine(val scope: CoroutineScope) {

    fun run() {

        val state: GetStateRsp? = PenConnectManager.getInstance().getStateSync()

        // A null state means no answer came back, and nothing is started.
        if(state != null && state.state == Constants.DeviceStatus.RECORDING) {
            PenRecordManager.getInstance().startRecordAsync()
        }
    }
}
