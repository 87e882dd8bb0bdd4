/*
 * Builds a display string from the three unsigned bytes at offsets 3 to 5. Each byte is printed as
 * at least two decimal digits, separated by single spaces.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import java.util.Locale;

public class ResetPasswordRsp extends BaseRspPkgBean {

    public String defaultPassword = "";

    public ResetPasswordRsp(byte[] data) throws Exception {
        super(data);
        // For example, bytes 1, 23 and 4 give 01 23 04, with no trailing space after the last. A
        // value above 99 prints all its digits, so 123 stays 123 and the string width is not
        // fixed.
        defaultPassword += String.format(Locale.getDefault(), "%02d ", TntBleCommUtils.getInstance().readUInt8(data, 3));
        defaultPassword += String.format(Locale.getDefault(), "%02d ", TntBleCommUtils.getInstance().readUInt8(data, 4));
        defaultPassword += String.format(Locale.getDefault(), "%02d", TntBleCommUtils.getInstance().readUInt8(data, 5));
    }

    public String getDefaultPassword() {
        return defaultPassword;
    }

    @Override
    public int getBleConfirmType() {
        return 7;
    }

    @NonNull
    @Override
    public String toString() {
        return "ResetPasswordRsp{" +
                "defaultPassword=" + defaultPassword +
                '}';
    }
}
