/*
 * Streams an HTTP response body into destDir/destFileName, creating the directory and its parents
 * when absent and overwriting any existing file. Read or write errors are rethrown as
 * RuntimeException, which in generateWord's chain reaches ErrorConsumer through doOnError.
 */
package app.core;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import common.util.Logger;
import okhttp3.ResponseBody;

/**
 * 响应文件保存器
 */
public class ResponseFileSaver {

    /**
     * 保存响应体至指定文件
     * @param responseBody 响应体
     * @param destDir 保存的目标文件目录
     * @param destFileName 保存的目标文件名
     */
    public static void saveResponseToFile(ResponseBody responseBody, String destDir, String destFileName) {
        InputStream is = null;
        OutputStream os = null;
        try {
            byte[] buffer = new byte[2048];
            int len;
            is = responseBody.byteStream();
            File destFileDir = new File(destDir);
            if (!destFileDir.exists()) {
                destFileDir.mkdirs();
            }
            File destFile = new File(destFileDir, destFileName);
            os = new FileOutputStream(destFile);
            // Copies 2048 bytes at a time until read returns -1 at the end of the body.
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                // Close failures are only logged, so the method still returns normally after a
                // full write.
                if (is != null) is.close();
                if (os != null) os.close();
            } catch (IOException e) {
                Logger.log("saveFile", e.getMessage());
            }
        }
    }
}
