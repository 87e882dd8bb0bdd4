/*
 * Copies the trimmed text of a TextView to the system clipboard when a view on the contact screen
 * is long-pressed, then shows a toast saying whether the copy worked.
 */
package app.ui.callback

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import app.common.util.AppContext
import app.common.util.ToastUtils
import com.velvalia.aicloud_speech_transcriber.R
import com.velvalia.aicloud_speech_transcriber.view.activity.ContactUsActivity

class ContactCopyListener(private val activity: ContactUsActivity,private val textView: TextView)  :View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        val cmb = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (cmb != null) {
            val copyStr = textView.text.toString().trim()
            // 将文字赋值到剪切板
            cmb.setText(copyStr)
            ToastUtils.showToast(AppContext.getInstance().getContext(), activity.getString(R.string.copy_success))
        } else {
            // This branch runs only when getSystemService returned no clipboard manager, and
            // nothing is copied.
            ToastUtils.showToast(AppContext.getInstance().getContext(), activity.getString(R.string.copy_failed))
        }
        // Returning true marks the long press as consumed.
        return true
    }
}
