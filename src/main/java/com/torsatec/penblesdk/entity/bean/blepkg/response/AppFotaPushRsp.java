package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.Locale;

/**
 * APP请求设备升级请求的响应
 * 字节数：3+4+1
 */
public class AppFotaPushRsp extends BaseRspPkgBean {


    public final long uid;
    public final int status;
    public String versionName = "";

    public AppFotaPushRsp(byte[] data) throws Exception {
        super(data);
        this.uid = TntBleCommUtils.getInstance().read4ByteLong(data, 3);
        // 9-byte packets carry a two-byte status at 7; 8-byte packets and packets of 10 bytes
        // or more carry a one-byte status instead, so the meaning of byte 8 depends on length.
        if (data.length > 8 && data.length < 10) {
            this.status = TntBleCommUtils.getInstance().read2ByteInt(data, 7);
        } else {
            this.status = TntBleCommUtils.getInstance().read1ByteInt(data, 7);
            // 版本名：一个字符 + 四位数字
            if (data.length >= 12) {
                versionName = new String(data, 8, 1);
                versionName += String.format(Locale.getDefault(), "%04d", TntBleCommUtils.getInstance().read2ByteLong(data, 9));
            }
        }
    }

    public long getUid() {
        return this.uid;
    }

    public int getStatus() {
        return this.status;
    }

    public String getVersionName() {
        return versionName;
    }

    @Override
    @NonNull
    public String toString() {
        return "AppFotaPushRsp{" +
                "uid=" + uid +
                ", status=" + status +
                ", versionName='" + versionName + '\'' +
                '}';
    }

    @Override
    public int getBleConfirmType() {
        return 0x32;
    }
}
