package command;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

public class FotaStartCommand extends FotaUidResolver {
    public long uid;
    public String versionName;
    public String deviceName;
    public long fileSize;
    public int crc;

    public FotaStartCommand(long uid, String versionName, String deviceName, long fileSize, int crc) {
        this.uid = uid;
        this.versionName = versionName;
        this.deviceName = deviceName;
        this.fileSize = fileSize;
        this.crc = crc;
    }

    @Override
    public int getBleCmdType() {
        return 0x32;
    }

    @Override
    public byte[] getPackBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        // The field order is fixed: uid, version, device name, size, crc. crc is widened to long,
        // so a negative int is sign-extended.
        return concat(getHeadBytes(), u.longToBytes(uid), lenBytes(versionName), lenBytes(deviceName), u.longToBytes(fileSize), u.longToBytes(crc));
    }
}
