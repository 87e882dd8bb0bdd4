package packet;

import base.FotaUidResolver;

public class ClearRecordFileReq extends FotaUidResolver {
    /**
     * Only the command type is set here. The base class builds the bytes.
     */
    @Override
    public int getBleCmdType() {
        return 0x68;
    }
}
