package packet;

import base.FotaUidResolver;

/**
 * Command 0x0a. It adds no fields and keeps the inherited getPackBytes.
 */
public class OpenWiFiReq extends FotaUidResolver {
    @Override
    public int getBleCmdType() {
        return 0x0a;
    }
}
