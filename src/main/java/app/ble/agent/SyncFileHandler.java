/*
 * Receives the packets of one voice-file sync session and writes their audio payload to an
 * ISyncVoiceDataKeepOut sink, only when a packet starts at the next expected offset. lastPosition
 * tracks that offset. When a packet arrives elsewhere, the handler asks the device to stop. Once
 * the stop is answered, a tail or end packet arrives, or a 5-second countdown runs out, it starts
 * a new sync from lastPosition, and the syncStopped flag lets only the first of these paths do so.
 * The countdown runs as a task on an executor that startTimeout creates and shutdownTimeout ends.
 */
package app.ble.agent;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileHeadRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileTailRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncRecFileStopRsp;
import com.torsatec.penblesdk.utils.TntBleCommUtils;
import com.torsatec.penblesdk.utils.TntBleLog;
import com.torsatec.penblesdk.viocedata.ISyncVoiceDataKeepOut;

import app.ota.ThreadUtil;

import java.util.concurrent.ThreadPoolExecutor;
import agent.BleAgent;

public class SyncFileHandler implements DataCallback {
    public final BleAgent agent;
    public final long sessionId;
    public final long totalSize;
    public final boolean resume;
    /**
     * Starting offset; comparing lastPosition with it tells whether this handler has received any
     * audio.
     */
    public final long initialPosition;
    public final AgentCallback.OnRequest requestCallback;
    public final AgentCallback.OnResponse headCallback;
    public final AgentCallback.OnResponse tailCallback;
    public final ISyncVoiceDataKeepOut voiceDataSink;

    /**
     * Next file offset expected; it grows by each accepted payload length.
     */
    public long lastPosition;
    /**
     * True while a gap is being recovered, or from the start when resume is set; it holds back a
     * successful head callback and the sink's finish call.
     */
    public boolean resending;
    /**
     * Set by whichever path first starts a new sync and never cleared in this class, so each later
     * path returns early.
     */
    public boolean syncStopped;
    /**
     * Milliseconds left before retryOnTimeout acts; startTimeout resets it to 5000, which pushes
     * the deadline back without starting a second task.
     */
    public long timeoutCountdown;
    public ThreadPoolExecutor timeoutExecutor;
    public final Runnable timeoutTask;

    public SyncFileHandler(BleAgent agent, long lastPosition, boolean resume, long sessionId, long totalSize, AgentCallback.OnRequest requestCallback, AgentCallback.OnResponse headCallback, AgentCallback.OnResponse tailCallback, ISyncVoiceDataKeepOut voiceDataSink) {
        this.timeoutCountdown = 5000L;
        this.timeoutExecutor = null;
        // The task captures the constructor arguments, so a timeout can start a new sync with the
        // same session, sink and callbacks.
        this.timeoutTask = () -> SyncFileHandler.this.retryOnTimeout(sessionId, totalSize, requestCallback, headCallback, tailCallback, voiceDataSink);
        this.agent = agent;
        this.sessionId = sessionId;
        this.totalSize = totalSize;
        this.requestCallback = requestCallback;
        this.headCallback = headCallback;
        this.tailCallback = tailCallback;
        this.voiceDataSink = voiceDataSink;
        this.resume = resume;
        this.initialPosition = lastPosition;
        this.lastPosition = lastPosition;
        this.resending = resume;
        this.syncStopped = false;
    }

    private void startSyncFile(long sessionId, long totalSize, AgentCallback.OnRequest requestCallback, AgentCallback.OnResponse headCallback, AgentCallback.OnResponse tailCallback, ISyncVoiceDataKeepOut voiceDataSink) {
        // Starts a new sync of the same session from the current lastPosition with the flag
        // argument true; restartSyncFile, resendSyncFile and retrySyncFile make the same call and
        // differ only in which path uses them.
        BleAgent.startFileSync(agent, sessionId, lastPosition, totalSize, true, requestCallback, headCallback, tailCallback, voiceDataSink);
    }

    private void retryOnTimeout(long sessionId, long totalSize, AgentCallback.OnRequest requestCallback, AgentCallback.OnResponse headCallback, AgentCallback.OnResponse tailCallback, ISyncVoiceDataKeepOut voiceDataSink) {
        // count down in 10 ms steps; stop early once the timeout executor is gone
        while (timeoutCountdown >= 0L) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                TntBleLog.e("BleAgentImpl", e);
            }
            timeoutCountdown -= 10L;
            ThreadPoolExecutor executor = timeoutExecutor;
            if (executor == null || executor.isShutdown()) {
                return;
            }
        }
        // With no reset the loop runs about 501 sleeps, from 5000 down to -10, roughly 5 s. It
        // then acts only if sync is still marked active and this executor was not shut down
        // meanwhile.
        if (BleAgent.isSyncFileActive(agent)) {
            ThreadPoolExecutor executor = timeoutExecutor;
            if (executor != null && !executor.isShutdown()) {
                if (syncStopped) {
                    return;
                }
                syncStopped = true;
                BleAgent.logMessage(agent, "---handleMessage isPacketLossStopSync---");
                ThreadUtil.runOnNewThread(() -> startSyncFile(sessionId, totalSize, requestCallback, headCallback, tailCallback, voiceDataSink), "syncFileStart");
            }
        }
        // Shutting down clears timeoutExecutor, so a later startTimeout creates a fresh executor.
        shutdownTimeout();
    }

    private void restartSyncFile(long sessionId, long totalSize, AgentCallback.OnRequest requestCallback, AgentCallback.OnResponse headCallback, AgentCallback.OnResponse tailCallback, ISyncVoiceDataKeepOut voiceDataSink) {
        BleAgent.startFileSync(agent, sessionId, lastPosition, totalSize, true, requestCallback, headCallback, tailCallback, voiceDataSink);
    }

    private void resendSyncFile(long sessionId, long totalSize, AgentCallback.OnRequest requestCallback, AgentCallback.OnResponse headCallback, AgentCallback.OnResponse tailCallback, ISyncVoiceDataKeepOut voiceDataSink) {
        BleAgent.startFileSync(agent, sessionId, lastPosition, totalSize, true, requestCallback, headCallback, tailCallback, voiceDataSink);
    }

    private void retrySyncFile(long sessionId, long totalSize, AgentCallback.OnRequest requestCallback, AgentCallback.OnResponse headCallback, AgentCallback.OnResponse tailCallback, ISyncVoiceDataKeepOut voiceDataSink) {
        BleAgent.startFileSync(agent, sessionId, lastPosition, totalSize, true, requestCallback, headCallback, tailCallback, voiceDataSink);
    }

    private void stopSyncFile(final long sessionId, final long totalSize, final AgentCallback.OnRequest requestCallback, final AgentCallback.OnResponse headCallback, final AgentCallback.OnResponse tailCallback, final ISyncVoiceDataKeepOut voiceDataSink) {
        // The stop response goes to onSyncFileStopRsp. Marking sync active and starting the timer
        // means that, until then, gap packets only extend the timer, and an end packet or the
        // timeout can still start the new sync.
        this.agent.syncFileStop(null, (rsp) -> onSyncFileStopRsp(sessionId, totalSize, requestCallback, headCallback, tailCallback, voiceDataSink, rsp));
        BleAgent.setSyncFileActive(agent, true);
        startTimeout();
    }

    public void startTimeout() {
        this.timeoutCountdown = 5000L;
        // An existing executor keeps its running task; only the countdown reset above takes
        // effect.
        if (this.timeoutExecutor == null) {
            this.timeoutExecutor = ThreadUtil.createThreadPool("TimeoutSyncFileStop");
            this.timeoutExecutor.execute(timeoutTask);
        }
    }

    @Override
    public void onBytes(byte[] data) {
        // Byte 0 selects the packet kind: 1 is a command response and 2 carries file data.
        int pack = TntBleCommUtils.getInstance().getMessageType(data, 0);
        if (pack == 1) {
            int value = TntBleCommUtils.getInstance().getCommandType(data, 1);

            //数据头
            if (value == 28) {
                SyncFileHeadRsp rsp = null;
                try {
                    rsp = new SyncFileHeadRsp(data);
                } catch (Exception e) {
                    TntBleLog.e("BleAgentImpl", e, "---SyncFileHeadRsp---(%s)", new Object[]{e.getLocalizedMessage()});
                }
                // The head counts as an error when parsing fails or its status is above 0.
                boolean error = true;
                if (rsp != null) {
                    if (rsp.getStatus() <= 0) {
                        error = false;
                    }
                }
                if (error) {
                    //设备返回错误时取消结束包的应答监听
                    BleAgent.getOperation(agent).removeResponses(29);
                }
                // During recovery a successful head is held back; an error head is passed on in
                // every case, possibly as null.
                if (!resending || error) {
                    if (headCallback != null) {
                        headCallback.onCallback(rsp);
                    }
                }
            } else {
                if (value == 29) {
                    // A tail that arrives when no stop is pending and after some audio ends the
                    // session: pending tail responses are removed and the tail, null if
                    // unparseable, is delivered on a new thread. Otherwise the tail answers a
                    // stop, and the first such tail starts a new sync.
                    if (!BleAgent.isSyncFileActive(agent) && lastPosition != initialPosition) {
                        BleAgent.getOperation(agent).removeResponses(29);
                        if (tailCallback != null) {
                            SyncFileTailRsp rsp = null;
                            try {
                                rsp = new SyncFileTailRsp(data);
                            } catch (Exception e) {
                                TntBleLog.e("BleAgentImpl", e, "---SyncFileTailRsp---(%s)", new Object[]{e.getLocalizedMessage()});
                            }
                            final SyncFileTailRsp tailRsp = rsp;
                            ThreadUtil.runOnNewThread(() -> tailCallback.onCallback(tailRsp), "syncFileTailRsp");
                        }
                    } else if (!syncStopped) {
                        syncStopped = true;
                        shutdownTimeout();
                        ThreadUtil.runOnNewThread(() -> restartSyncFile(sessionId, totalSize, requestCallback, headCallback, tailCallback, voiceDataSink), "syncFileStart");
                    }
                }
            }
        } else if (pack == 2) {
            int offset = 1;
            // From port version 7 on, bytes 1 to 4 hold the session id; data for another session
            // is warned about and dropped.
            if (BleAgent.getPortVersion(agent) >= 7) {
                long curSessionId = TntBleCommUtils.getInstance().readUInt32(data, 1);
                offset += 4;
                if (sessionId != curSessionId) {
                    final String msg = "---sessionId miss match--- sessionId:" + sessionId + "  curSessionId:" + curSessionId;
                    BleAgent.reportWarning(agent, msg);
                    return;
                }
            }
            // After the optional session id come a 4-byte file offset, a length byte and the
            // payload.
            long fileOffset = TntBleCommUtils.getInstance().readUInt32(data, offset);
            offset += 4;
            // The largest unsigned 32-bit offset marks the end packet; its stop type is read from
            // the second byte after the offset field.
            if (fileOffset == 4294967295L) {
                //终包
                int stopType = TntBleCommUtils.getInstance().readUInt8(data, offset + 1);
                BleAgent.reportWarning(agent, "EMPTY_PACKAGE,code: " + stopType);

                // While a stop is pending, an end packet with a stop type other than 1 starts the
                // resend. With no stop pending it finishes the sink, unless no audio arrived or a
                // gap is still being recovered.
                if (BleAgent.isSyncFileActive(agent)) {
                    if (!syncStopped && stopType != 1) {
                        syncStopped = true;
                        shutdownTimeout();
                        BleAgent.logMessage(agent, "---isPacketLossStopSync---");
                        ThreadUtil.runOnNewThread(() -> resendSyncFile(sessionId, totalSize, requestCallback, headCallback, tailCallback, voiceDataSink), "syncFileStart");
                    }
                } else if (lastPosition != initialPosition && !resending) {
                    voiceDataSink.finish(stopType);
                }
            } else {
                // Example: lastPosition 1000 and fileOffset 1200 gives a gap of 200 and starts
                // recovery; fileOffset 800 gives -200, which is only warned about; equal values
                // accept the payload.
                long lossPacketSize = fileOffset - lastPosition;
                if (lossPacketSize != 0L) {
                    final String msg = "lastPosition:" + lastPosition + " fileOffset:" + fileOffset + " lossPacketSize:" + lossPacketSize + " isPacketLossStopSync:" + BleAgent.isSyncFileActive(agent);
                    BleAgent.reportWarning(agent, msg);
                    if (BleAgent.isSyncFileActive(agent)) {
                        // A stop is already pending, so each further out-of-order packet only
                        // pushes the timeout back.
                        startTimeout();
                    } else {
                        if (lossPacketSize >= 0L && !resending) {
                            // resending is set before the stop is sent so that later gap packets
                            // do not send a second stop.
                            resending = true;
                            final String msg1 = "start resend syncFileStart(sessionId:" + sessionId + ",lastPosition:" + lastPosition + ")";
                            BleAgent.reportWarning(agent, msg1);
                            ThreadUtil.runOnNewThread(() -> stopSyncFile(sessionId, totalSize, requestCallback, headCallback, tailCallback, voiceDataSink), "fileSyncLossPkgStop");
                        }
                    }
                } else {
                    resending = false;
                    int vlen = TntBleCommUtils.getInstance().readUInt8(data, offset);
                    offset++;
                    // The declared length is clamped to the bytes present. With port version 7 or
                    // above the payload starts at offset 10, so a 20-byte packet claiming 200
                    // bytes yields 10.
                    if (vlen + offset > data.length) {
                        vlen = data.length - offset;
                    }
                    byte[] vdata = new byte[vlen];
                    System.arraycopy(data, offset, vdata, 0, vlen);
                    // lastPosition moves by the bytes actually copied, so the next packet must
                    // start exactly there to be accepted.
                    lastPosition += vlen;
                    voiceDataSink.receiveVoiceData(vdata, fileOffset);
                }
            }
        }
    }

    public void shutdownTimeout() {
        // Clearing the field lets the countdown loop in retryOnTimeout see it and return, and lets
        // startTimeout create a new executor.
        ThreadPoolExecutor executor = this.timeoutExecutor;
        if (executor != null) {
            executor.shutdown();
            this.timeoutExecutor = null;
        }
    }

    private void onSyncFileStopRsp(long sessionId, long totalSize, AgentCallback.OnRequest requestCallback, AgentCallback.OnResponse headCallback, AgentCallback.OnResponse tailCallback, ISyncVoiceDataKeepOut voiceDataSink, SyncRecFileStopRsp rsp) {
        // Does nothing if another path already started the new sync; otherwise it stops the timer
        // and retries from lastPosition.
        if (syncStopped) {
            return;
        }
        shutdownTimeout();
        syncStopped = true;
        ThreadUtil.runOnNewThread(() -> retrySyncFile(sessionId, totalSize, requestCallback, headCallback, tailCallback, voiceDataSink), "syncFileStart");
    }
}
