package packet;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

public class SyncStatFileReq extends FotaUidResolver {
    public int date;

    public SyncStatFileReq(int date) {
        this.date = date;
    }

    @Override
    public int getBleCmdType() {
        return 0x3d;
    }

    @Override
    public byte[] getPackBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        // date is an int but is widened and sent through longToBytes, like the session ids.
        return concat(getHeadBytes(), u.longToBytes(date));
    }
}
