package packet;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

/**
 * Command 0x1a. The body follows the head in this order: lastUpdateTime, diffTs, then filterMask
 * as 1 or 0.
 */
public class GetRecSessionsReq extends FotaUidResolver {
    public long lastUpdateTime;
    public long diffTs;
    public boolean filterMask;

    public GetRecSessionsReq(long lastUpdateTime, long diffTs, boolean filterMask) {
        this.lastUpdateTime = lastUpdateTime;
        this.diffTs = diffTs;
        this.filterMask = filterMask;
    }

    @Override
    public int getBleCmdType() {
        return 0x1a;
    }

    @Override
    public byte[] getPackBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        // The argument order is the wire layout, so reordering these shifts every later field.
        return concat(getHeadBytes(), u.longToBytes(lastUpdateTime), u.longToBytes(diffTs), u.intToBytes(filterMask ? 1 : 0));
    }
}
