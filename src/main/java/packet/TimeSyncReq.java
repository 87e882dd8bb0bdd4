package packet;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.TimeZone;

import base.FotaUidResolver;

/** Body: [u32 UTC seconds][s8 zone hours][s8 zone minutes]. */
public class TimeSyncReq extends FotaUidResolver {

    @Override
    public int getBleCmdType() {
        return 0x04;
    }

    @Override
    public byte[] getPackBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        long now = System.currentTimeMillis();
        // getOffset(now) includes any daylight saving in effect now. For example, -3:30 gives -210
        // minutes, sent as -3 and -30 because Java division and remainder keep the sign.
        int zoneMin = TimeZone.getDefault().getOffset(now) / 60000;
        return concat(getHeadBytes(), u.longToBytes(now / 1000), u.intToBytes(zoneMin / 60), u.intToBytes(zoneMin % 60));
    }
}
