/*
 * Reports whether external storage is currently mounted; any other state returns false.
 */
package app.common.util;

import android.os.Environment;

public class SdCardUtils {

    /**
     * @return 判断sdcard是否可用
     */
    public static boolean isExternalStorageMounted() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
}
