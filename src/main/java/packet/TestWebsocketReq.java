package packet;

import base.FotaUidResolver;

/**
 * Command 0x12. It adds no fields and keeps the inherited getPackBytes.
 */
public class TestWebsocketReq extends FotaUidResolver {
    @Override
    public int getBleCmdType() {
        return 0x12;
    }
}
