/*
 * Helpers for posting work to the Android main thread and for running one task on a fresh, named
 * single-thread pool.
 */
package app.ota;

import android.os.Handler;
import android.os.Looper;

import com.torsatec.penblesdk.utils.TntBleLog;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtil {
    public static String logTag = "ThreadUtil";

    public static void runOnMainThread(final Runnable runnable) {
        // Queues the runnable on the main Looper's thread; the caller returns at once.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    public static void runOnNewThread(final Runnable runnable, String tag) {
        ThreadPoolExecutor threadPool = createThreadPool(tag);

        threadPool.execute(runnable);
        // shutdown lets the task finish and then lets the pool's thread end, so each call uses a
        // throwaway pool.
        threadPool.shutdown();
    }

    /**
     * Single-thread pool whose queue holds one task; further tasks are rejected.
     */
    public static ThreadPoolExecutor createThreadPool(String tag) {
        TntBleLog.v(logTag, tag);
        // Thread names take the form tnt-<tag>-<creation millis>-0.
        ThreadFactory namedThreadFactory = new ThreadFactoryBuilder()
                .setNameFormat("tnt-" + tag + "-" + System.currentTimeMillis() + "-%d").build();

        // With one running task and one queued, a third submission throws
        // RejectedExecutionException.
        return new ThreadPoolExecutor(1, 1, 0L,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(1),
                namedThreadFactory, new ThreadPoolExecutor.AbortPolicy());

    }
}
