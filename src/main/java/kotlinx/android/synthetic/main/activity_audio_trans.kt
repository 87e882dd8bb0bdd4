// Stands in for the view properties the removed Kotlin Android Extensions plugin generated.
package kotlinx.android.synthetic.main.activity_audio_trans

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvalia.aicloud_speech_transcriber.R
import kotlinx.android.synthetic.main.ViewFinder

/**
 * Every access calls findViewById again, and nothing is cached. The result is null when the
 * current layout lacks the id.
 */
val Activity.iv_actionbar_back get() = ViewFinder.find<View>(this, R.id.iv_actionbar_back)
val Activity.tv_actionbar_title get() = ViewFinder.find<TextView>(this, R.id.tv_actionbar_title)
val Activity.tv_actionbar_right get() = ViewFinder.find<TextView>(this, R.id.tv_actionbar_right)
val Activity.tb_system get() = ViewFinder.find<View>(this, R.id.tb_system)
val Activity.tb_wechat get() = ViewFinder.find<View>(this, R.id.tb_wechat)
val Activity.tb_qq get() = ViewFinder.find<View>(this, R.id.tb_qq)
val Activity.tb_recorder_pen get() = ViewFinder.find<View>(this, R.id.tb_recorder_pen)
val Activity.rv_audio_file_list get() = ViewFinder.find<RecyclerView>(this, R.id.rv_audio_file_list)
/**
 * This is the androidx SearchView, so the layout must use that class or the cast fails.
 */
val Activity.sv_audio get() = ViewFinder.find<SearchView>(this, R.id.sv_audio)
val Activity.audio_empty_layout get() = ViewFinder.find<View>(this, R.id.audio_empty_layout)
