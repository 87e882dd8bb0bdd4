package packet;

import base.FotaUidResolver;

public class BattStatusReq extends FotaUidResolver {
    /**
     * There is no getPackBytes override, so the base class packs this request.
     */
    @Override
    public int getBleCmdType() {
        return 0x09;
    }
}
