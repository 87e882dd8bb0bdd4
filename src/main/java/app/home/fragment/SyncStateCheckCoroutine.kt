/*
 * Reads a WorkInfo from the given future and acts only when that work is running or queued; a null
 * future or any other state does nothing. Both cases switch the fragment to the device page on the
 * main thread and observe the pen sync LiveData. Running work is also passed to handleSyncWork and
 * observed with HomeRefreshObserver, while queued work gets OrderRefreshObserver.
 */
package app.home.fragment

import androidx.work.WorkInfo
import com.velvalia.aicloud_speech_transcriber.service.PenFileTransTask
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun checkSyncState(activity: HomeFragment, future: ListenableFuture<*>?) {
    if (future != null) {
        // get() blocks the calling thread until the future completes and rethrows its failure as
        // an ExecutionException.
        val penWorkInfo = (future.get() as WorkInfo)
        if (penWorkInfo.state == WorkInfo.State.RUNNING) {
            GlobalScope.launch(Dispatchers.Main) {
                activity.gotoDeviceManagePage()
                activity.handleSyncWork(penWorkInfo)
                val blueSyncWorkInfo = PenFileTransTask.get().blueSyncWorkInfo
                val observer = HomeRefreshObserver(activity)
                // The fragment is the lifecycle owner, so the observer stops with it; a null
                // LiveData skips observing.
                blueSyncWorkInfo?.observe(activity, observer)
            }
        } else if (penWorkInfo.state == WorkInfo.State.ENQUEUED) {
            GlobalScope.launch(Dispatchers.Main) {
                activity.gotoDeviceManagePage()
                val blueSyncWorkInfo = PenFileTransTask.get().blueSyncWorkInfo
                val observer =  OrderRefreshObserver(activity)
                blueSyncWorkInfo?.observe(activity, observer)
            }
        }
    }
}
