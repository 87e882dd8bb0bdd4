/*
 * Parses the device serial-number reply (confirm type 0x02): zero-terminated text of up to 56
 * bytes at offsets 3–58, optionally followed by a version name built from bytes 59–61.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.Locale;

/**
 * 字节数：3+56+3
 */
public class GetSsnRsp extends BaseRspPkgBean {

    public final String ssn;
    public String versionName;

    public GetSsnRsp(byte[] data) throws Exception {
        super(data);
        int splitIndex = 3;
        //遍历取ssn名称
        for (int i = 3; i < 59; i++) {
            if (data[i] == 0) {
                //遇到数组末尾取得字符串
                splitIndex = i;
                break;
            }
        }

        // A splitIndex still at 3 is treated as no zero found, so the full 56 bytes are taken.
        if (splitIndex == 3) {
            splitIndex = 59;
        }
        ssn = new String(data, 3, splitIndex - 3);
        if (data.length > 59) {
            // 版本名：一个字符 + 四位数字
            versionName = new String(data, 59, 1);
            // For example, character 'V' at 59 and value 12 at 60 give "V0012". Packets of 59
            // bytes or fewer leave versionName null.
            versionName += String.format(Locale.getDefault(), "%04d", TntBleCommUtils.getInstance().read2ByteLong(data, 60));
        }
    }

    public String getSsn() {
        return ssn;
    }

    public String getVersionName() {
        return versionName;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format("GetSsnRsp{" +
                "ssn='%s'" +
                ", versionName='%s'}", ssn, versionName);
    }

    @Override
    public int getBleConfirmType() {
        return 0x02;
    }
}
