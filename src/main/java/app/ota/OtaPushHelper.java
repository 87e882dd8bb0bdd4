/*
 * Pushes a firmware file to a BLE device as one session on a shared instance. startPush opens the
 * file and sends a start command that registers for replies of types 50 and 52, and onResponse
 * handles those replies. A nonzero type-50 status ends the session through handleDeviceError. A
 * type-52 reply carries a byte range: it either starts an OtaDataSender on a one-thread pool or
 * waits in resumeStart/resumeEnd for the sender already running. The session lives in plain fields
 * that OtaDataSender and FinishSender reach through the static accessors, and notifyError is the
 * common teardown.
 */
package app.ota;

import android.annotation.SuppressLint;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.TntAgent;
import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.AppFotaPackRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.AppFotaPushRsp;
import com.torsatec.penblesdk.utils.TntBleCommUtils;
import com.torsatec.penblesdk.utils.TntBleLog;

import command.FotaStartCommand;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import app.ble.agent.BleOperation;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 控制 TNT 固件升级（FOTA）流程的帮助类。
 */
public class OtaPushHelper {
    /**
     * The one shared session object; only getInstance assigns it.
     */
    public static OtaPushHelper instance;

    /**
     * True from startPush until a teardown path clears it; startPush rejects a new push while it
     * is set.
     */
    public boolean running = false;
    /**
     * Set by cancel and cleared at the start of each push; sendFinishCommand turns it into finish
     * status 1, and 0 otherwise.
     */
    public boolean interrupted = false;
    public AgentCallback.BleAgentOtaPushListener listener;
    /**
     * Pool running the data sender. Null or shut down means no loop is live, and onResponse uses
     * that to choose between starting a loop and handing over a range.
     */
    public ExecutorService executor;
    /**
     * Opened read-only for the whole session; every teardown path closes it and sets it to null.
     */
    public RandomAccessFile file;
    public long uid;
    public long fileSize;

    /**
     * Range of the loop now sending, set by startPushLoop; -1 before the device has asked for any
     * range.
     */
    public long startOffset = -1;
    public long endOffset = -1;

    /**
     * A range the device asked for while a loop was already running; -1 means none is waiting.
     * Other classes read and reset it through the static accessors.
     */
    public long resumeStart = -1;
    public long resumeEnd = -1;

    /**
     * Both are reset to 0 by sendStartCommand when each new session starts.
     */
    public long sentBytes = 0;
    public long startTime = 0;


    public String filePath;
    public String versionName;
    public String deviceName;
    /**
     * This class only stores the flag; other classes read it through isSendDelayEnabled.
     */
    public boolean sendDelayEnabled = false;

    public static OtaPushHelper getInstance() {
        // Double-checked singleton. The field is not volatile, so it depends on the first call
        // happening on one thread.
        if (instance == null) {
            synchronized (OtaPushHelper.class) {
                if (instance == null) {
                    instance = new OtaPushHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 设置是否开启发送延迟。
     *
     * @param enabled true 开启延迟，false 关闭
     */
    public void setSendDelayEnabled(boolean enabled) {
        this.sendDelayEnabled = enabled;
    }

    /**
     * 启动 FOTA 推送。
     */
    public void startPush(String filePath, String version, String deviceName, AgentCallback.BleAgentOtaPushListener listener) {
        // A second push while one is running is rejected. Only the new caller is told; the
        // current session carries on.
        if (isRunning()) {
            if (listener != null) {
                listener.otaPushError(Constants.OtaPushError.OTA_PUSH_ERROR_RESTART);
            }
            return;
        }
        // running is set before the file checks, so each failing check below depends on
        // notifyError to clear it again.
        running = true;
        interrupted = false;
        // The listener is stored before the checks so that notifyError can report file errors to
        // it.
        this.listener = listener;
        File file = new File(filePath);
        if (!file.exists()) {
            notifyError(Constants.OtaPushError.OTA_PUSH_ERROR_FILE_NOT_EXISTS);
            return;
        }
        try {
            // The handle stays open for the sender loop until notifyError, cancel or a device
            // error closes it.
            this.file = new RandomAccessFile(file, "r");
            fileSize = this.file.length();
        } catch (IOException e) {
            TntBleLog.e("OtaPushHelper", e);
            notifyError(Constants.OtaPushError.OTA_PUSH_ERROR_FILE_ERROR);
            return;
        }
        // An empty file cannot be pushed. The handle is closed here because notifyError would
        // otherwise be the only cleanup.
        if (fileSize <= 0) {
            running = false;
            if (this.file != null) {
                try {
                    this.file.close();
                } catch (IOException ignore) {
                }
                this.file = null;
            }
            notifyError(Constants.OtaPushError.OTA_PUSH_ERROR_FILE_ERROR);
            return;
        }
        this.filePath = filePath;
        this.versionName = version;
        this.deviceName = deviceName;
        this.listener = listener;

        // Catches a cancel that lands after the reset above, so the session ends with the
        // interrupt error before any command goes out.
        if (interrupted) {
            notifyError(Constants.OtaPushError.OTA_PUSH_ERROR_USER_INTERRUPT);
            return;
        }

        sendStartCommand();
    }

    /**
     * 判断推送是否仍在执行。
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * 取消推送。
     */
    public void cancel() {
        // Setting interrupted first lets the running sender loop see it when it exits because of
        // the shutdown, and send finish with status 1. With no live loop, finish and the interrupt
        // error are sent here instead.
        interrupted = true;

        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        } else {
            if (running) {
                sendFinishCommand();
                notifyError(Constants.OtaPushError.OTA_PUSH_ERROR_USER_INTERRUPT);
            }
            running = false;
            if (file != null) {
                try {
                    file.close();
                } catch (IOException ignore) {
                }
                file = null;
            }
        }
        // The field is cleared in both branches. A type-52 reply that arrives later therefore
        // reaches startPushLoop, which finishes the session instead of sending data while running
        // is still set.
        executor = null;
    }

    private void sendFinishCommand() {
        int status = interrupted ? 1 : 0;
        sendFinish(status);
    }

    private void sendStartCommand() {
        // With no BLE link object the session ends at once, before any counter or uid is touched.
        final BleOperation mBle = TntAgent.getInstant().getBleAgent().getBleOperation();
        if (mBle == null) {
            notifyError(Constants.OtaPushError.OTA_PUSH_ERROR_SEND_BLE_COMMAND_FAIL);
            return;
        }
        sentBytes = 0;
        startTime = 0;
        // The uid is the file CRC. It is echoed in every device reply and used to drop replies
        // from other sessions.
        uid = FileCrc.fileCrc(filePath);
        // The write result goes to onCommandSent and the device's replies go to onResponse. The
        // command carries the uid twice, the second time cast to int.
        boolean bRet = mBle.sendData(
                new int[]{50, 52},
                new FotaStartCommand(uid, versionName, deviceName, fileSize, (int) uid).toBytes(),
                (st, err) -> onCommandSent(st, err), // 写回结果回调
                (st) -> {onResponse(st);} // 结果响应回调
        );
        // A false return ends the session through notifyError, which also drops the reply
        // handlers.
        if (!bRet) {
            notifyError(Constants.OtaPushError.OTA_PUSH_ERROR_SEND_BLE_COMMAND_FAIL);
        }
    }

    @SuppressLint("HandlerLeak")
    private void sendFinish(int status) {
        TntBleLog.i("OtaPushHelper", "sendFinish:" + status);
        // Stops the data loop before the finish command is sent, so no more packets are written
        // after it.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
            executor = null;
        }
        // With no BLE link object the finish is skipped without telling the listener.
        final BleOperation mBle = TntAgent.getInstant().getBleAgent().getBleOperation();
        if (mBle == null) {
            return;
        }
        ThreadFactory threadFactory = new ThreadFactoryBuilder()
                .setNameFormat("tnt-sendFinish-pool-%d").build();
        // A single thread with a queue of one and AbortPolicy, so one FinishSender runs per call.
        ThreadPoolExecutor executorService = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1), threadFactory,
                new ThreadPoolExecutor.AbortPolicy());
        // Each call builds a fresh pool and hands it to FinishSender together with the BLE link
        // and the status.
        executorService.execute(new FinishSender(this, executorService, mBle, status));
    }


    private void onResponse(byte[] st) {
        // Byte 0 of a reply holds the port type, which must be 1, and byte 1 holds the command
        // type.
        int portType = TntBleCommUtils.getInstance().readPortType(st, 0);
        if (portType != 1) {
            TntBleLog.w("OtaPushHelper", "portType miss match " + portType + "!=local:1");
            return;
        }
        int type = TntBleCommUtils.getInstance().readCommandType(st, 1);
        if (type == 50) {
            // A start reply that fails to parse is only logged and dropped; the session stays as
            // it was.
            AppFotaPushRsp packet = null;
            try {
                packet = new AppFotaPushRsp(st);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (packet == null) {
                return;
            }
            if (packet.getUid() != uid) {
                return;
            }
            int status = packet.getStatus();
            // Status 0 from the start reply means accepted. The data itself begins on a pointer
            // reply of type 52.
            if (status == 0) {
                return;
            }
            // Any nonzero status ends the session. The file and loop are shut here, then
            // handleDeviceError calls notifyError, which finds them already cleared and also drops
            // the reply handlers.
            running = false;
            if (file != null) {
                try {
                    file.close();
                } catch (IOException ignore) {
                }
                file = null;
            }
            if (executor != null && !executor.isShutdown()) {
                executor.shutdown();
            }
            executor = null;
            handleDeviceError(status);
        } else if (type == 52) {
            // 包指针回复
            AppFotaPackRsp packet = null;
            try {
                packet = new AppFotaPackRsp(st);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // 判断uid
            if (packet.getUid() != uid) {
                TntBleLog.w("OtaPushHelper", "uid miss match " + packet.getUid() + "!=local:" + uid);
                return;
            }
            // Example: with a 1000-byte file, a reply of start 200 and end 1500 becomes start 200,
            // end 0.
            long start = packet.getStart();
            long end = packet.getEnd();
            // An end past the file size becomes 0, meaning "send to EOF".
            if (end > fileSize) {
                // error 0 to start
                end = 0;
            }
            // With no live loop a new one starts at the given range. Otherwise the range is handed
            // to the running loop through the resume fields.
            if (executor == null || executor.isShutdown() || file == null) {
                startPushLoop(start, end);
            } else {
                // Only the latest waiting range is kept; a second reply before the loop reads the
                // fields overwrites the first.
                resumeStart = start;
                resumeEnd = end;
            }
        }
    }

    private void startPushLoop(long start, long end) {
        // If the user cancelled, the session is finished instead of starting a loop.
        if (running && interrupted) {
            sendFinishCommand();
            notifyError(Constants.OtaPushError.OTA_PUSH_ERROR_USER_INTERRUPT);
            return;
        }
        // The offsets are set before the sender is submitted, and the sender gets this helper as
        // its source of state.
        startOffset = start;
        endOffset = end;
        ThreadFactory threadFactory = new ThreadFactoryBuilder()
                .setNameFormat("tnt-ble-fota-push-loops-pool-%d").build();
        // Each loop gets its own one-thread pool, and only one OtaDataSender is ever submitted to
        // it.
        executor = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1), threadFactory,
                new ThreadPoolExecutor.AbortPolicy());
        executor.execute(new OtaDataSender(this));
    }

    /**
     * Maps the device status to a listener error. Any code outside 2 to 8, for example 1 or 9,
     * becomes DEVICE_UPGRADE_FAIL.
     */
    private void handleDeviceError(int status) {
        Constants.OtaPushError error;
        switch (status) {
            case 0x02:
                error = Constants.OtaPushError.OTA_PUSH_ERROR_DEVICE_VERSION_NOT_MATCH;
                break;
            case 0x03:
                error = Constants.OtaPushError.OTA_PUSH_ERROR_DEVICE_FLASH_WRITE_FAIL;
                break;
            case 0x04:
                error = Constants.OtaPushError.OTA_PUSH_ERROR_OTA_FILE_SIZE_TOO_LARGE;
                break;
            case 0x05:
                error = Constants.OtaPushError.OTA_PUSH_ERROR_DEVICE_WRITE_MORE_COUNT;
                break;
            case 0x06:
                error = Constants.OtaPushError.OTA_PUSH_ERROR_DEVICE_U_DISK_MODE;
                break;
            case 0x07:
                error = Constants.OtaPushError.OTA_PUSH_ERROR_DEVICE_RECORDING;
                break;
            case 0x08:
                error = Constants.OtaPushError.OTA_PUSH_ERROR_DEVICE_SPACE_LOW;
                break;
            default:
                error = Constants.OtaPushError.OTA_PUSH_ERROR_DEVICE_UPGRADE_FAIL;
                break;
        }
        notifyError(error);
    }

    /**
     * This is the common teardown for every error path: it closes the file, stops the executor,
     * drops the 50/52 response handlers, and then tells the listener.
     */
    private void notifyError(Constants.OtaPushError error) {
        running = false;
        if (file != null) {
            try {
                file.close();
            } catch (Exception ignore) {
            }
            file = null;
        }
        if (executor != null && !executor.isShutdown()) executor.shutdown();
        executor = null;
        // The reply handlers are removed so that late replies from this session no longer reach
        // onResponse.
        final BleOperation mBle = TntAgent.getInstant().getBleAgent().getBleOperation();
        if (mBle != null) {
            mBle.removeResponses(50);
            mBle.removeResponses(52);
        }
        // The listener is told last, after running is false, so a call to startPush from inside
        // the callback is not rejected.
        if (listener != null) {
            listener.otaPushError(error);
        }
    }

    private void onCommandSent(byte[] data, int err) {
        // Only failed writes act here; after a good write (err 0) the session waits for the
        // device's reply in onResponse.
        if (err != 0) {
            notifyError(Constants.OtaPushError.OTA_PUSH_ERROR_SEND_BLE_COMMAND_FAIL);
        }
    }

    /**
     * These static accessors give helper classes that hold this instance access to the private
     * fields and steps of the session.
     */
    public static long getStartOffset(OtaPushHelper helper) {
        return helper.startOffset;
    }

    public static long getFileSize(OtaPushHelper helper) {
        return helper.fileSize;
    }

    public static long getResumeStart(OtaPushHelper helper) {
        return helper.resumeStart;
    }

    public static long getResumeEnd(OtaPushHelper helper) {
        return helper.resumeEnd;
    }

    public static AgentCallback.BleAgentOtaPushListener getListener(OtaPushHelper helper) {
        return helper.listener;
    }

    public static boolean isSendDelayEnabled(OtaPushHelper helper) {
        return helper.sendDelayEnabled;
    }

    public static long getUid(OtaPushHelper helper) {
        return helper.uid;
    }

    public static long getEndOffset(OtaPushHelper helper) {
        return helper.endOffset;
    }

    public static RandomAccessFile getFile(OtaPushHelper helper) {
        return helper.file;
    }

    public static ExecutorService getExecutor(OtaPushHelper helper) {
        return helper.executor;
    }

    public static boolean isInterrupted(OtaPushHelper helper) {
        return helper.interrupted;
    }

    public static void sendFinishCommand(OtaPushHelper helper) {
        helper.sendFinishCommand();
    }

    /**
     * Each setter returns the value it stored.
     */
    public static long setStartOffset(OtaPushHelper helper, long startOffset) {
        helper.startOffset = startOffset;
        return startOffset;
    }

    public static long setResumeStart(OtaPushHelper helper, long resumeStart) {
        helper.resumeStart = resumeStart;
        return resumeStart;
    }

    public static long setResumeEnd(OtaPushHelper helper, long resumeEnd) {
        helper.resumeEnd = resumeEnd;
        return resumeEnd;
    }

    public static long setEndOffset(OtaPushHelper helper, long endOffset) {
        helper.endOffset = endOffset;
        return endOffset;
    }

    public static void handleDeviceError(OtaPushHelper helper, int status) {
        helper.handleDeviceError(status);
    }

    public static void sendFinish(OtaPushHelper helper, int status) {
        helper.sendFinish(status);
    }

    public static void notifyError(OtaPushHelper helper, Constants.OtaPushError error) {
        helper.notifyError(error);
    }

    public static RandomAccessFile setFile(OtaPushHelper helper, RandomAccessFile file) {
        helper.file = file;
        return file;
    }

    public static ExecutorService setExecutor(OtaPushHelper helper, ExecutorService executor) {
        helper.executor = executor;
        return executor;
    }

    public static boolean setRunning(OtaPushHelper helper, boolean running) {
        helper.running = running;
        return running;
    }
}
