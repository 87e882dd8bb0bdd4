/*
 * Suspends the calling coroutine for 400 ms without blocking its thread.
 */
package app.home.fragment

import kotlinx.coroutines.delay

internal suspend fun bleConnectDelay() {
    delay(400)
}
