package packet;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

/**
 * Command 0x15. Its only body after the head is sessionId, through longToBytes.
 */
public class RecordPauseReq extends FotaUidResolver {
    public long sessionId;

    public RecordPauseReq(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int getBleCmdType() {
        return 0x15;
    }

    @Override
    public byte[] getPackBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        return concat(getHeadBytes(), u.longToBytes(sessionId));
    }
}
