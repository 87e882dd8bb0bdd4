/*
 * Accepts a file name exactly when LogUtils.isLogFileName does; the directory is ignored.
 */
package app.common.util;

import java.io.File;
import java.io.FilenameFilter;

public class LogFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        if (!LogUtils.isLogFileName(name))
            return false;
        return true;
    }
}
