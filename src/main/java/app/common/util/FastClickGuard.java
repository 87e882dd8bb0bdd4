/*
 * Blocks repeated clicks with one shared timestamp: a call within the window after the last
 * accepted click returns true and leaves the timestamp alone.
 */
package app.common.util;

/**
 * <pre>
 *     防止短时间重复点击
 * </pre>
 */

public class FastClickGuard {

    public static long lastClickTime;

    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Example, with a click accepted at 0 ms: a call at 1500 ms returns true, and one at 2100
        // ms is accepted and becomes the new base.
        if (time - lastClickTime > 0 && time - lastClickTime < 2000) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }

    /**
     * 快速点击,以1s为阀值
     */
    public synchronized static boolean isRapidClick() {
        long time = System.currentTimeMillis();
        // Uses the same lastClickTime as isFastClick, so calls to either method move the other's
        // window.
        if (time - lastClickTime > 0 && time - lastClickTime < 1000) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }

}
