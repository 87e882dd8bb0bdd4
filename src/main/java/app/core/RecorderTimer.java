/*
 * Tracks elapsed recording time as a stored total plus the current run. startTimer records
 * startTime and schedules a TimerTickTask with the listener. stopTimer adds the current run to
 * accumulatedTime and drops the Timer, and reset clears both times. getTotalRecordTime uses a null
 * timer to mean the timer is stopped. One shared instance is created lazily through getInstance or
 * Companion.getInstance.
 */
package app.core;

import java.util.Timer;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Description：录音计时器
 */
public final class RecorderTimer {

    /**
     * 开始时间
     */
    public long startTime;
    /**
     * 已经计时的时间
     */
    public long accumulatedTime;
    /**
     * 计时器
     */
    public Timer timer;
    public RecorderTimerListener listener;

    public interface RecorderTimerListener {
        void onTick(long time);
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static RecorderTimer instance;

    public static final RecorderTimer getInstance() {
        // Lazy creation without a lock; the Companion version holds a lock on the Companion object
        // around the same call.
        return instance != null ? instance : (instance = new RecorderTimer());
    }

    public final long getStartTime() {
        // Reads and writes accumulatedTime, the total of finished runs, not the startTime field.
        return accumulatedTime;
    }

    public final void setStartTime(long startTime) {
        accumulatedTime = startTime;
    }

    public final long getTotalRecordTime() {
        // Example: with 5000 ms stored, a start at 10000 and now 12500, this gives 7500; once
        // stopped it gives 5000.
        return timer != null ? System.currentTimeMillis() - startTime + accumulatedTime : accumulatedTime;
    }

    /**
     * 停止计时器
     */
    public final void stopTimer() {
        // Only a running timer adds its time; a second stop, or one after reset, adds nothing.
        if (timer != null) {
            accumulatedTime += System.currentTimeMillis() - startTime;
            timer.cancel();
        }
        this.timer = null;
    }

    /**
     * 重置计时器
     */
    public final void reset() {
        accumulatedTime = 0;
        startTime = 0;
    }

    /**
     * 开始计时
     */
    public final void startTimer(RecorderTimerListener listener) {
        this.startTime = System.currentTimeMillis();
        timer = new Timer();
        if (timer != null) {
            // A delay of 0 runs the first task at once, then about every 1000 ms with fixed delay.
            timer.schedule(new TimerTickTask(this, listener), 0, 1000);
        }
    }

    public RecorderTimer() {

    }

    public RecorderTimer(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        public final RecorderTimer getInstance() {
            synchronized (this) {
                // RecorderTimer.getInstance creates the instance itself when it is absent, so this
                // check sees a non-null value.
                if (RecorderTimer.getInstance() == null) {
                    setInstance(new RecorderTimer());
                }
                return RecorderTimer.getInstance();
            }
        }

        private final void setInstance(RecorderTimer recorderTimer) {
            RecorderTimer.instance = recorderTimer;
        }

        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
