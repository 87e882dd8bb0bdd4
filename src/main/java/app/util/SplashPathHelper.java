package app.util;

import java.io.File;

/**
 * 启动页图片路径：目录中已下载的图片，没有时为空串
 */
public final class SplashPathHelper {
    /**
     * listFiles gives null when dir is missing or is not a directory. The first entry is taken,
     * and its order is not fixed by File.listFiles.
     */
    public static String getSplashPath(String dir) {
        File[] files = new File(dir).listFiles();
        return files == null || files.length == 0 ? "" : files[0].getPath();
    }
}
