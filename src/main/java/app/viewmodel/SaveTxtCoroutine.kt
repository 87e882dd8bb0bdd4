/*
 * Writes the given text to a .txt export in the given scope, awaits the path and hands it to the
 * callback.
 */
package app.viewmodel

import android.content.Context
import app.common.util.ResultConsumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SaveTxtCoroutine(
    val scope: CoroutineScope,
    val viewModel: PlaybackViewModel,
    val context: Context,
    val text: String,
    val callback: ResultConsumer<String?>
) {

    suspend fun run () {
        val path = scope.async { SaveTxtFileCoroutine(this@SaveTxtCoroutine).run() }.await()
        callback.onResult(path)
    }
}
