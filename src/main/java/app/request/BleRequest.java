package app.request;

import java.util.UUID;

import app.ble.agent.DataCallback;
import app.ble.agent.ResponseCallback;

/**
 * One queued GATT operation: its target, data, callbacks and a 5 s timeout.
 */
public class BleRequest {
    public enum RequestType { CharacteristicWrite, CharacteristicRead, DescriptorWrite, DescriptorRead }

    /**
     * Counted from setTime, not from construction.
     */
    private static final long TIMEOUT_MS = 5000L;
    private final RequestType type;
    private final int[] codes;
    private final UUID serviceUuid;
    private final UUID characteristicUuid;
    private final byte[] data;
    private final boolean enable;
    private final ResponseCallback callback;
    private final DataCallback dataCallback;
    /**
     * Stays 0 until setTime, and with 0 isTimeout is already true, so setTime must be called when
     * the request is sent.
     */
    private long time;

    public BleRequest(RequestType type, UUID serviceUuid, UUID characteristicUuid, boolean enable, ResponseCallback callback, byte[] data) {
        // No codes and no data callback.
        this(type, new int[0], serviceUuid, characteristicUuid, data, enable, callback, null);
    }

    public BleRequest(RequestType type, int[] codes, UUID serviceUuid, UUID characteristicUuid, byte[] data, ResponseCallback callback, DataCallback dataCallback) {
        // enable is always false for requests built this way.
        this(type, codes, serviceUuid, characteristicUuid, data, false, callback, dataCallback);
    }

    private BleRequest(RequestType type, int[] codes, UUID serviceUuid, UUID characteristicUuid, byte[] data, boolean enable, ResponseCallback callback, DataCallback dataCallback) {
        this.type = type;
        this.codes = codes;
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
        this.data = data;
        this.enable = enable;
        this.callback = callback;
        this.dataCallback = dataCallback;
    }

    public RequestType getType() { return type; }
    /**
     * Arrays are handed out as stored, not copied.
     */
    public int[] getCodes() { return codes; }
    public UUID getServiceUuid() { return serviceUuid; }
    public UUID getCharacteristicUuid() { return characteristicUuid; }
    public byte[] getData() { return data; }
    public boolean isEnable() { return enable; }
    public ResponseCallback getCallback() { return callback; }
    public DataCallback getDataCallback() { return dataCallback; }
    public void setTime(long time) { this.time = time; }
    // BleOperation drops the current request itself once answered, so a request never finishes on its own.
    public boolean isFinished() { return false; }
    public boolean isTimeout() { return System.currentTimeMillis() - time > TIMEOUT_MS; }
}
