/*
 * Animator callback that copies each animated value into a CircleProgress as its percent, derives
 * the value from it, and requests a redraw.
 */
package app.ui.devices;

import android.animation.ValueAnimator;

import com.velvalia.recorder_pen.ui.device_management.CircleProgress;

/**
 * 圆形进度条更新监听器
 */
public class CircleProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircleProgress progress;

    public CircleProgressUpdateListener(CircleProgress circleProgress) {
        progress = circleProgress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a Float-valued animator, such as one made with ofFloat; an Integer value
        // throws ClassCastException.
        float progressPercent = (float) animation.getAnimatedValue();
        CircleProgress.setPercent(progress, progressPercent);//设置进度(百分比)
        // The value is the percent read back times the max. For example, 0.5 × 100 = 50.
        CircleProgress.setValue(progress, CircleProgress.getPercent(progress) * CircleProgress.getMaxValue(progress));
        progress.invalidate();
    }
}
