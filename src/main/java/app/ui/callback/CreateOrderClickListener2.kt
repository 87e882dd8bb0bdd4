/*
 * Confirms the order-name dialog. A name that is blank after trimming shows a toast and leaves the
 * dialog open. Any other name is stored in the view model and the dialog closes.
 */
package app.ui.callback

import android.view.View
import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity
import app.common.util.ToastUtils

class CreateOrderClickListener2(val activity: CreateOrderActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val orderNameDialog = activity.getOrderNameEditDialog()
        val orderName = orderNameDialog.content.trim()
        if (orderName.isEmpty()) {
            ToastUtils.showToast(activity, "订单名称不能为空")
        } else {
            // The untrimmed content is stored; only the emptiness test uses trimmed text.
            activity.getViewModel().getOrderName().value = activity.getOrderNameEditDialog().content
            activity.getOrderNameEditDialog().dismiss()
        }
    }
}
