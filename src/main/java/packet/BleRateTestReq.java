package packet;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

public class BleRateTestReq extends FotaUidResolver {
    public int type;

    public BleRateTestReq(int type) {
        this.type = type;
    }

    @Override
    public int getBleCmdType() {
        return 0x65;
    }

    @Override
    public byte[] getPackBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        // The body is the head followed by type as an int.
        return concat(getHeadBytes(), u.intToBytes(type));
    }
}
