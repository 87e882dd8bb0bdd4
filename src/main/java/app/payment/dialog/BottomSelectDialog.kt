/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists string options for the
 * user to choose one. `show()` must be the entry point. It displays the fragment synchronously,
 * then fills the title, the option list and the close button from the inflated layout. Item taps,
 * the close button and cancellation are each wired to the same `BottomDialogListener`.
 * `setCurrentSelect` only changes which row the adapter highlights, so it relies on `show()`
 * having already set the adapter.
 */
package app.payment.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velvalia.aicloud_speech_transcriber.R

/**
 * Description: 底部弹窗，可用于实现多选一弹窗
 */
class BottomSelectDialog : DialogFragment() {

    /**
     * 设置底部样式
     */
    private fun configureWindow(dialog: Dialog) {
        dialog.window?.setWindowAnimations(R.style.Animation_Bottom_Dialog)
        dialog.window?.attributes?.gravity = Gravity.BOTTOM
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        //背景色为完全透明
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.apply {
            height = WindowManager.LayoutParams.WRAP_CONTENT
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The title feature is removed and the window is styled while the dialog is created, which
        // is before any content is attached.
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
            configureWindow(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflating with a null parent ignores the root's layout params, so the window attributes
        // from `configureWindow` decide the dialog's size.
        return inflater.inflate(R.layout.bottom_dialog, null, false)
    }

    /**
     * 为底部弹窗的每个item设置监听回调
     */
    interface BottomDialogListener {
        fun onSelect(dialog: DialogFragment, position: Int)
        fun onCancel()
    }

    private lateinit var listener: BottomDialogListener

    /**
     * 展示dialog方法
     * @param item: 提供给弹窗展示的所有的选项值。
     * @param listener: 对弹窗各个item的回调监听。
     * @param manager： DialogFragment管理类。
     * @param title: 展示的弹窗的标题
     */
    fun show(
        item: List<String>,
        listener: BottomDialogListener,
        manager: FragmentManager,
        title: String,
    ) {
        // `showNow` commits the fragment immediately, so `requireView()` below already finds the
        // inflated layout.
        showNow(manager, "")
        this.listener = listener
        requireView().findViewById<TextView>(R.id.tv_bottom_dialog_title).apply {
            text = title
        }
        requireView().findViewById<ListView>(R.id.lv_bottom_dialog_content).apply {
            adapter = BottomDialogAdapter(item, listener)
        }
        requireView().findViewById<ImageButton>(R.id.btn_bottom_dialog_close)
            .setOnClickListener(ActionClickListener(listener))
        // The dialog exists only after `showNow`, so the cancel listener can be attached only from
        // this point.
        dialog?.setOnCancelListener(ActionCancelListener(listener))
    }

    inner class BottomDialogAdapter(
        val item: List<String>,
        val listener: BottomDialogListener,
    ) : BaseAdapter() {
        @JvmField val bottomSelectDialog = this@BottomSelectDialog
        inner class ViewHolder {
            var textView: TextView? = null
        }

        /**
         * Starts at 0, so the first option is highlighted until `setCurrentSelect` runs. If the
         * content is not found, `indexOf` gives -1 and no row is highlighted.
         */
        var selectIndex: Int = 0
        override fun getCount(): Int {
            return item.size
        }

        override fun getItem(position: Int): Any {
            return item[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            //如果已经有convertView，说明可以直接复用之前的convertView
            val view: View
            val viewHolder: ViewHolder
            if (convertView == null) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.bottom_dialog_item, parent, false)
                viewHolder = ViewHolder()
                viewHolder.textView = view.findViewById(R.id.tv_item_content)
                view.tag = viewHolder
            } else {
                view = convertView
                viewHolder = view.tag as ViewHolder
            }
            // The flag is reset on every bind because recycled views keep their old state. For
            // example, with `selectIndex` 2, rows 0 and 1 are cleared and row 2 is marked.
            viewHolder.textView?.isSelected = position == selectIndex
            viewHolder.textView?.text = item[position]
            // A new listener is attached on each bind, so a recycled view reports its current
            // position rather than the one it was first created for.
            viewHolder.textView?.setOnClickListener(ItemClickListener(this, position))
            return view
        }

        fun setCurrentSelect(content: String) {
            // When the list has duplicate strings, `indexOf` picks the first match.
            selectIndex = item.indexOf(content)
        }
    }

    /**
     * This casts the list's adapter, so it needs `show()` to have run first. The new index takes
     * effect as rows are next bound in `getView`.
     */
    fun setCurrentSelect(content: String) {
        requireView().findViewById<ListView>(R.id.lv_bottom_dialog_content).apply {
            (adapter as BottomDialogAdapter).setCurrentSelect(content)
        }
    }
}
