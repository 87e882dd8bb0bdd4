/*
 * Declares the callback that WebSocketOperation invokes with the raw bytes of an incoming message.
 */
package app.wifi;

public
interface MessageCallback {

    void onMessage(byte[] bytes);
}
