/*
 * Parses a settings reply (confirm type 0x08): a 2-byte setting type at offset 3 and a 4-byte
 * value at 5. For the DEGREE type the same value bytes are also read as two signed 16-bit degrees.
 */
package com.torsatec.penblesdk.entity.bean.blepkg.response;

import androidx.annotation.NonNull;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.utils.TntBleCommUtils;

public class CommonSettingsRsp extends BaseRspPkgBean {
    public final int type;
    public final long value;
    public int leftDegree;
    public int rightDegree;

    public CommonSettingsRsp(byte[] data) throws Exception {
        super(data);
        this.type = TntBleCommUtils.getInstance().read2ByteInt(data, 3);
        this.value = TntBleCommUtils.getInstance().read4ByteLong(data, 5);

        if (type == Constants.CommonSettings.SettingType.DEGREE.getCode()) {
            // leftDegree uses bytes 5–6 and rightDegree uses bytes 7–8, and both overlap value;
            // other types leave both at 0.
            leftDegree = readShort(data, 5);
            rightDegree = readShort(data, 7);
        }
    }

    private short readShort(byte[] data, int off) {
        // The value is little-endian and signed: the high byte is sign-extended and the low byte
        // masked. For example, bytes 0x38, 0xFF give 0xFF38 = -200, and bytes 0x2C, 0x01 give 300.
        short ret = (short) ((data[off + 1] << 8) | ((data[off] & 0x000000ff)));
        return ret;
    }

    public int getType() {
        return type;
    }

    public long getValue() {
        return value;
    }

    public int getLeftDegree() {
        return leftDegree;
    }

    public int getRightDegree() {
        return rightDegree;
    }

    @NonNull
    @Override
    public String toString() {
        return "CommonSettingsRsp{" +
                "type=" + type +
                ", value=" + value +
                ", leftDegree=" + leftDegree +
                ", rightDegree=" + rightDegree +
                '}';
    }

    @Override
    public int getBleConfirmType() {
        return 0x08;
    }
}
