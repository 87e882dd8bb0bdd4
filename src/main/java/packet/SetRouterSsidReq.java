package packet;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

public class SetRouterSsidReq extends FotaUidResolver {
    public String ssid;
    public String psk;

    public SetRouterSsidReq(String ssid, String psk) {
        this.ssid = ssid;
        this.psk = psk;
    }

    @Override
    public int getBleCmdType() {
        return 0x0e;
    }

    @Override
    public byte[] getPackBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        // ssid and psk go through fixedBytes with sizes 33 and 64, unlike the lenBytes strings of
        // the handshake.
        return concat(getHeadBytes(), fixedBytes(ssid, 33), fixedBytes(psk, 64));
    }
}
