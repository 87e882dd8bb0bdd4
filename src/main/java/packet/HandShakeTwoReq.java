package packet;

/**
 * Keeps command 0x01 and appends authKey, then authSecret, after the full first-step packet.
 */
public class HandShakeTwoReq extends HandShakeReq {
    public String authKey;
    public String authSecret;

    public HandShakeTwoReq(int protocolVersion, int step, String bindToken, int portVersion, String authKey, String authSecret) {
        super(protocolVersion, step, bindToken, portVersion);
        this.authKey = authKey;
        this.authSecret = authSecret;
    }

    @Override
    public byte[] getPackBytes() {
        return concat(super.getPackBytes(), lenBytes(authKey), lenBytes(authSecret));
    }
}
