package app.ota;

import com.torsatec.penblesdk.utils.TntBleCommUtils;

/** CRC of a firmware file, used as the OTA session uid (unsigned 32-bit). */
public class FileCrc {

    public static long fileCrc(String path) {
        // The mask keeps the low 32 bits unsigned, so a CRC of -1 becomes 4294967295.
        return TntBleCommUtils.getInstance().tntGetFileCrc(path, 0) & 0xFFFFFFFFL;
    }
}
