/*
 * Returns a chosen search hit to the calling screen. The item at the tapped index is marked
 * selected. The trimmed query text and the whole result list are packed into a SearchResult under
 * key_search_result, sent back with RESULT_OK, and this screen closes.
 */
package app.ui.callback

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.SearchView
import app.sylerio.adapter.SelectionCallback
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.SearchResult
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordSearchActivity
import com.velvalia.aicloud_speech_transcriber.R

class SearchResultClickListener(val activity: EditRecordSearchActivity) : SelectionCallback {
    override fun onSelect(index: Int) {
        // The flag is set on the view model's list before that list is packed, so the returned
        // list carries the marked item.
        activity.getEditRecordViewModel().getSearchResultItems()[index].setSelected(true)
        val intent = Intent(activity, EditRecordActivity::class.java)
        intent.putExtra("key_search_result", SearchResult(activity.findViewById<SearchView>(R.id.sv_record_list).query.toString().trim(), activity.getEditRecordViewModel().getSearchResultItems()))
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
