package app.ota;

/** Byte helpers of the SDK; they live in OtaDataPacket. */
public class ByteUtil extends OtaDataPacket {
}
