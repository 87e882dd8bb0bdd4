package app.ui.callback

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds.ViewIds
import app.sylerio.adapter.AudioFileListAdapter
import com.velvalia.aicloud_speech_transcriber.view.activity.AudioTransActivity
import m.a.a.b.c_2

class AudioFileSortingObserver(val activity: AudioTransActivity) : Observer<java.util.ArrayList<c_2>> {
    override fun onChanged(audioFileList: java.util.ArrayList<c_2>) {
        // Sorted newest first with TimeDescComparator before the adapter gets the list; lists of
        // zero or one item are left as they are.
        if (audioFileList.size > 1) {
            audioFileList.sortWith(TimeDescComparator())
        }
        activity.hideWaitingDialog()
        val rvFileList = activity.findViewById<RecyclerView>(ViewIds.rv_audio_file_list)
        val adapter = rvFileList.adapter as AudioFileListAdapter
        // The activity and the adapter both receive the same list instance.
        activity.setAudioFileList(audioFileList)
        adapter.update(audioFileList)
        adapter.notifyDataSetChanged()
        // The empty layout is shown when the adapter's selection list is null or empty.
        if (adapter.getSelectionList() == null || adapter.getSelectionList().isEmpty()) {
            activity.findViewById<View>(ViewIds.audio_empty_layout).visibility = View.VISIBLE
        } else {
            activity.findViewById<View>(ViewIds.audio_empty_layout).visibility = View.GONE
        }
    }
}
