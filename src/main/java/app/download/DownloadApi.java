package app.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a file from one host into the callback's dirPath/fileName on a background thread. */
public final class DownloadApi {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String host;
    private final Handler main = new Handler(Looper.getMainLooper());

    private DownloadApi(String host) {
        this.host = host;
    }

    public static DownloadApi getInstance(String host) {
        // Each call makes a new instance. Only the OkHttpClient and its connection pool are
        // shared.
        return new DownloadApi(host);
    }

    public void download(String path, DownloadCallback<ResponseBody> callback) {
        new Thread(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(host + path).build()).execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body goes to onFailure as an IOException.
                if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                File file = new File(callback.dirPath, callback.fileName);
                // total is -1 when the server sends no length, and onProgress receives it as is.
                long total = body.contentLength(), done = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        final long progress = done += n;
                        // There is one post for each read, and each read is at most 8 KB.
                        main.post(() -> callback.onProgress(progress, total));
                    }
                }
                // The order is onSuccess, onStart, onFinish. By the time these run, the response
                // and its body are already closed.
                main.post(() -> { callback.onSuccess(body); callback.onStart(); callback.onFinish(); });
            } catch (Exception e) {
                // Any failure, including a file that cannot be opened, ends with onFailure and
                // then onFinish.
                main.post(() -> { callback.onFailure(e); callback.onFinish(); });
            }
        }, "download").start();
    }
}
