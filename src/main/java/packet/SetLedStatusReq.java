package packet;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

public class SetLedStatusReq extends FotaUidResolver {
    public boolean ledOn;

    public SetLedStatusReq(boolean ledOn) {
        this.ledOn = ledOn;
    }

    @Override
    public int getBleCmdType() {
        return 0x22;
    }

    @Override
    public byte[] getPackBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        // The flag is sent inverted: ledOn true goes out as 0, false as 1.
        return concat(getHeadBytes(), u.intToBytes(ledOn ? 0 : 1));
    }
}
