// Stands in for the view properties the removed Kotlin Android Extensions plugin generated.
package kotlinx.android.synthetic.main.activity_record_edit_search

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvalia.aicloud_speech_transcriber.R
import kotlinx.android.synthetic.main.ViewFinder

/**
 * Every access looks the view up again. The result is null if the layout lacks the id.
 */
val Activity.rv_record_edit get() = ViewFinder.find<RecyclerView>(this, R.id.rv_record_edit)
val Activity.cl_empty_view_container get() = ViewFinder.find<View>(this, R.id.cl_empty_view_container)
val Activity.tv_no_data_tip get() = ViewFinder.find<TextView>(this, R.id.tv_no_data_tip)
