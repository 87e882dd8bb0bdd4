/*
 * Declares a single-method callback that receives a raw byte array.
 */
package app.ble.agent;

public interface DataCallback {
    void onBytes( byte[] bytes);
}
