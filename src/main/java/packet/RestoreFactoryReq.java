package packet;

import base.FotaUidResolver;

/**
 * Command 0x66. It adds no fields and keeps the inherited getPackBytes.
 */
public class RestoreFactoryReq extends FotaUidResolver {
    @Override
    public int getBleCmdType() {
        return 0x66;
    }
}
