package packet;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

/**
 * Command 0x0b. Its only body after the head is startTime, through longToBytes.
 */
public class SyncEyeDataReq extends FotaUidResolver {
    public long startTime;

    public SyncEyeDataReq(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public int getBleCmdType() {
        return 0x0b;
    }

    @Override
    public byte[] getPackBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        return concat(getHeadBytes(), u.longToBytes(startTime));
    }
}
