/*
 * Shows a small popup with copy and delete buttons, centered just above an anchor view, and
 * reports the chosen action for one item. initView inflates the layout and wires both buttons, so
 * it must run before show, which stores the item's index, text and listener. A click forwards the
 * stored text or index to the listener and then dismisses the popup.
 */
package com.velvalia.hcicloud_translater.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.PopupWindow
import com.velvalia.hcicloud_translater.R

class EditContentPopupWindow(val context: Context) : PopupWindow(context), View.OnClickListener {


    interface onEditListener {
        fun onCopy(text: String)
        fun onDelete(index: Int)
    }

    private lateinit var btnPopCopy: Button
    private lateinit var btnPopDelete: Button
    private var listener: onEditListener? = null
    private var currentIndex = 0
    private var currentText = ""
    fun initView(resId: Int = R.layout.edit_content_popup) {
        contentView = LayoutInflater.from(context).inflate(resId, null, false)
        btnPopCopy = contentView.findViewById(R.id.btn_pop_copy)
        btnPopDelete = contentView.findViewById(R.id.btn_pop_del)
        btnPopCopy.setOnClickListener(this)
        btnPopDelete.setOnClickListener(this)
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        //背景色 解决点击空白处pop消失问题
        setBackgroundDrawable(ColorDrawable(0x000000))
        // With clipping off, the popup may sit partly off screen, for example above an anchor near
        // the top.
        isClippingEnabled = false
    }


    override fun onClick(v: View?) {
        when (v) {
            btnPopCopy -> {
                listener?.onCopy(currentText)
            }
            btnPopDelete -> listener?.onDelete(currentIndex)
            else -> {
            }
        }
        // Runs on every click, so the popup closes even when no listener is set.
        dismiss()
    }

    fun show(view: View, index: Int, text: String, listener: onEditListener) {
        this.listener = listener
        this.currentIndex = index
        this.currentText = text
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        width = contentView.measuredWidth
        height = contentView.measuredHeight
        val location = Rect()
        view.getGlobalVisibleRect(location)
        // Centers horizontally: an anchor left of 100, anchor width 200 and popup width 120 give x
        // = 100 + 40 = 140.
        val x = location.left + (view.width - contentView.measuredWidth) / 2
        // Puts the popup's bottom edge on the anchor's top edge; a top of 300 and height 80 give y
        // = 220.
        val y = location.top - contentView.measuredHeight
        showAtLocation(view, Gravity.START or Gravity.TOP, x, y)
    }

}
