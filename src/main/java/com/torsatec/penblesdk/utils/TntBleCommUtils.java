/*
 * Byte-level helpers for building and parsing packets. Native calls from tnt_ble_utils pack and
 * read integers of a given bit width and compute a file CRC. Pure Java code writes little-endian
 * bytes, reads unsigned little-endian values and formats bytes as hex. Most of the read aliases
 * reduce to readUInt8, readUInt16 or readUInt32.
 */
package com.torsatec.penblesdk.utils;

import androidx.annotation.NonNull;

public class TntBleCommUtils {

    static {
        System.loadLibrary("tnt_ble_utils");
    }

    public static TntBleCommUtils instance = null;

    @NonNull
    public static TntBleCommUtils getInstance() {
        if(instance == null){
            synchronized(TntBleCommUtils.class){
                if(instance == null){
                    instance = new TntBleCommUtils();
                }
            }
        }
        return instance;
    }

    public native int tntGetFileCrc(String path, int initCrc);

    /**
     * size is a bit width, since the wrappers below pass 8, 16, 24, 32 and 64.
     */
    public native int packInt(int size, byte[] dest, int index, long source);

    public native long readInt(int size, byte[] source, int index);

    public int packInt8(byte[] dest, int index, long source) {
        return packInt(8, dest, index, source);
    }

    public int packInt16(byte[] dest, int index, long source) {
        return packInt(16, dest, index, source);
    }

    public int packInt24(byte[] dest, int index, long source) {
        return packInt(24, dest, index, source);
    }

    public int packInt32(byte[] dest, int index, long source) {
        return packInt(32, dest, index, source);
    }

    public int readInt8(byte[] source, int index) {
        // The long result is narrowed to int here; widths of 24 bits and more return long.
        return (int) readInt(8, source, index);
    }

    public int readInt16(byte[] source, int index) {
        return (int) readInt(16, source, index);
    }

    public long readInt24(byte[] source, int index) {
        return readInt(24, source, index);
    }

    public long readInt32(byte[] source, int index) {
        return readInt(32, source, index);
    }

    public long readInt64(byte[] source, int index) {
        return readInt(64, source, index);
    }

    /**
     * 将long变成byte数组
     */
    public byte[] toBytes4(long num) {
        // Little-endian, so bytes[0] is the lowest byte: 0x12345678 gives {0x78, 0x56, 0x34,
        // 0x12}, and any bits above 32 are dropped.
        byte[] bytes = new byte[4];
        bytes[3] = (byte) ((num >> 24) & 0xff);
        bytes[2] = (byte) ((num >> 16) & 0xff);
        bytes[1] = (byte) ((num >> 8) & 0xff);
        bytes[0] = (byte) (num & 0xff);
        return bytes;
    }

    public byte[] toBytes1(int num) {
        byte[] bytes = toBytes4(num);
        byte[] retB = new byte[1];
        // Copying the first n little-endian bytes keeps the low-order n bytes: toBytes2(0x1234)
        // yields {0x34, 0x12}, and higher bytes are discarded.
        System.arraycopy(bytes, 0, retB, 0, retB.length);
        return retB;
    }

    public byte[] toBytes2(int num) {
        byte[] bytes = toBytes4(num);
        byte[] retB = new byte[2];
        System.arraycopy(bytes, 0, retB, 0, retB.length);
        return retB;
    }

    public byte[] toBytes3(int num) {
        byte[] bytes = toBytes4(num);
        byte[] retB = new byte[3];
        System.arraycopy(bytes, 0, retB, 0, retB.length);
        return retB;
    }

    /**
     * 字节数组变16进制字符串
     */
    public String toHexString(byte[] bArray) {
        // A null array yields null, not an empty string.
        if (bArray == null) {
            return null;
        }
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bArray.length * 2];
        for (int j = 0; j < bArray.length; j++) {
            // Masking turns the signed byte into 0-255, so the index after v >>> 4 stays in range:
            // byte -1 becomes 255 and prints as "FF".
            int v = bArray[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public byte[] intToBytes(int num) {
        // Returns only the lowest byte of num: 0x1234 gives {0x34}.
        return toBytes1(num);
    }

    public byte[] longToBytes(long num) {
        return toBytes4(num);
    }

    private static long readLE(byte[] b, int index, int n) {
        long v = 0;
        // Walks down from the last byte and shifts left each time, so the byte at index ends up
        // least significant: {0x34, 0x12} with n=2 gives 0x1234. The mask keeps results unsigned.
        // If index+n runs past the array, an ArrayIndexOutOfBoundsException is thrown.
        for (int i = n - 1; i >= 0; i--) {
            v = (v << 8) | (b[index + i] & 0xFF);
        }
        return v;
    }

    public int readUInt8(byte[] b, int index) {
        return (int) readLE(b, index, 1);
    }

    public int readUInt16(byte[] b, int index) {
        return (int) readLE(b, index, 2);
    }

    public long readUInt24(byte[] b, int index) {
        return readLE(b, index, 3);
    }

    public long readUInt32(byte[] b, int index) {
        // Returns long because an unsigned 32-bit value can reach 4294967295, which int cannot
        // hold.
        return readLE(b, index, 4);
    }

    public int read1ByteInt(byte[] b, int index) {
        return readUInt8(b, index);
    }

    public int read2ByteInt(byte[] b, int index) {
        return readUInt16(b, index);
    }

    public long read2ByteLong(byte[] b, int index) {
        return readUInt16(b, index);
    }

    public long read4ByteLong(byte[] b, int index) {
        return readUInt32(b, index);
    }

    /**
     * Unlike the native readInt(int, byte[], int), this reads one unsigned byte, while readUInt
     * reads two and readLong reads four.
     */
    public int readInt(byte[] b, int index) {
        return readUInt8(b, index);
    }

    public int readUInt(byte[] b, int index) {
        return readUInt16(b, index);
    }

    public long readLong(byte[] b, int index) {
        return readUInt32(b, index);
    }

    /**
     * Message and port types are one byte, and command types are two bytes read little-endian.
     */
    public int getMessageType(byte[] b, int index) {
        return readUInt8(b, index);
    }

    public int getCommandType(byte[] b, int index) {
        return readUInt16(b, index);
    }

    public int readPortType(byte[] b, int index) {
        return readUInt8(b, index);
    }

    public int readCommandType(byte[] b, int index) {
        return readUInt16(b, index);
    }

    public String bytesToHexString(byte[] bArray) {
        return toHexString(bArray);
    }
}
