package packet;

import base.FotaUidResolver;

/**
 * Command 0x07. It adds no fields and keeps the inherited getPackBytes.
 */
public class ResetPasswordReq extends FotaUidResolver {
    @Override
    public int getBleCmdType() {
        return 0x07;
    }
}
