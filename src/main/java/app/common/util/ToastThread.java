package app.common.util;

import android.content.Context;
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
        // Toast needs a Looper on the calling thread. loop() then blocks, so run does not return
        // unless the looper is quit.
        Looper.prepare();
        ToastUtils.showShort(context, message);
        Looper.loop();
    }

}
