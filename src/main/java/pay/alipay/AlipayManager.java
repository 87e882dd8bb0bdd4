/*
 * Starts Alipay payments: pay stores the callback and runs an AlipayRunnable on a new thread,
 * which calls the SDK and sends the raw result to mainHandler, a PayHandler on the main looper.
 * The static getters give these helper classes the activity, handler and callback. A sandbox flag
 * read from a string resource at construction switches the SDK to its sandbox environment.
 */
package pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.velvalia.mtlangselector.R;

import com.alipay.sdk.app.EnvUtils;

import java.lang.ref.WeakReference;

public class AlipayManager {
    public final static int STATE_PENDING = 1;
    public final static int STATE_PROCESSING = 2;
    public final static int STATE_DONE = 3;

    public final static int STATE_FAILED = 4;

    public final static int STATE_CANCELLED = 6;

    public final static int STATE_RETRY = 7;

    public static AlipayManager instance;

    public boolean sandbox = false;

    public Activity activity;

    public Handler mainHandler;

    public AlipayCallback callback;

    public AlipayManager(Activity activity) {
        // Binding the handler to the main looper means results sent from the payment thread are
        // handled on the UI thread.
        mainHandler = new PayHandler(this, Looper.getMainLooper());
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        this.activity = activityWeakReference.get();
        // Boolean.parseBoolean turns sandbox on only for the text "true", in any letter case.
        sandbox = Boolean.parseBoolean(this.activity.getString(R.string.alipay_is_shaxiang));
        if(sandbox) EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
    }

    public static Activity getActivity(AlipayManager manager){
        return manager.activity;
    }

    public static Handler getHandler(AlipayManager manager){
        return manager.mainHandler;
    }

    public static AlipayCallback getCallback(AlipayManager manager){
        return manager.callback;
    }

    /**
     * Double-checked creation keeps the first manager; later calls ignore their activity and
     * return that instance.
     */
    public static AlipayManager getInstance(Activity activity) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        if (instance == null) {
            synchronized (AlipayManager.class) {
                if (instance == null) {
                    instance = new AlipayManager(activityWeakReference.get());
                }
            }
        }
        return instance;
    }

    public void pay(String orderInfo, AlipayCallback callback){
        // Each call replaces the stored callback, so only the latest caller's callback is kept.
        this.callback = callback;
        Runnable payRunnable = new AlipayRunnable(this, orderInfo);
        // payV2 blocks until the payment ends, so it runs on a separate thread.
        Thread thread = new Thread(payRunnable);
        thread.start();
    }

    public interface AlipayCallback {
        void onSuccess(String result);

        void onFailure(int state, String msg, String result);

        void onError(String message);
    }
}
