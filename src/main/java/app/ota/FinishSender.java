/*
 * Sends the FOTA finish command over BLE and retries it until the device returns a matching
 * response, five attempts have run, or the executor is shut down. run drives the loop: each
 * attempt sets awaitingAck, passes the command to sendData with a write callback and a response
 * callback, then waits in 600 ms steps. onCommandSent clears awaitingAck and reports a send
 * failure on the last attempt. handleFinishResponse parses the reply and sets resultReceived so
 * the loop stops, then closes the file and reports success or a device error.
 */
package app.ota;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.entity.bean.blepkg.response.AppFotaPackFinishRsp;
import com.torsatec.penblesdk.utils.TntBleLog;

import command.FotaFinishCommand;

import app.ble.agent.BleOperation;

import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 发送 FOTA 结束命令并等待设备响应，最多重试 5 次。
 */
public class FinishSender implements Runnable {

    public final OtaPushHelper helper;
    public final ThreadPoolExecutor executor;
    public final BleOperation operation;
    /**
     * Status value packed into every FotaFinishCommand this sender builds.
     */
    public final int status;

    public boolean resultReceived; // 是否收到finish 响应
    public int retryCount; // 重试次数
    public boolean awaitingAck; // 是否在等待写入结果回调

    public FinishSender(OtaPushHelper helper, ThreadPoolExecutor executor, BleOperation operation, int status) {
        this.helper = helper;
        this.executor = executor;
        this.operation = operation;
        this.status = status;
        this.resultReceived = false;
        this.retryCount = 0;
        this.awaitingAck = false;
    }

    /**
     * Write-result callback. Clearing awaitingAck ends the current wait in run early. A nonzero
     * err is reported only when retryCount is at least 4, i.e. on the fifth attempt, and not after
     * an interrupt, so earlier failures simply lead to the next retry.
     */
    private void onCommandSent(byte[] data, int err) {
        awaitingAck = false;
        if (err != 0 && !OtaPushHelper.isInterrupted(helper)) {
            if (retryCount >= 4) {
                OtaPushHelper.notifyError(helper, Constants.OtaPushError.OTA_PUSH_ERROR_SEND_BLE_COMMAND_FAIL);
            }
        }
    }

    @Override
    public void run() {
        // Attempts are numbered 0 to 4.
        while (!resultReceived && retryCount < 5 && !executor.isShutdown()) {
            TntBleLog.i("OtaPushHelper", "sendFinish count:" + retryCount);
            // A missing or disconnected link ends the sender without reporting an error.
            if (operation == null || !operation.isConnected()) {
                TntBleLog.i("OtaPushHelper", "bluetoothLeOperation is disconnect");
                return;
            }
            // Set before sendData so a write callback that fires at once can still clear it.
            awaitingAck = true;
            boolean writeRet = operation.sendData(
                    new int[]{51},
                    new FotaFinishCommand(OtaPushHelper.getUid(helper), status).toBytes(),
                    (st, err) -> onCommandSent(st, err), // 写回结果回调
                    (st) -> handleFinishResponse(executor, operation, st) // 结果响应回调
            );
            // A refused write gets no write callback, so awaitingAck is cleared here and the error
            // is raised only on the last attempt, as in onCommandSent.
            if (!writeRet) {
                awaitingAck = false;
                if (OtaPushHelper.getListener(helper) != null && !OtaPushHelper.isInterrupted(helper)) {
                    if (retryCount >= 4) {
                        OtaPushHelper.getListener(helper).otaPushError(
                                Constants.OtaPushError.OTA_PUSH_ERROR_SEND_BLE_COMMAND_FAIL);
                    }
                }
            }
            // No other thread notifies this private object, so each wait is a plain 600 ms sleep.
            // The loop ends once awaitingAck is false or after ten slices, so each attempt waits
            // between 600 ms and 6 s.
            int i = 0;
            while (true) {
                Object object = new Object();
                synchronized (object) {
                    object.notify();
                    try {
                        object.wait(600);
                    } catch (InterruptedException e) {
                        TntBleLog.e("OtaPushHelper", e, "sendFinish : " + "count:" + retryCount);
                    }
                    object.notify();
                }
                if (++i < 10 && awaitingAck) {
                } else {
                    break;
                }
            }
            retryCount++;
        }
        TntBleLog.i("OtaPushHelper", "sendFinish executorService purge if (isResult(" + resultReceived + ") || count(" + retryCount + ") >= 5 || isShutdown(" + executor.isShutdown() + "))");
    }

    private void handleFinishResponse(ThreadPoolExecutor executor, BleOperation operation, byte[] st) {
        // Only the first matching response is handled. Shutting down the executor both stops further
        // retries and blocks duplicate handling.
        if (!executor.isShutdown()) {
            AppFotaPackFinishRsp packet = null;
            try {
                packet = new AppFotaPackFinishRsp(st);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A response that fails to parse, or whose uid does not match this transfer's file CRC,
            // is ignored and retries continue.
            if (packet != null && packet.getUid() == OtaPushHelper.getUid(helper)) {
                // Either the shutdown or resultReceived stops run at its next loop check.
                executor.shutdown();
                TntBleLog.i("OtaPushHelper", "sendFinish executorService purge " + "isResult");
                resultReceived = true;
                // After an interrupt, a matching response still stops retries, but nothing is
                // reported or cleaned up.
                if (OtaPushHelper.isInterrupted(helper)) return;
                int state = packet.getStatus();
                // Status 0x02 leaves the transfer running with the file open. Any other status
                // ends it: 0 is reported as finished and other values go to handleDeviceError.
                if (state != 0x02) {
                    OtaPushHelper.setRunning(helper, false);
                    if (OtaPushHelper.getFile(helper) != null) {
                        try {
                            OtaPushHelper.getFile(helper).close();
                        } catch (IOException ignore) {
                        }
                        OtaPushHelper.setFile(helper, null);
                    }

                    TntBleLog.i("OtaPushHelper", "removeResponse OtaPushCallback");
                    operation.removeResponses(50);
                    operation.removeResponses(52);
                    if (state == 0) {
                        if (OtaPushHelper.getListener(helper) != null) {
                            OtaPushHelper.getListener(helper).otaPushFinish();
                        }
                    } else {
                        OtaPushHelper.handleDeviceError(helper, state);
                    }
                } else {
                    TntBleLog.i("OtaPushHelper", "status=2 waiting call message");
                }
            }
        }
    }

}
