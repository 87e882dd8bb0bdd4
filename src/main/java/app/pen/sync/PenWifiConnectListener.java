package app.pen.sync;

/** Callbacks of the pen's WiFi link (PenWifiConnectManager). */
public interface PenWifiConnectListener extends TransferListener {
    /**
     * Defaults route the TransferListener events to the WiFi callbacks, so implementers only write
     * the abstract methods.
     */
    default void onStart() { wifiConnectFail(); }

    default void onStop() { wifiStatusChange(); }

    default void onFault() { onWifiConnectLoss(); }

    default void onStateChanged(boolean started) { onWifiOpenResult(started); }

    void clientConnected();

    void clientDisconnect();

    void wifiConnectFail();

    void wifiStatusChange();

    void wifiConnected();

    void wifiDisconnected();

    void onWifiConnectLoss();

    void onWifiOpenResult(boolean result);
}
