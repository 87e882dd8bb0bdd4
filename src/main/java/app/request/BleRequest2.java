package app.request;

import app.wifi.MessageCallback;

/**
 * A message request with a 5 s expiry.
 */
public class BleRequest2 {
    private static final long TIMEOUT_MS = 5000L;
    private final int[] codes;
    private final byte[] data;
    private final boolean async;
    private final MessageCallback callback;
    /**
     * Fixed at construction, so expiry counts from creation, not from sending.
     */
    private final long time = System.currentTimeMillis();

    public BleRequest2(int[] codes, byte[] data, boolean async, MessageCallback callback) {
        this.codes = codes;
        this.data = data;
        this.async = async;
        this.callback = callback;
    }

    public BleRequest2(byte[] data) {
        // Data only: no codes, not async, no callback.
        this(new int[0], data, false, null);
    }

    public int[] getCodes() { return codes; }
    public byte[] getData() { return data; }
    public MessageCallback getCallback() { return callback; }
    public boolean isAsync() { return async; }
    public boolean isExpired() { return System.currentTimeMillis() - time > TIMEOUT_MS; }
}
