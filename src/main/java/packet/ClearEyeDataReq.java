package packet;

import base.FotaUidResolver;

public class ClearEyeDataReq extends FotaUidResolver {
    /**
     * Only the command type is set here. The base class builds the bytes.
     */
    @Override
    public int getBleCmdType() {
        return 0x0c;
    }
}
