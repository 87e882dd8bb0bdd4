/*
 * Timer task that reports the recorder's total record time to the listener's onTick each time the
 * scheduling Timer runs it, on that Timer's thread.
 */
package app.core;

import java.util.TimerTask;

//计时器小任务

public final class TimerTickTask extends TimerTask {
    public final RecorderTimer recorder;
    public final RecorderTimer.RecorderTimerListener listener;

    public TimerTickTask(RecorderTimer recorder, RecorderTimer.RecorderTimerListener listener) {
        this.recorder = recorder;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onTick(recorder.getTotalRecordTime());
    }
}
