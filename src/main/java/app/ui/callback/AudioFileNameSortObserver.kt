/*
 * Sorts an arriving audio list in place with TimestampComparator, then refreshes the screen. The
 * waiting dialog closes, and the activity and adapter get the sorted list. The rows are redrawn,
 * and the empty-state layout is toggled by the adapter's selection list.
 */
package app.ui.callback

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.sylerio.adapter.AudioFileListAdapter
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioTransActivity
import me.rosuh.filepicker.bean.FileItemBeanImpl
import com.velvalia.aicloud_speech_transcriber.R

class AudioFileNameSortObserver(val activity: AudioTransActivity) : Observer<java.util.ArrayList<FileItemBeanImpl>> {
    override fun onChanged(audioFileItems: java.util.ArrayList<FileItemBeanImpl>) {
        if (audioFileItems.size > 1) {
            // Lists of 0 or 1 items skip sorting. The sort reorders this list object itself, so
            // every holder of it sees the new order.
            audioFileItems.sortWith(TimestampComparator())
        }
        activity.hideWaitingDialog()
        // There is no null check here, unlike the unsorted observer, so rv_audio_file_list and its
        // adapter must exist.
        val rvFileList = activity.findViewById<RecyclerView>(R.id.rv_audio_file_list)
        val adapter = rvFileList.adapter as AudioFileListAdapter
        activity.setAudioFileList(audioFileItems)
        adapter.update(audioFileItems)
        adapter.notifyDataSetChanged()
        if (adapter.getSelectionList() == null || adapter.getSelectionList().isEmpty()) {
            activity.findViewById<View>(R.id.audio_empty_layout).visibility = View.VISIBLE
        } else {
            activity.findViewById<View>(R.id.audio_empty_layout).visibility = View.GONE
        }
    }
}
