package packet;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

public class HandShakeReq extends FotaUidResolver {
    public int protocolVersion;
    public int step;
    public String bindToken;
    public int portVersion;

    public HandShakeReq(int protocolVersion, int step, String bindToken, int portVersion) {
        this.protocolVersion = protocolVersion;
        this.step = step;
        this.bindToken = bindToken;
        this.portVersion = portVersion;
    }

    @Override
    public int getBleCmdType() {
        return 0x01;
    }

    @Override
    public byte[] getPackBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        // The wire order differs from the constructor order: portVersion comes before bindToken
        // and uses toBytes2 rather than intToBytes.
        return concat(getHeadBytes(), u.intToBytes(protocolVersion), u.intToBytes(step), u.toBytes2(portVersion), lenBytes(bindToken));
    }
}
