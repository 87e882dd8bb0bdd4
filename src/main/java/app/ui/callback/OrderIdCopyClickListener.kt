/*
 * Copies the order ID shown in tv_order_id to the system clipboard, trimmed, and reports the
 * outcome by toast. The failure toast appears only when no ClipboardManager service is returned.
 */
package app.ui.callback

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import com.velvalia.aicloud_speech_transcriber.R
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity
import app.common.util.AppContext
import app.common.util.ToastUtils

class OrderIdCopyClickListener(val activity: OrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val clipboardManager = activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboardManager != null) {
            clipboardManager.text = activity.findViewById<TextView>(R.id.tv_order_id).text.toString().trim()
            // The toasts use the app-wide context from AppContext, while their messages come from
            // the activity's string resources.
            ToastUtils.showToast(AppContext.getInstance().getContext(), activity.getString(R.string.copy_success))
        } else {
            ToastUtils.showToast(AppContext.getInstance().getContext(), activity.getString(R.string.copy_failed))
        }
    }
}
