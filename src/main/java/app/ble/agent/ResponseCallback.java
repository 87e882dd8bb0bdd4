/*
 * Declares a callback that receives a byte array together with an integer code.
 */
package app.ble.agent;

public interface ResponseCallback {

    void onData(byte[] bytes, int code);

}
