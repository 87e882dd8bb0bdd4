package packet;

import base.FotaUidResolver;

/**
 * Command 0x02. It adds no fields and keeps the inherited getPackBytes.
 */
public class GetSsnReq extends FotaUidResolver {
    @Override
    public int getBleCmdType() {
        return 0x02;
    }
}
