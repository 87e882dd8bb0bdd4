package packet;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

/**
 * Sends command 0x05 with keepBind as 1 or 0 after the head.
 */
public class DepairReq extends FotaUidResolver {
    public boolean keepBind;

    public DepairReq(boolean keepBind) {
        this.keepBind = keepBind;
    }

    @Override
    public int getBleCmdType() {
        return 0x05;
    }

    @Override
    public byte[] getPackBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        // keepBind true goes out as 1 and false as 0.
        return concat(getHeadBytes(), u.intToBytes(keepBind ? 1 : 0));
    }
}
