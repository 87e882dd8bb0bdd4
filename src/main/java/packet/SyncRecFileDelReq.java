package packet;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

/**
 * Command 0x1f. Its only body after the head is sessionId, through longToBytes.
 */
public class SyncRecFileDelReq extends FotaUidResolver {
    public long sessionId;

    public SyncRecFileDelReq(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int getBleCmdType() {
        return 0x1f;
    }

    @Override
    public byte[] getPackBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        return concat(getHeadBytes(), u.longToBytes(sessionId));
    }
}
