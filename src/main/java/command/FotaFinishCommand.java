package command;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

public class FotaFinishCommand extends FotaUidResolver {
    public long uid;
    public int status;

    public FotaFinishCommand(long uid, int status) {
        this.uid = uid;
        this.status = status;
    }

    @Override
    public int getBleCmdType() {
        return 0x33;
    }

    @Override
    public byte[] getPackBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        // The body is fixed as head, then uid as a long, then status as an int.
        return concat(getHeadBytes(), u.longToBytes(uid), u.intToBytes(status));
    }
}
