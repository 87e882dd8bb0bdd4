/*
 * Wraps an optional Wi-Fi agent and also serves as that agent's event listener. Command methods
 * pass their calls to the agent when one is set and skip them silently when it is null. The
 * exception is getWifiStatus, which throws instead. Agent events go to a single TransferListener
 * when one is set; some events are mapped onto other listener methods, and several are dropped.
 */
package app.pen.sync;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.core.IWifiAgent;
import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.BleDevice;
import com.torsatec.penblesdk.entity.BleFile;
import com.torsatec.penblesdk.entity.WifiStatus;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileDeleteRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileSyncContentRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileSyncStatusRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileSyncStopRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.GetFileListRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.SpeedTestRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.TipsRsp;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.WifiCloseRsp;
import com.torsatec.penblesdk.impl.wifi.WifiAgentListener;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PenWifiAgent implements WifiAgentListener {
    /**
     * Null until setWifiAgent is called; every command method checks it, except getWifiStatus.
     */
    public IWifiAgent agent;
    /**
     * The single receiver for relayed events. A later setConnectListener replaces the earlier
     * listener, and events that arrive while it is null are dropped.
     */
    public TransferListener listener;

    public PenWifiAgent() {
    }

    /**
     * Null is accepted; it turns the command methods into no-ops and makes the two boolean queries
     * return false.
     */
    public final void setWifiAgent(@Nullable IWifiAgent iWifiAgent) {
        this.agent = iWifiAgent;
    }

    @NotNull
    public final WifiStatus getWifiStatus() {
        IWifiAgent iWifiAgent = this.agent;
        // This method does not tolerate a missing agent: Intrinsics.throwNpe raises a
        // NullPointerException, so the throw null after it is never reached.
        if (iWifiAgent == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        WifiStatus wifiStatue = iWifiAgent.getWifiStatue();
        // Throws instead of returning null, so a caller never receives a null status.
        Intrinsics.checkExpressionValueIsNotNull(wifiStatue, "wifiAgent!!.wifiStatue");
        return wifiStatue;
    }

    public final void setConnectListener(@NotNull TransferListener wifiConnectListener) {
        Intrinsics.checkParameterIsNotNull(wifiConnectListener, "wifiConnectListener");
        this.listener = wifiConnectListener;
    }

    /**
     * Any status transition, whatever its old and new values, is reported as onStop; neither
     * status is passed on.
     */
    @Override
    public void wifiStatusChange(@NotNull WifiStatus oldStatus, @NotNull WifiStatus newStatus) {
        Intrinsics.checkParameterIsNotNull(oldStatus, "p0");
        Intrinsics.checkParameterIsNotNull(newStatus, "p1");
        TransferListener transferListener = this.listener;
        if (transferListener != null) {
            transferListener.onStop();
        }
    }

    @Override
    public void wifiConnected() {
        TransferListener transferListener = this.listener;
        if (transferListener != null) {
            transferListener.wifiConnected();
        }
    }

    @Override
    public void wifiDisconnected() {
        TransferListener transferListener = this.listener;
        if (transferListener != null) {
            transferListener.wifiDisconnected();
        }
    }

    /**
     * The end of a scan is not relayed to the listener.
     */
    @Override
    public void wifiScanFinish() {
    }

    /**
     * The failure reason is discarded, and the listener is told onStart.
     */
    @Override
    public void wifiConnectFail(@NotNull Constants.ConnectWifiFailed connectWifiFailed) {
        Intrinsics.checkParameterIsNotNull(connectWifiFailed, "p0");
        TransferListener transferListener = this.listener;
        if (transferListener != null) {
            transferListener.onStart();
        }
    }

    @Override
    public void clientConnected() {
        TransferListener transferListener = this.listener;
        if (transferListener != null) {
            transferListener.clientConnected();
        }
    }

    @Override
    public void clientDisconnect() {
        TransferListener transferListener = this.listener;
        if (transferListener != null) {
            transferListener.clientDisconnect();
        }
    }

    @Override
    public void clientTips(@NotNull TipsRsp tipsRsp) {
        // Only the argument is checked; the tip itself is not relayed.
        Intrinsics.checkParameterIsNotNull(tipsRsp, "p0");
    }

    /**
     * Battery level, charging state and status are all ignored here.
     */
    @Override
    public void batteryLevelUpdate(boolean charging, int level, int status) {
    }

    /**
     * A switch to Bluetooth mode is not relayed; only the argument is checked.
     */
    @Override
    public void deviceSwitchBtMode(@NotNull WifiCloseRsp wifiCloseRsp) {
        Intrinsics.checkParameterIsNotNull(wifiCloseRsp, "p0");
    }

    /**
     * Returns false when no agent is set, so false does not tell a disabled radio apart from a
     * missing agent.
     */
    public final boolean isWifiEnabled() {
        IWifiAgent iWifiAgent = this.agent;
        return iWifiAgent != null && iWifiAgent.isWifiEnabled();
    }

    /**
     * Without an agent this is a no-op, and the caller gets no sign that the request was dropped.
     */
    public final void setWifiEnabled(boolean enabled) {
        IWifiAgent iWifiAgent = this.agent;
        if (iWifiAgent != null) {
            iWifiAgent.setWifiEnabled(enabled);
        }
    }

    public final void scanWifi() {
        IWifiAgent iWifiAgent = this.agent;
        if (iWifiAgent != null) {
            iWifiAgent.scanWifi();
        }
    }

    public final boolean isWifiConnected() {
        IWifiAgent iWifiAgent = this.agent;
        return iWifiAgent != null && iWifiAgent.isWifiConnected();
    }

    /**
     * Both arguments are checked before the agent is looked at, so a null token fails even when no
     * agent is set.
     */
    public final void connectWifi(@NotNull String token, @NotNull BleDevice device) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        Intrinsics.checkParameterIsNotNull(device, "device");
        IWifiAgent iWifiAgent = this.agent;
        if (iWifiAgent != null) {
            iWifiAgent.connectWifi(token, device);
        }
    }

    public final void disconnect() {
        IWifiAgent iWifiAgent = this.agent;
        if (iWifiAgent != null) {
            iWifiAgent.disconnect();
        }
    }

    /**
     * Calls the agent with the fixed arguments true and 81920; with no agent the callback never
     * fires.
     */
    public final void speedTest(@NotNull AgentCallback.OnResponseWifi<SpeedTestRsp> onResponse) {
        Intrinsics.checkParameterIsNotNull(onResponse, "onResponse");
        IWifiAgent iWifiAgent = this.agent;
        if (iWifiAgent != null) {
            iWifiAgent.speedTest(true, 81920, onResponse);
        }
    }

    /**
     * start is passed through unchanged with a fixed false flag. With no agent the callback never
     * fires, so a caller that waits on it needs its own timeout.
     */
    public final void getFileList(long start, @NotNull AgentCallback.OnResponseWifi<GetFileListRsp> onResponse) {
        Intrinsics.checkParameterIsNotNull(onResponse, "onResponse");
        IWifiAgent iWifiAgent = this.agent;
        if (iWifiAgent != null) {
            iWifiAgent.getFileList(start, false, onResponse);
        }
    }

    /**
     * A default-argument bridge: when the 2 flag is set in mask, mode becomes 1 whatever was
     * passed, so mask 2 with mode 5 still deletes with mode 1.
     */
    public static void fileDelete$default(PenWifiAgent penWifiAgent, BleFile bleFile, int mode, AgentCallback.OnResponseWifi onResponse, int mask, Object marker) {
        if ((mask & 2) != 0) {
            mode = 1;
        }
        penWifiAgent.fileDelete(bleFile, mode, onResponse);
    }

    /**
     * Only the file's session id reaches the agent; no other BleFile field is sent.
     */
    public final void fileDelete(@NotNull BleFile bleFile, int mode, @NotNull AgentCallback.OnResponseWifi<FileDeleteRsp> onResponse) {
        Intrinsics.checkParameterIsNotNull(bleFile, "bleFile");
        Intrinsics.checkParameterIsNotNull(onResponse, "onResponse");
        IWifiAgent iWifiAgent = this.agent;
        if (iWifiAgent != null) {
            iWifiAgent.fileDelete(bleFile.getSessionId(), mode, onResponse);
        }
    }

    /**
     * The flags 2, 4 and 8 in mask replace mode with 1, offset with 0 and length with 0. For
     * example, mask 12 keeps the given mode but zeroes offset and length, and mask 14 gives mode
     * 1, offset 0 and length 0.
     */
    public static void fileSyncStart$default(PenWifiAgent penWifiAgent, BleFile bleFile, int mode, int offset, int length, AgentCallback.OnResponseWifi onResponse, AgentCallback.OnResponseWifi onSync, int mask, Object marker) {
        if ((mask & 2) != 0) {
            mode = 1;
        }
        if ((mask & 4) != 0) {
            offset = 0;
        }
        if ((mask & 8) != 0) {
            length = 0;
        }
        penWifiAgent.fileSyncStart(bleFile, mode, offset, length, onResponse, onSync);
    }

    /**
     * By their declared types, onResponse gets the FileSyncStatusRsp reply and onSync gets each
     * FileSyncContentRsp packet. Both go to the agent along with the session id, mode, offset and
     * length.
     */
    public final void fileSyncStart(@NotNull BleFile bleFile, int mode, int offset, int length, @NotNull AgentCallback.OnResponseWifi<FileSyncStatusRsp> onResponse, @NotNull AgentCallback.OnResponseWifi<FileSyncContentRsp> onSync) {
        Intrinsics.checkParameterIsNotNull(bleFile, "bleFile");
        Intrinsics.checkParameterIsNotNull(onResponse, "onResponse");
        Intrinsics.checkParameterIsNotNull(onSync, "onSync");
        IWifiAgent iWifiAgent = this.agent;
        if (iWifiAgent != null) {
            iWifiAgent.fileSyncStart(bleFile.getSessionId(), mode, offset, length, onResponse, onSync);
        }
    }

    /**
     * Applies the same default rule as the other bridges: the 2 flag sets mode to 1.
     */
    public static void fileSyncStop$default(PenWifiAgent penWifiAgent, BleFile bleFile, int mode, AgentCallback.OnResponseWifi onResponse, int mask, Object marker) {
        if ((mask & 2) != 0) {
            mode = 1;
        }
        penWifiAgent.fileSyncStop(bleFile, mode, onResponse);
    }

    /**
     * Like fileDelete, this names the file to the agent only by its session id.
     */
    public final void fileSyncStop(@NotNull BleFile bleFile, int mode, @NotNull AgentCallback.OnResponseWifi<FileSyncStopRsp> onResponse) {
        Intrinsics.checkParameterIsNotNull(bleFile, "bleFile");
        Intrinsics.checkParameterIsNotNull(onResponse, "onResponse");
        IWifiAgent iWifiAgent = this.agent;
        if (iWifiAgent != null) {
            iWifiAgent.fileSyncStop(bleFile.getSessionId(), mode, onResponse);
        }
    }
}
