/*
 * Runs the PCM-to-WAV export in the given scope and waits for it. The resulting path, possibly
 * null, then goes to the callback.
 */
package app.viewmodel

import android.content.Context
import app.common.util.ResultConsumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SaveAudioCoroutine(
    val scope: CoroutineScope,
    val viewModel: PlaybackViewModel,
    val context: Context?,
    val callback: ResultConsumer<String?>
) {

    suspend fun run() {
        val path = scope.async { PcmToWavCoroutine(this@SaveAudioCoroutine).run() }.await()
        callback.onResult(path)
    }
}
