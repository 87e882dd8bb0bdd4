package packet;

import com.torsatec.penblesdk.Constants.CommonSettings.ActionType;
import com.torsatec.penblesdk.Constants.CommonSettings.SettingType;
import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

/** Body: [u8 action][u16 setting type][u32 value] (DEGREE: [s16 left][s16 right]), as in CommonSettingsRsp. */
public class CommonSettingsReq extends FotaUidResolver {
    public ActionType actionType;
    public int settingType;
    public long value1;
    public long value2;

    public CommonSettingsReq(ActionType actionType, int settingType, long value1, long value2) {
        this.actionType = actionType;
        this.settingType = settingType;
        this.value1 = value1;
        this.value2 = value2;
    }

    @Override
    public int getBleCmdType() {
        return 0x08;
    }

    @Override
    public byte[] getPackBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        // DEGREE packs value1 and value2 as two 2-byte values, cast to int first. Every other type
        // sends value1 alone and ignores value2.
        byte[] value = settingType == SettingType.DEGREE.getCode()
                ? concat(u.toBytes2((int) value1), u.toBytes2((int) value2)) : u.longToBytes(value1);
        // The order is fixed: head, action code, 2-byte setting type, then the value bytes.
        return concat(getHeadBytes(), u.intToBytes(actionType.getCode()), u.toBytes2(settingType), value);
    }
}
