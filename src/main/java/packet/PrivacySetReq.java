package packet;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

/**
 * Command 0x67. listeningOff is sent after the head as 1 when true and 0 when false.
 */
public class PrivacySetReq extends FotaUidResolver {
    public boolean listeningOff;

    public PrivacySetReq(boolean listeningOff) {
        this.listeningOff = listeningOff;
    }

    @Override
    public int getBleCmdType() {
        return 0x67;
    }

    @Override
    public byte[] getPackBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        return concat(getHeadBytes(), u.intToBytes(listeningOff ? 1 : 0));
    }
}
