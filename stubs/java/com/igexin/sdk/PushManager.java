// Stand-in for the Getui push SDK: no push cloud is reached; a message given to transmit (the backend replacement's
// --push option does so) goes, once the app has called initialize, to the GTIntentService subclass in its manifest.
package com.igexin.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private final List<GTTransmitMessage> queue = new ArrayList<>();
    private Context context;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        this.context = context.getApplicationContext();
        Log.i("PushManager", "push stand-in: " + context.getPackageName() + " registered");
        deliver();
    }

    public synchronized void transmit(String taskId, String payload) {
        queue.add(new GTTransmitMessage(taskId, UUID.randomUUID().toString(), payload.getBytes(StandardCharsets.UTF_8)));
        if (context != null) deliver();
    }

    private void deliver() {
        try {
            for (ServiceInfo s : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services) {
                Class<?> c = Class.forName(s.name);
                if (!GTIntentService.class.isAssignableFrom(c)) continue;
                GTIntentService service = (GTIntentService) c.getDeclaredConstructor().newInstance();
                Context app = context;
                for (GTTransmitMessage m : queue) new Handler(Looper.getMainLooper()).post(() -> service.onReceiveMessageData(app, m));
                queue.clear();
            }
        } catch (Exception e) {
            Log.e("PushManager", "no message service", e);
        }
    }
}
