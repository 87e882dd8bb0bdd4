/*
 * Streams the firmware file to the device in chunks of up to 80 bytes, one characteristic write
 * per chunk. It starts at the helper's start offset and stops at end of file or at the end offset.
 * Each pass checks that the executor, file and link are usable, applies any pending resume range,
 * reads and trims a chunk, frames it with its offset and length, reports progress, then writes it
 * with retries and growing back-off. Failed writes, file errors and disconnects send a finish with
 * a failure status and report an error.
 */
package app.ota;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.TntAgent;
import com.torsatec.penblesdk.utils.TntBleCommUtils;
import com.torsatec.penblesdk.utils.TntBleLog;

import app.ble.agent.BleOperation;

/**
 * FOTA 数据分片发送循环。
 */
public class OtaDataSender implements Runnable {

    public final OtaPushHelper helper;
    /**
     * Bytes counted since windowStartTime; both reset at each speed report, about once per second.
     */
    public long windowBytes;
    public long windowStartTime;

    public OtaDataSender(OtaPushHelper helper) {
        this.helper = helper;
        this.windowBytes = 0;
        this.windowStartTime = 0;
    }

    @Override
    public void run() {
        // An end offset of 0 means no upper bound, so only a nonzero end below start is rejected.
        // With a 1000-byte file, start 200 and end 0 reads to end of file, while start 200 and end
        // 100 is rejected.
        if (OtaPushHelper.getStartOffset(helper) >= OtaPushHelper.getFileSize(helper)
                || OtaPushHelper.getEndOffset(helper) < 0
                || (OtaPushHelper.getEndOffset(helper) < OtaPushHelper.getStartOffset(helper)
                && OtaPushHelper.getEndOffset(helper) != 0)) {
            TntBleLog.w("OtaPushHelper", "start >= fileSize || end < 0 || (end < start && end != 0)");
            OtaPushHelper.sendFinish(helper, 0x00FF);
            OtaPushHelper.notifyError(helper, Constants.OtaPushError.OTA_PUSH_ERROR_DEVICE_UPGRADE_FAIL);
            return;
        }

        if (OtaPushHelper.getFile(helper) == null) {
            return;
        }

        // A start of 0 skips the seek and reads from the file's current pointer.
        if (OtaPushHelper.getStartOffset(helper) != 0) {
            try {
                OtaPushHelper.getFile(helper).seek(OtaPushHelper.getStartOffset(helper));
            } catch (Exception e) {
                TntBleLog.e("OtaPushHelper", e);
                OtaPushHelper.sendFinish(helper, 1);
                OtaPushHelper.notifyError(helper, Constants.OtaPushError.OTA_PUSH_ERROR_FILE_ERROR);
                return;
            }
        }

        // Reused for every read; the copy below gives each packet an array of the exact length.
        byte[] buf = new byte[80];
        final BleOperation mBle = TntAgent.getInstant().getBleAgent().getBleOperation();
        if (mBle == null) return;

        mBle.requestHighPriority();
        // Counts chunks whose write needed 20 or more retries. It is never reset here, so every
        // later back-off and pause keeps growing.
        int reTryMore20Count = 0;

        sendLoop:
        while (true) {
            // Checked once per chunk. Only an interrupt sends the finish command and the
            // user-interrupt error.
            if (OtaPushHelper.getExecutor(helper) == null
                    || OtaPushHelper.getExecutor(helper).isShutdown()
                    || OtaPushHelper.getFile(helper) == null
                    || !mBle.isConnected()) {
                OtaPushHelper.setRunning(helper, false);
                if (OtaPushHelper.isInterrupted(helper)) {
                    OtaPushHelper.sendFinishCommand(helper);
                    OtaPushHelper.notifyError(helper, Constants.OtaPushError.OTA_PUSH_ERROR_USER_INTERRUPT);
                }
                break;
            }

            long filePointer;
            int readLen;

            try {
                // A pending resume range replaces both offsets. Resetting both to -1 makes it
                // apply once, and the seek moves the next read to the new range.
                if (OtaPushHelper.getResumeStart(helper) >= 0 && OtaPushHelper.getResumeEnd(helper) >= 0) {
                    OtaPushHelper.setStartOffset(helper, OtaPushHelper.getResumeStart(helper));
                    OtaPushHelper.setEndOffset(helper, OtaPushHelper.getResumeEnd(helper));
                    OtaPushHelper.setResumeStart(helper, -1);
                    OtaPushHelper.setResumeEnd(helper, -1);
                    OtaPushHelper.getFile(helper).seek(OtaPushHelper.getStartOffset(helper));
                }
                // 记录读取前的位置（与 RandomAccessFile.read(buf) 内部偏移递增一致）
                filePointer = OtaPushHelper.getFile(helper).getFilePointer();
                readLen = OtaPushHelper.getFile(helper).read(buf);
            } catch (Exception e) {
                TntBleLog.e("OtaPushHelper", e);
                helper.cancel();
                OtaPushHelper.sendFinish(helper, 1);
                OtaPushHelper.notifyError(helper, Constants.OtaPushError.OTA_PUSH_ERROR_FILE_ERROR);
                break;
            }

            // A negative read length means end of file.
            if (readLen < 0) {
                if (OtaPushHelper.getListener(helper) != null) {
                    OtaPushHelper.getListener(helper).otaPushProgress(100);
                }
                OtaPushHelper.sendFinishCommand(helper);
                break;
            }

            TntBleLog.d("OtaPushHelper", "filePointer:" + filePointer);
            int modifyLen = readLen;
            // Trims the last chunk so nothing at or past the end offset is sent. Example: with end
            // 500, a read of 80 bytes at pointer 480 gives modifyLen 20.
            if (OtaPushHelper.getEndOffset(helper) > 0 && readLen + filePointer > OtaPushHelper.getEndOffset(helper)) {
                modifyLen = (int) (OtaPushHelper.getEndOffset(helper) - filePointer);
            }
            byte[] modifyBuf = new byte[modifyLen];
            System.arraycopy(buf, 0, modifyBuf, 0, modifyLen);

            // Frame order: the constant 3, the chunk's file offset, its length, then the data.
            byte[] packageCommand = OtaDataPacket.concat(
                    TntBleCommUtils.getInstance().intToBytes(3),
                    TntBleCommUtils.getInstance().longToBytes(filePointer),
                    TntBleCommUtils.getInstance().intToBytes(modifyLen),
                    modifyBuf
            );

            if (OtaPushHelper.getListener(helper) != null) {
                // Progress uses the chunk's start offset, so 400 of 1000 bytes gives 40.0.
                OtaPushHelper.getListener(helper).otaPushProgress((double) filePointer / OtaPushHelper.getFileSize(helper) * 100.0);
            }

            int reTry = 0;
            boolean isReTryMore20 = false;
            while (true) {
                boolean success = mBle.writeCharacteristic(packageCommand);
                if (success) break;
                // A pending resume range stops resending this chunk; the next outer pass reads
                // from the new range instead.
                if (OtaPushHelper.getResumeStart(helper) >= 0 && OtaPushHelper.getResumeEnd(helper) >= 0) break;

                if (!mBle.isConnected()) {
                    OtaPushHelper.sendFinish(helper, 1);
                    OtaPushHelper.notifyError(helper, Constants.OtaPushError.OTA_PUSH_ERROR_BT_DISCONNECT);
                    break sendLoop;
                }

                reTry++;
                // After more than 40 failed writes the transfer is aborted and the outer loop
                // ends.
                if (reTry > 40) {
                    TntBleLog.w("OtaPushHelper", "more reTry:" + reTry + ",reTryMore20Count:" + reTryMore20Count + ",pointer:" + filePointer);
                    OtaPushHelper.sendFinish(helper, 1);
                    OtaPushHelper.notifyError(helper, Constants.OtaPushError.OTA_PUSH_ERROR_SEND_BLE_FAIL);
                    break sendLoop;
                }
                TntBleLog.w("OtaPushHelper", "reTrying:" + reTry + ",reTryMore20Count:" + reTryMore20Count + ",pointer:" + filePointer);
                Object object = new Object();
                synchronized (object) {
                    object.notify();
                    try {
                        // The back-off grows with each retry and with reTryMore20Count. For
                        // example, the 3rd retry after one earlier slow chunk waits 5*3 + 10*1 =
                        // 25 ms.
                        object.wait(5 * reTry + 10 * reTryMore20Count);
                    } catch (InterruptedException e) {
                        TntBleLog.e("OtaPushHelper", e, "reTrying:" + reTry + ",reTryMore20Count:" + reTryMore20Count + ",pointer:" + filePointer);
                    }
                    object.notify();
                }

                // If the executor has stopped or the file is gone, the top check of the outer loop
                // then ends the transfer.
                if ((OtaPushHelper.getResumeStart(helper) >= 0 && OtaPushHelper.getResumeEnd(helper) >= 0)
                        || OtaPushHelper.getExecutor(helper) == null
                        || OtaPushHelper.getExecutor(helper).isShutdown()
                        || OtaPushHelper.getFile(helper) == null) {
                    break;
                }
                // The flag lets reTryMore20Count rise at most once per chunk.
                if (reTry >= 20) {
                    if (!isReTryMore20) {
                        reTryMore20Count++;
                        isReTryMore20 = true;
                    }
                }
            }

            // Speed is tracked only while a listener is set. The first written chunk starts both
            // the total clock and the window clock.
            if (OtaPushHelper.getListener(helper) != null) {
                if (helper.startTime <= 0) {
                    helper.startTime = System.currentTimeMillis();
                    windowStartTime = helper.startTime;
                }
                helper.sentBytes += (long) readLen;
                windowBytes += (long) readLen;
                long currentTime = System.currentTimeMillis();
                long timeDiff = (currentTime - windowStartTime);
                long totalTimeDiff = (currentTime - helper.startTime);
                // Reports in KB/s: 8192 bytes over a 2000 ms window gives recentSpeed 4.0.
                // avgSpeed divides all bytes by the time since startTime.
                if (timeDiff >= 1000) {
                    double recentSpeed = (double) windowBytes / 1024 / ((double) timeDiff / 1000);
                    double avgSpeed = (double) helper.sentBytes / 1024 / ((double) totalTimeDiff / 1000);
                    OtaPushHelper.getListener(helper).otaPushSpeed(recentSpeed, avgSpeed);
                    windowBytes = 0;
                    windowStartTime = currentTime;
                }
            }

            // With the example above, 480 + 80 >= 500, so the finish command follows the trimmed
            // chunk.
            if (OtaPushHelper.getEndOffset(helper) > 0 && readLen + filePointer >= OtaPushHelper.getEndOffset(helper)) {
                OtaPushHelper.sendFinishCommand(helper);
                break;
            }

            // After slow chunks, each later chunk pauses 10 ms per slow chunk counted, e.g. 20 ms
            // after two.
            if (reTryMore20Count > 0) {
                Object object = new Object();
                synchronized (object) {
                    object.notify();
                    try {
                        object.wait(10 * reTryMore20Count);
                    } catch (InterruptedException e) {
                        TntBleLog.e("OtaPushHelper", e, "reTrying:0,reTryMore20Count:" + reTryMore20Count + ",pointer:" + filePointer);
                    }
                    object.notify();
                }
            }

            if (OtaPushHelper.isSendDelayEnabled(helper)) {
                Object object = new Object();
                synchronized (object) {
                    object.notify();
                    try {
                        object.wait(10);
                    } catch (InterruptedException e) {
                        TntBleLog.e("OtaPushHelper", e, "sendDelay");
                    }
                    object.notify();
                }
            }
        }

        // Reached after every break from the loop, but not after the early returns above.
        if (OtaPushHelper.getExecutor(helper) != null && !OtaPushHelper.getExecutor(helper).isShutdown()) {
            OtaPushHelper.getExecutor(helper).shutdown();
        }
        OtaPushHelper.setExecutor(helper, null);
    }

}
