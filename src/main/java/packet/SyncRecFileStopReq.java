package packet;

import base.FotaUidResolver;

/**
 * Command 0x1e. It adds no fields and keeps the inherited getPackBytes.
 */
public class SyncRecFileStopReq extends FotaUidResolver {
    @Override
    public int getBleCmdType() {
        return 0x1e;
    }
}
