package packet;

import base.FotaUidResolver;

/**
 * Command 0x0f. It adds no fields and keeps the inherited getPackBytes.
 */
public class GetRouterSsidReq extends FotaUidResolver {
    @Override
    public int getBleCmdType() {
        return 0x0f;
    }
}
