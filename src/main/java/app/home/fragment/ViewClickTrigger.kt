/*
 * Throttles clicks for each view by keeping its last click time and minimum interval as view tags.
 * tryAcquireClick compares the current time with the stored time, then stores the current time.
 * setClickActionWithInterval stores an interval and installs a throttled listener, and
 * setClickAction installs a listener that runs on every click.
 */
package app.home.fragment

import android.view.View

private const val KEY_LAST_CLICK_TIME = 1123460103

private const val KEY_CLICK_INTERVAL = 1123461123

private const val DEFAULT_CLICK_INTERVAL = 600L

private const val UNINITIALIZED_CLICK_TIME = -(DEFAULT_CLICK_INTERVAL + 1)

fun View.isClickAllowed(): Boolean {
    return tryAcquireClick()
}

fun <T : View> T.tryAcquireClick(): Boolean {
    val now = System.currentTimeMillis()
    val allowed = (now - getLastClickTime()) >= getClickInterval()
    // A refused click also updates the stored time, so fast taps extend the lockout. With a 600 ms
    // interval, taps at 0, 400 and 800 ms let only the first through.
    setLastClickTime(now)
    return allowed
}

fun <T : View> T.setLastClickTime(time: Long) {
    setTag(KEY_LAST_CLICK_TIME, time)
}

fun <T : View> T.setClickInterval(interval: Long) {
    setTag(KEY_CLICK_INTERVAL, interval)
}

fun <T : View> T.withClickInterval(interval: Long = DEFAULT_CLICK_INTERVAL): T {
    setClickInterval(interval)
    return this
}

fun <T : View> T.getClickInterval(): Long {
    return if (getTag(KEY_CLICK_INTERVAL) != null) getTag(KEY_CLICK_INTERVAL) as Long else DEFAULT_CLICK_INTERVAL
}

fun <T : View> T.getLastClickTime(): Long {
    return if (getTag(KEY_LAST_CLICK_TIME) != null) getTag(KEY_LAST_CLICK_TIME) as Long else UNINITIALIZED_CLICK_TIME
}

fun <T : View> T.setClickAction(block: (T) -> Unit) {
    setOnClickListener(ClickActionListener(block))
}

fun <T : View> T.setClickActionWithInterval(
    interval: Long = DEFAULT_CLICK_INTERVAL,
    block: (T) -> Unit
) {
    setClickInterval(interval)
    setOnClickListener(ThrottledClickListener(this, block))
}
