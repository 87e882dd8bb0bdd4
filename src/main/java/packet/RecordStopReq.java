package packet;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

/**
 * Command 0x17. Its only body after the head is recOption, through intToBytes.
 */
public class RecordStopReq extends FotaUidResolver {
    public int recOption;

    public RecordStopReq(int recOption) {
        this.recOption = recOption;
    }

    @Override
    public int getBleCmdType() {
        return 0x17;
    }

    @Override
    public byte[] getPackBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        return concat(getHeadBytes(), u.intToBytes(recOption));
    }
}
