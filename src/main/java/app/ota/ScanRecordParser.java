/*
 * Turns an Android BLE scan result into the SDK's BleDevice by decoding the first
 * manufacturer-specific data entry as a chain of length-prefixed fields: product code, version,
 * MAC, then serial and status. Each field is read only if the array also holds the byte after it,
 * so a short record leaves later fields at their defaults. Any exception is logged, and the device
 * is still built from the name, address, RSSI and whatever was decoded.
 */
package app.ota;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.util.SparseArray;

import com.torsatec.penblesdk.entity.BleDevice;
import com.torsatec.penblesdk.utils.TntBleCommUtils;
import com.torsatec.penblesdk.utils.TntBleLog;

public class ScanRecordParser {

    public static BleDevice toBleDevice(ScanResult scanResult) {
        // Defaults for fields the advertisement does not supply: serial 0, empty MAC, product 0,
        // version prefix "V", version number 0 and status -1.
        int mSn = 0;
        String mBleMac = "";
        long mProduct = 0;
        String mSoftVer = "V";
        int mSysStatics = -1;
        int mSoftVerNum = 0;

        String deviceName = scanResult.getDevice().getName();
        String address = scanResult.getDevice().getAddress();
        int rssi = scanResult.getRssi();

        ScanRecord scanRecord = scanResult.getScanRecord();
        int companyID = 0;

        if (scanRecord != null) {
            try {
                SparseArray<byte[]> ds = scanRecord.getManufacturerSpecificData();
                if (ds != null && ds.size() > 0) {
                    // Only the first manufacturer entry is decoded; its key, the company ID, is
                    // passed to the device unchanged.
                    companyID = ds.keyAt(0);
                    byte[] deviceData = ds.get(companyID);
                    if (deviceData != null && deviceData.length > 0) {
                        TntBleLog.v("manufacturerSpecificData:", OtaDataPacket.bytesToHex(deviceData));
                        int i = 0;
                        // 0 自定义头的字长 elen
                        int elen = deviceData[i++];
                        if (deviceData.length > i + elen) {
                            mProduct = TntBleCommUtils.getInstance().readInt(8 * elen, deviceData, i);

                            i = i + elen;

                            // fw: one prefix character followed by a numeric version
                            int ver_len = deviceData[i++];
                            if (deviceData.length > i + 1) {
                                // The first version byte is a single prefix character, and ver_len
                                // counts it, so one is subtracted before the number is read.
                                mSoftVer = new String(deviceData, i, 1);
                                i += 1;
                                ver_len -= 1;

                                if (deviceData.length > i + ver_len) {
                                    mSoftVerNum = (int) TntBleCommUtils.getInstance().readInt(8 * ver_len, deviceData, i);
                                    i += ver_len;

                                    int mac_len = deviceData[i++];

                                    if (deviceData.length > i + mac_len) {
                                        byte[] mac_arr = new byte[mac_len];
                                        System.arraycopy(deviceData, i, mac_arr, 0, mac_len);

                                        // length byte and position of the trailing status value
                                        int statLen;
                                        int statPos;
                                        // These two product codes carry the MAC as text, kept only
                                        // if some byte is nonzero. An unsigned 16-bit serial
                                        // follows right after it, and the status sits in the last
                                        // byte, with the byte before it as a flag.
                                        if (mProduct == 0x385 || mProduct == 0x2c1) {
                                            for (int j = 0; j < mac_len; j++) {
                                                if (mac_arr[j] != 0) {
                                                    mBleMac = new String(mac_arr);
                                                    break;
                                                }
                                            }
                                            mSn = TntBleCommUtils.getInstance().readUInt16(deviceData, i + mac_len);
                                            statLen = 1;
                                            statPos = deviceData.length - 1;
                                        } else {
                                            // For other products, a MAC shorter than 10 bytes is
                                            // raw bytes shown as uppercase hex, so 6 bytes become
                                            // 12 characters. A longer one is text and is followed
                                            // by its own status length byte.
                                            if (mac_len < 10) {
                                                mBleMac = OtaDataPacket.bytesToHex(mac_arr);
                                                mSn = TntBleCommUtils.getInstance().readUInt16(deviceData, i + mac_len);
                                                statLen = 1;
                                                statPos = deviceData.length - 1;
                                            } else {
                                                for (int j = 0; j < mac_len; j++) {
                                                    if (mac_arr[j] != 0) {
                                                        mBleMac = new String(mac_arr);
                                                        break;
                                                    }
                                                }
                                                // Here statPos - 1 is this length byte itself, so
                                                // the flag check below passes only when the status
                                                // length is 1.
                                                statLen = deviceData[i + mac_len];
                                                statPos = i + mac_len + 1;
                                            }
                                        }
                                        // Status is taken only if it lies inside the array and the
                                        // byte before it equals 1; otherwise mSysStatics stays -1.
                                        // In the fixed-tail branches the length test always holds,
                                        // because statLen + statPos equals the array length.
                                        if (deviceData.length >= statLen + statPos
                                                && TntBleCommUtils.getInstance().readUInt8(deviceData, statPos - 1) == 1) {
                                            mSysStatics = TntBleCommUtils.getInstance().readUInt8(deviceData, statPos);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                TntBleLog.d("PkgUtils", "convertManufacturerSpecificData2BleDevice:" + e.getMessage());
            }
        }

        BleDevice bleDevice = new BleDevice(
                deviceName,
                address,
                rssi,
                companyID,
                mProduct,
                mSoftVer,
                mSoftVerNum,
                mBleMac.replaceAll("[^a-zA-Z0-9_-\\u2E80-\\u9FFF]", ""),
                mSysStatics,
                mSn
        );
        return bleDevice;
    }

    public static int readHeaderInt(byte[] data) {
        // Returns the unsigned 16-bit value at byte offset 4.
        return TntBleCommUtils.getInstance().readUInt16(data, 4);
    }

    public static byte[] trimTrailingZeros(byte[] bytes) {
        if (bytes.length < 2) {
            return bytes;
        }
        int firstNonZero;
        // Walks back over a run of zero bytes. For example, {1, 2, 3, 0, 0} stops at index 3, and
        // the copy keeps the first 3 bytes, {1, 2, 3}.
        for (firstNonZero = bytes.length - 1; firstNonZero > 1; --firstNonZero) {
            if ((bytes[firstNonZero] != 0) || (bytes[firstNonZero] != bytes[firstNonZero - 1])) {
                break;
            }
        }
        // If the scan reaches index 1, as with all zeros, the result is an empty array.
        if (firstNonZero <= 1) {
            firstNonZero = 0;
        }

        byte[] newByte = new byte[firstNonZero];
        if (firstNonZero != 0) {
            System.arraycopy(bytes, 0, newByte, 0, firstNonZero);
        }

        return newByte;
    }
}
