package packet;

import base.FotaUidResolver;

/**
 * Command 0x06. It adds no fields and keeps the inherited getPackBytes.
 */
public class StorageReq extends FotaUidResolver {
    @Override
    public int getBleCmdType() {
        return 0x06;
    }
}
