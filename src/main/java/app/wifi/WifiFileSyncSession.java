/*
 * Receives status (code 12) and content (code 13) replies for one file sync session and keeps
 * content in order. Each in-order content packet advances lastPosition by its payload length and
 * is passed to onContent. A forward gap starts stopAndResync, which asks the owner to stop the
 * sync, sets the owner's syncing flag and starts a 5 s countdown. Whichever comes first of the
 * stop reply, the countdown expiring, or a last packet arriving while syncing sets stopping and
 * restarts the sync from lastPosition on a new thread. The stopping flag makes the other paths
 * return early.
 */
package app.wifi;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileSyncContentRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileSyncStatusRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileSyncStopRsp;
import com.torsatec.penblesdk.utils.TntBleLog;

import app.ota.ScanRecordParser;
import app.ota.ThreadUtil;

import java.util.concurrent.ThreadPoolExecutor;

public class WifiFileSyncSession implements MessageCallback {
    public final WifiAgentImpl owner;
    /**
     * Offset the session started from. lastPosition begins here, and a last packet is delivered
     * only if lastPosition has moved away from it.
     */
    public final int initialOffset;
    /**
     * Copied into resending at construction, so a session in this mode starts as if a resync were
     * pending.
     */
    public final boolean wifiMode;
    public final long sessionId;
    public final int syncType;
    public final int fileType;
    public final AgentCallback.OnResponseWifi onStatus;
    public final AgentCallback.OnResponseWifi onContent;
    /**
     * Offset that the next content packet must carry. Each in-order packet adds its payload
     * length: for example, 1000 plus a 512-byte packet gives 1512. Every restart resumes from this
     * value.
     */
    public int lastPosition;
    /**
     * True while a gap is being resynced, and cleared by the next in-order packet. While it is
     * true, failed status replies are not reported and a forward gap does not start another
     * resync.
     */
    public boolean resending;
    /**
     * Set by whichever restart path runs first and never cleared by this class, so later paths
     * return early.
     */
    public boolean stopping;
    /**
     * Countdown in milliseconds, decremented by awaitTimeout and reset to 5000 by startTimeout.
     */
    public long timeoutMs;
    public final Runnable    timeoutTask;

    /**
     * Non-null while a countdown runs. cancelTimeout shuts it down and nulls it, which ends
     * awaitTimeout on its next 10 ms tick.
     */
    public ThreadPoolExecutor timeoutExecutor;

    public WifiFileSyncSession(WifiAgentImpl owner, int initialOffset, boolean wifiMode, long sessionId, int syncType, int fileType, AgentCallback.OnResponseWifi onStatus, AgentCallback.OnResponseWifi onContent
                        ) {
        this.owner = owner;
        this.initialOffset = initialOffset;
        this.wifiMode = wifiMode;

        this.sessionId=sessionId;
        this.syncType =syncType;
        this.fileType = fileType;
        this.onStatus = onStatus;
        this.onContent=onContent;
        this.lastPosition = initialOffset;
        this.resending = wifiMode;
        this.stopping = false;
        this.timeoutMs = 5000L;
        this.timeoutExecutor = null;
        // The task captures the constructor's session arguments, so every countdown restarts the
        // same sync.
        timeoutTask=()-> awaitTimeout( sessionId, syncType, fileType, onStatus, onContent);

    }

    /**
     * Reads lastPosition when it runs, so the sync resumes after the last in-order byte.
     */
    private void startFileSync( long sessionIdx, int syncTypex, int fileTypex, AgentCallback.OnResponseWifi onStat,  AgentCallback.OnResponseWifi onConte) {
        WifiAgentImpl.startFileSync(owner, sessionIdx, syncTypex, lastPosition, fileTypex, true, onStat, onConte);

    }

    /**
     * Always resets the countdown to 5000 ms, so calling it while a countdown runs extends the
     * wait. Only a call made when no executor exists creates one and starts the task.
     */
    public void startTimeout( ) {
        timeoutMs = 5000L;
        if (timeoutExecutor == null) {
            timeoutExecutor = ThreadUtil.createThreadPool("TimeoutSyncFileStopWifi");
            timeoutExecutor.execute(timeoutTask);
        }
    }

    /**
     * Ticks every 10 ms until timeoutMs drops below zero, which is 501 ticks from 5000, and
     * returns early if the executor is cancelled; an interrupt is logged and the countdown
     * continues. On expiry, if the owner is still syncing and no restart has begun, it claims
     * stopping and restarts the sync on a new thread. Apart from those early returns, it ends by
     * calling cancelTimeout.
     */
    private void awaitTimeout(long sessionIdx, int syncTypex, int fileTypex, AgentCallback.OnResponseWifi onStatx, AgentCallback.OnResponseWifi onContentx) {
        while (timeoutMs >= 0L) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                TntBleLog.e("WifiAgentImpl", e);
            }

            timeoutMs -= 10L;
            if (timeoutExecutor == null || timeoutExecutor.isShutdown()) {
                return;
            }


        }

        if (WifiAgentImpl.isSyncing( owner ) ) {

            if (timeoutExecutor != null && !timeoutExecutor.isShutdown()) {

                if (stopping) {
                    return;
                }

                stopping=true;

                WifiAgentImpl.logInfoFrom(owner, "---handleMessage isPacketLossStopSync wifi---");

                ThreadUtil.runOnNewThread(() -> startFileSync(sessionIdx, syncTypex, fileTypex, onStatx, onContentx), "wifiFileSync");
            }

        }
        cancelTimeout();

    }

    @Override
    public void onMessage(byte[] bytes) {
        // Only codes 12 and 13 are handled, and any other code is ignored.
        int responseCode = ScanRecordParser.readHeaderInt(bytes);

        switch (responseCode) {

            case 12: {
                //  获取文件状态
                FileSyncStatusRsp fileStatus;

                try {
                    fileStatus = new FileSyncStatusRsp(bytes);
                } catch (Exception e) {
                    fileStatus = null;
                    TntBleLog.e("WifiAgentImpl",e, "onFileStatusResponse Error");
                }

                // A status that fails to parse leaves success true, so the pending code-12 request
                // is removed and onStatus receives null.
                boolean success = true;

                // A status of zero or less keeps the code-12 request pending for another reply.
                if (fileStatus != null && fileStatus.getStatus() <= 0) {
                    success = false;
                } else {
                    WifiAgentImpl.getClient(owner).removeResponse(12);
                }

                // During a resync, failed statuses are suppressed, while successful ones are
                // always reported.
                if (!resending || success) {
                    if (onStatus != null) {
                        onStatus.onCallback(fileStatus);
                    }
                }


                break;
            }
            case 13: {
                FileSyncContentRsp fileContent = null;
                try {
                    fileContent = new FileSyncContentRsp(bytes);
                } catch (Exception e) {
                    TntBleLog.e("WifiAgentImpl",e, "onFileContentResponse Error");
                }
                // Packets that fail to parse and packets for another session are both dropped.
                if (fileContent == null) {
                    return;
                }

                if (fileContent.getSessionId() != sessionId) {
                    WifiAgentImpl.logWarnFrom(owner, "sessionId Mismatch:" + sessionId + " this session:" + fileContent);
                    return;
                }

                // 同步完毕

                if (fileContent.isLastPkg()) {
                    // 判断是否停止完毕
                    if (WifiAgentImpl.isSyncing( owner)) {
                        if (stopping) {
                            return;
                        }

                        // A last packet while the owner is syncing: this path claims the restart,
                        // cancels the countdown and resumes from lastPosition.
                        stopping=true;

                        cancelTimeout();

                        WifiAgentImpl.logInfoFrom(owner, "---isPacketLossStopSync---");

                        ThreadUtil.runOnNewThread(() -> resendFileSync( sessionId, syncType, fileType, onStatus, onContent), "wifiFileSync");

                    } else if (lastPosition != initialOffset && !resending) {

                        // A normal finish: the code-13 request is removed and the last packet
                        // delivered, but only if data has advanced past initialOffset and no
                        // resync is pending.
                        WifiAgentImpl.getClient(this.owner).removeResponse(13);

                        if (onStatus != null) {


                            onContent.onCallback(fileContent);

                        }

                    }
                } else {

                    // packetLossLen is the gap between where the packet starts and where it was
                    // expected. For example, expecting 1512 and receiving 2024 gives 512 missing
                    // bytes.
                    int contentOffset = fileContent.getOffset();
                    int packetLossLen = contentOffset - lastPosition;

                    if (packetLossLen != 0) {
                        WifiAgentImpl.logWarnFrom(owner, "lastPosition:" + lastPosition + " fileOffset:" + contentOffset + " lossPacketSize:" + packetLossLen + " isPacketLossStopSync:" + WifiAgentImpl.isSyncing( owner));
                        // 有丢包情况
                        if ( WifiAgentImpl.isSyncing( owner )) {
                            // While a stop is in progress, each out-of-order packet restarts the 5
                            // s countdown.
                            startTimeout( );

                        } else if (packetLossLen >= 0 && !resending) {
                            // A forward gap outside a resync starts one; a negative gap is ignored
                            // here.
                            resending = true;

                            WifiAgentImpl.logWarnFrom(owner,
                                    "start resend syncFileStart(sessionId:" + sessionId + ",lastPosition:" + lastPosition + ")"
                            );
                            ThreadUtil.runOnNewThread(() -> stopAndResync(sessionId, syncType, fileType, onStatus, onContent), "fileSyncLossPkgStop");
                        }
                    } else {
                        // An in-order packet ends any resync state before it is counted and
                        // delivered.
                        resending=false;

                        lastPosition = lastPosition + fileContent.getPkgData().length;

                        if (onStatus != null) {


                            onContent.onCallback(fileContent);

                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Handles the stop reply, and restarts only if neither the countdown nor a last packet has
     * already done so.
     */
    private void onSyncStopped(long sessionIdx, int syncTypex, int fileTypex, AgentCallback.OnResponseWifi onStatx, AgentCallback.OnResponseWifi onContentx, FileSyncStopRsp stopResponse) {

        if (stopping) {
            return;
        }
        cancelTimeout();

        stopping=true;

        ThreadUtil.runOnNewThread(() -> restartFileSync(sessionIdx, syncTypex,  fileTypex, onStatx, onContentx), "wifiFileSync");

    }

    private void restartFileSync( long sessionIdx, int syncTypex, int fileTypex, AgentCallback.OnResponseWifi onStatx, AgentCallback.OnResponseWifi onContentx) {
        WifiAgentImpl.startFileSync(owner, sessionIdx, syncTypex, lastPosition, fileTypex, true, onStatx, onContentx);

    }

    private void resendFileSync( long sessionIdx, int syncTypex, int fileTypex, AgentCallback.OnResponseWifi onStatx, AgentCallback.OnResponseWifi onContentx) {
        WifiAgentImpl.startFileSync(owner, sessionIdx, syncTypex, lastPosition, fileTypex, true, onStatx, onContentx);

    }

    /**
     * Does nothing when no countdown is running. shutdown lets the running task see the change and
     * exit.
     */
    public void  cancelTimeout() {
        if (timeoutExecutor != null) {
            timeoutExecutor.shutdown();
            timeoutExecutor = null;
        }
    }
    /**
     * Sends the stop request with onSyncStopped as its reply handler, then sets the owner's
     * syncing flag and starts the countdown, so a missing reply still leads to a restart after
     * about 5 s.
     */
    private void stopAndResync( long sessionIdx, int syncTypex, int fileTypex, AgentCallback.OnResponseWifi onStatx, AgentCallback.OnResponseWifi onContentx) {
        final long sessionId = sessionIdx;
        final int syncType = syncTypex;
        final int fileType = fileTypex;
        final AgentCallback.OnResponseWifi onStatus = onStatx;
        final AgentCallback.OnResponseWifi onContent = onContentx;

        AgentCallback.OnResponseWifi<FileSyncStopRsp> fileSyncStopRspOnResponseWifi = rsp -> {
            onSyncStopped(sessionId,syncType,fileType,onStatus,onContent,rsp);
        };
        owner.fileSyncStop(sessionIdx, syncTypex, fileSyncStopRspOnResponseWifi);

        WifiAgentImpl.setSyncing(owner,true);

        startTimeout();
    }
}
