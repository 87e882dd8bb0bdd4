package packet;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

import base.FotaUidResolver;

public class RecordStartReq extends FotaUidResolver {
    public int recOption;
    public int scene;

    public RecordStartReq(int recOption, int scene) {
        this.recOption = recOption;
        this.scene = scene;
    }

    @Override
    public int getBleCmdType() {
        return 0x14;
    }

    @Override
    public byte[] getPackBytes() {
        TntBleCommUtils u = TntBleCommUtils.getInstance();
        // recOption comes before scene, and swapping them changes the wire layout. The command is
        // 0x14.
        return concat(getHeadBytes(), u.intToBytes(recOption), u.intToBytes(scene));
    }
}
