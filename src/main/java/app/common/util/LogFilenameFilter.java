/*
 * Passes directory listings through LogUtils.isLogFileName, ignoring the directory argument.
 */
package app.common.util;

import java.io.File;
import java.io.FilenameFilter;

public class LogFilenameFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return LogUtils.isLogFileName(name);
    }
}
