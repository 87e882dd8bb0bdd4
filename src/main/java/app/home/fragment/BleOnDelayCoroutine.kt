/*
 * Waits 100 ms, then calls the fragment's afterBleOnDelay hook.
 */
package app.home.fragment

import kotlinx.coroutines.delay

internal suspend fun bleOnDelay(fragment: HomeFragment) {
    delay(100)
    fragment.afterBleOnDelay()
}
