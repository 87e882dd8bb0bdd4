/*
 * Runs the connection handshake as a chain of requests on the agent's BleOperation. This callback
 * answers the first request, which its log text calls the battery-level notify request. It then
 * reads the battery level, enables data notifications and finally calls BleAgent.startHandshake.
 * Each step starts only after the previous one reports error code 0. A nonzero code, or a request
 * call that returns false, ends the chain with a handshake-command-send failure.
 */
package app.ble.agent;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.utils.TntBleLog;
import agent.BleAgent;

public class HandshakeCallback implements ResponseCallback {
    public final BleAgent agent;

    public HandshakeCallback(BleAgent agent) {
        this.agent = agent;
    }

    private void onDataNotifyResult(byte[] data, int errorCode) {
        if (errorCode != 0) {
            TntBleLog.w("BleAgentImpl", "setDataNotify:error-" + errorCode);
            BleAgent.failConnectionOf(agent, Constants.ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_CMD_SEND_FAIL);
            return;
        }
        BleAgent.startHandshake(agent);
    }

    private void onBatteryLevelRead(byte[] data, int errorCode) {
        if (errorCode != 0) {
            TntBleLog.w("BleAgentImpl", "readBatteryLevel:error-" + errorCode);
            BleAgent.failConnectionOf(agent, Constants.ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_CMD_SEND_FAIL);
            return;
        }
        // Only the first byte is taken as the level; an empty or null payload keeps the previous
        // value but does not stop the chain.
        if (data != null && data.length > 0) {
            BleAgent.setBatteryLevel(agent, data[0]);
        }
        if (!BleAgent.getOperation(agent).enableNotify((resultData, resultCode) -> onDataNotifyResult(resultData, resultCode))) {
            TntBleLog.w("BleAgentImpl", "setDataNotify:fail");
            BleAgent.failConnectionOf(agent, Constants.ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_CMD_SEND_FAIL);
        }
    }

    @Override
    public void onData(byte[] data, int errorCode) {
        if (errorCode != 0) {
            TntBleLog.w("BleAgentImpl", "setBatteryLevelNotify:error-" + errorCode);
            BleAgent.failConnectionOf(agent, Constants.ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_CMD_SEND_FAIL);
            return;
        }
        // The battery read is requested only after the notify step succeeded; its result continues
        // the chain in onBatteryLevelRead.
        if (!BleAgent.getOperation(agent).readBatteryLevel((resultData, resultCode) -> onBatteryLevelRead(resultData, resultCode))) {
            TntBleLog.w("BleAgentImpl", "readBatteryLevel:fail");
            BleAgent.failConnectionOf(agent, Constants.ConnectBleFailed.CONNECT_BLE_FAILED_HANDSHAKE_CMD_SEND_FAIL);
        }
    }
}
