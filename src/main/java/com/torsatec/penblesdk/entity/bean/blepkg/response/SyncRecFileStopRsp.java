/*
 * Represents a recording-file stop reply that carries no parsed fields. Only its confirm type 30
 * and the packet passed to the base class distinguish it.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

public class SyncRecFileStopRsp extends BaseRspPkgBean {

    public SyncRecFileStopRsp(byte[] data) throws Exception {
        super(data);
    }

    @Override
    public int getBleConfirmType() {
        return 30;
    }

    @NonNull
    @Override
    public String toString() {
        return "SyncRecFileStopRsp{}";
    }
}
