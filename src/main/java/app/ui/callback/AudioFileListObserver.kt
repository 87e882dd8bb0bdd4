/*
 * Refreshes the audio list screen when a new file list arrives. The waiting dialog closes, and the
 * list goes to both the activity and the RecyclerView adapter. The rows are then redrawn, and the
 * empty-state layout shows when the adapter's selection list is null or empty.
 */
package app.ui.callback

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.sylerio.adapter.AudioFileListAdapter
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioTransActivity
import me.rosuh.filepicker.bean.FileItemBeanImpl
import com.velvalia.aicloud_speech_transcriber.R

class AudioFileListObserver(val activity: AudioTransActivity) : Observer<java.util.ArrayList<FileItemBeanImpl>> {
    override fun onChanged(list: java.util.ArrayList<FileItemBeanImpl>?) {
        // The dialog is hidden before the null check, so even a null list ends the wait.
        activity.hideWaitingDialog()

        if (list != null && activity.findViewById<RecyclerView>(R.id.rv_audio_file_list) != null) {
            val recyclerView = activity.findViewById<RecyclerView>(R.id.rv_audio_file_list)
            // The adapter must already be an AudioFileListAdapter, or this cast throws.
            val adapter = recyclerView.adapter as AudioFileListAdapter
            activity.setAudioFileList(list)
            adapter.update(list)
            adapter.notifyDataSetChanged()
            if (adapter.getSelectionList() == null || adapter.getSelectionList().isEmpty()) {
                activity.findViewById<View>(R.id.audio_empty_layout).visibility = View.VISIBLE
            } else {
                activity.findViewById<View>(R.id.audio_empty_layout).visibility = View.GONE
            }
        }
    }
}
