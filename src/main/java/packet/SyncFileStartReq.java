package packet;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

public class SyncFileStartReq extends FotaUidResolver {
    public long sessionId;
    public long offset;
    public long samples;

    public SyncFileStartReq(long sessionId, long offset, long samples) {
        this.sessionId = sessionId;
        this.offset = offset;
        this.samples = samples;
    }

    @Override
    public int getBleCmdType() {
        return 0x1c;
    }

    @Override
    public byte[] getPackBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        // sessionId, offset and samples each go through longToBytes, in this order after the head.
        // The command is 0x1c.
        return concat(getHeadBytes(), u.longToBytes(sessionId), u.longToBytes(offset), u.longToBytes(samples));
    }
}
