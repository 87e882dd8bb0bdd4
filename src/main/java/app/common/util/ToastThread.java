package app.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ToastThread extends Thread {

    public final Context context;
    public final String message;

    public ToastThread(Context context, String message) {
        super();
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        super.run();
        // The toast is shown on the main thread, whose looper serves it until it hides; this
        // thread ends at once.
        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showShort(context, message));
    }

}
