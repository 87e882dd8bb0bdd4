/*
 * Builds the PDF export in the given scope, awaits its path and passes that path to the callback.
 * SavePdfFileCoroutine reads the texts and the language through this object.
 */
package app.viewmodel

import android.content.Context
import app.common.util.ResultConsumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SavePdfCoroutine(
    val scope: CoroutineScope,
    val viewModel: PlaybackViewModel,
    val context: Context,
    val firstText: String,
    val language: String?,
    val secondText: String,
    val callback: ResultConsumer<String?>
) {

    suspend fun run() {
        val path = scope.async { SavePdfFileCoroutine(this@SavePdfCoroutine).run() }.await()
        callback.onResult(path)
    }
}
