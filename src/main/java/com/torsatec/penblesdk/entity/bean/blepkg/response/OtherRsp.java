/*
 * Holds any reply as the raw packet together with a caller-supplied confirm type.
 * getBleConfirmType returns whatever the constructor received instead of a fixed constant.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

public class OtherRsp extends BaseRspPkgBean{

    public byte[] data;
    public int confirmType;

    public OtherRsp(byte[] data, int confirmType) throws Exception {
        super(data);
        this.data = data;
        this.confirmType = confirmType;
    }

    @Override
    public int getBleConfirmType() {
        return confirmType;
    }

    public byte[] getData() {
        return data;
    }
}
