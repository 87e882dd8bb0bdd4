package packet;

import base.FotaUidResolver;

/**
 * Command 0x21. It adds no fields and keeps the inherited getPackBytes.
 */
public class GetLedStatusReq extends FotaUidResolver {
    @Override
    public int getBleCmdType() {
        return 0x21;
    }
}
