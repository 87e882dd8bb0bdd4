package base;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import app.ota.OtaDataPacket;

/** Base of the BLE request packets: [u8 version][u16 LE command][body]. */
public abstract class FotaUidResolver {

    public int getVersion() {
        return 0x01;
    }

    public abstract int getBleCmdType();

    /**
     * Subclasses override this to append their body after the header. The base packet is the
     * header alone.
     */
    public byte[] getPackBytes() {
        return getHeadBytes();
    }

    /**
     * The header is the version byte followed by the two-byte command, in the layout the class
     * comment gives.
     */
    public byte[] getHeadBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        return concat(u.intToBytes(getVersion()), u.toBytes2(getBleCmdType()));
    }

    public static byte[] concat(byte[]... input) {
        return OtaDataPacket.concat(input);
    }

    /** [u8 length][UTF-8 bytes] */
    public static byte[] lenBytes(String s) {
        byte[] b = s == null ? new byte[0] : s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return concat(TntBleCommUtils.getInstance().intToBytes(b.length), b);
    }

    /** bytes zero-padded to a fixed size */
    public static byte[] fixedBytes(String s, int size) {
        byte[] b = new byte[size];
        byte[] d = s == null ? new byte[0] : s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        // Shorter text leaves zero bytes at the end. Text longer than size makes arraycopy throw
        // IndexOutOfBoundsException.
        System.arraycopy(d, 0, b, 0, d.length);
        return b;
    }

    public byte[] toBytes() {
        return getPackBytes();
    }
}
