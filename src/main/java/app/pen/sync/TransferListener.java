/*
 * Receives transfer start, stop and fault events, client and Wi-Fi connection changes, and state
 * changes.
 */
package app.pen.sync;

public interface TransferListener {

	void onStart();

	void onStop();

	void onFault();

	void clientConnected();

	void clientDisconnect();

	void wifiConnected();

	void wifiDisconnected();

	void onStateChanged(boolean started);
}
