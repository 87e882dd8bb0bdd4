package packet;

import base.FotaUidResolver;

/**
 * Command 0x03. It adds no fields and keeps the inherited getPackBytes.
 */
public class GetStateReq extends FotaUidResolver {
    @Override
    public int getBleCmdType() {
        return 0x03;
    }
}
