/*
 * Base for parsed device replies. The constructor throws "<ClassName> Mismatch" unless the two
 * bytes at offset 1 equal the subclass's getBleConfirmType().
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

public abstract class BaseRspPkgBean {

    public String className;

    public BaseRspPkgBean(byte[] data) throws Exception {
        this.className = getClass().getSimpleName();
        // The override runs before subclass fields are set, so it must not read them.
        if (TntBleCommUtils.getInstance().read2ByteInt(data, 1) != getBleConfirmType()) {
            throw new Exception(className + " Mismatch");
        }
    }

    public abstract int getBleConfirmType();
}
