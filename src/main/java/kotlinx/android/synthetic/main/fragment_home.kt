// Stands in for the view properties the removed Kotlin Android Extensions plugin generated.
package kotlinx.android.synthetic.main.fragment_home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velvalia.aicloud_speech_transcriber.R
import com.youth.banner.Banner
import kotlinx.android.synthetic.main.ViewFinder

/**
 * This uses Fragment.view, which is null before onCreateView and after onDestroyView, so every
 * property here returns null then.
 */
val Fragment.tv_home_title get() = ViewFinder.find<TextView>(view, R.id.tv_home_title)
val Fragment.cv_real_time_recog get() = ViewFinder.find<View>(view, R.id.cv_real_time_recog)
val Fragment.cv_import_record_recog get() = ViewFinder.find<View>(view, R.id.cv_import_record_recog)
val Fragment.iv_add_device get() = ViewFinder.find<ImageView>(view, R.id.iv_add_device)
val Fragment.iv_ad get() = ViewFinder.find<ImageView>(view, R.id.iv_ad)
/**
 * Star projections are used because Banner's type arguments are not fixed here.
 */
val Fragment.banner get() = ViewFinder.find<Banner<*, *>>(view, R.id.banner)
val Fragment.ll_dots_container get() = ViewFinder.find<LinearLayout>(view, R.id.ll_dots_container)
