// Stand-in for the device clock's SystemClock.sleep off the main thread: Robolectric's paused clock moves the whole device's
// time forward on every sleep, so a worker polling with sleep(100) raced the main looper's timers; here a worker thread
// really sleeps and device time is left alone (the main thread keeps Robolectric's behaviour). Used via @Config(shadows).
package stubs.host;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowPausedSystemClock;

@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class RealSleepClock extends ShadowPausedSystemClock {
    @Implementation protected static void sleep(long ms) {
        // An interrupt ends a worker's sleep early here; Android's SystemClock.sleep sleeps on in
        // full, then sets the flag again.
        if (Looper.myLooper() == Looper.getMainLooper()) ShadowPausedSystemClock.sleep(ms);
        else try { Thread.sleep(ms); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    @Implementation protected static long uptimeMillis() { return ShadowPausedSystemClock.uptimeMillis(); }

    @Implementation protected static long uptimeNanos() { return ShadowPausedSystemClock.uptimeNanos(); }

    @Implementation protected static long elapsedRealtime() { return ShadowPausedSystemClock.elapsedRealtime(); }

    @Implementation protected static long elapsedRealtimeNanos() { return ShadowPausedSystemClock.elapsedRealtimeNanos(); }

    @Implementation protected static boolean setCurrentTimeMillis(long ms) { return ShadowPausedSystemClock.setCurrentTimeMillis(ms); }

    @Implementation protected static long currentThreadTimeMillis() { return ShadowPausedSystemClock.currentThreadTimeMillis(); }

    @Implementation protected static long currentThreadTimeMicro() { return ShadowPausedSystemClock.currentThreadTimeMicro(); }

    @Implementation protected static long currentTimeMicro() { return ShadowPausedSystemClock.currentTimeMicro(); }

    @Implementation protected static long currentNetworkTimeMillis() { return ShadowPausedSystemClock.currentNetworkTimeMillis(); }

    @Resetter public static void reset() { ShadowPausedSystemClock.reset(); }
}
