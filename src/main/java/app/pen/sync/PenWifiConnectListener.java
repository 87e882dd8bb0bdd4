package app.pen.sync;

/** Callbacks of the pen's WiFi link (PenWifiConnectManager). */
public interface PenWifiConnectListener {
    void clientConnected();

    void clientDisconnect();

    void wifiConnectFail();

    void wifiStatusChange();

    void wifiConnected();

    void wifiDisconnected();

    void onWifiConnectLoss();

    void onWifiOpenResult(boolean result);
}
