/*
 * A full-width popup that shows twelve text items below an anchor view, reports the tapped item to
 * a listener and then closes. initView must run first: it inflates the layout, collects the items
 * and sends each item's clicks, and the outside area's, to onClick. setOnSelectListener must also
 * be called before any tap, because onClick calls the lateinit listener directly. mCurrentIndex is
 * shared state: onClick updates it on an item tap, setSelectItem stores it and highlights that
 * item, and show applies it again once the window is displayed.
 */
package com.velvalia.hcicloud_translater.view

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.velvalia.hcicloud_translater.R

class PullDownDialog(val context: Context): PopupWindow(context),
    View.OnClickListener {

    // 控件
    private lateinit var tvItem0: TextView
    private lateinit var tvItem1: TextView
    private lateinit var tvItem2: TextView
    private lateinit var tvItem3: TextView
    private lateinit var tvItem4: TextView
    private lateinit var tvItem5: TextView
    private lateinit var tvItem6: TextView
    private lateinit var tvItem7: TextView
    private lateinit var tvItem8: TextView
    private lateinit var tvItem9: TextView
    private lateinit var tvItem10: TextView
    private lateinit var tvItem11: TextView
    private lateinit var outside: View
    /**
     * The position in this array is the index passed to onSelectItem and used by setSelectItem, so
     * tvItems[N] is the view with id tv_dialog_itemN.
     */
    lateinit var tvItems: Array<TextView>

    // 指当前选中的item index
    private var mCurrentIndex: Int = 0

    // 回调监听, 当item被点击的时候回调
    private lateinit var mListener: PullDownListener

    /**
     * Any layout passed in place of the default must contain all twelve item ids and v_outside,
     * because each lookup is assigned to a non-null field.
     */
    fun initView(resId: Int = R.layout.pull_down_dialog) {
        val inflate = LayoutInflater.from(context).inflate(resId, null, false)
        contentView = inflate
        setBackgroundDrawable(null)
        // With clipping disabled, the window may extend past the screen edges.
        isClippingEnabled = false

        tvItem0 = contentView.findViewById<TextView>(R.id.tv_dialog_item0)
        tvItem0.setOnClickListener(this)

        tvItem1 = contentView.findViewById<TextView>(R.id.tv_dialog_item1)
        tvItem1.setOnClickListener(this)

        tvItem2 = contentView.findViewById<TextView>(R.id.tv_dialog_item2)
        tvItem2.setOnClickListener(this)

        tvItem3 = contentView.findViewById<TextView>(R.id.tv_dialog_item3)
        tvItem3.setOnClickListener(this)

        tvItem4 = contentView.findViewById<TextView>(R.id.tv_dialog_item4)
        tvItem4.setOnClickListener(this)

        tvItem5 = contentView.findViewById<TextView>(R.id.tv_dialog_item5)
        tvItem5.setOnClickListener(this)

        tvItem6 = contentView.findViewById<TextView>(R.id.tv_dialog_item6)
        tvItem6.setOnClickListener(this)

        tvItem7 = contentView.findViewById<TextView>(R.id.tv_dialog_item7)
        tvItem7.setOnClickListener(this)

        tvItem8 = contentView.findViewById<TextView>(R.id.tv_dialog_item8)
        tvItem8.setOnClickListener(this)

        tvItem9 = contentView.findViewById<TextView>(R.id.tv_dialog_item9)
        tvItem9.setOnClickListener(this)

        tvItem10 = contentView.findViewById<TextView>(R.id.tv_dialog_item10)
        tvItem10.setOnClickListener(this)

        tvItem11 = contentView.findViewById<TextView>(R.id.tv_dialog_item11)
        tvItem11.setOnClickListener(this)

        tvItems = arrayOf(
            tvItem0,
            tvItem1,
            tvItem2,
            tvItem3,
            tvItem4,
            tvItem5,
            tvItem6,
            tvItem7,
            tvItem8,
            tvItem9,
            tvItem10,
            tvItem11
        )

        // This view covers the rest of the popup, so a tap beside the items goes to the v_outside
        // branch and not to an item.
        outside = contentView.findViewById<View>(R.id.v_outside)
        outside.setOnClickListener(this)

    }

    /**
     * 当点击事件回调
     *
     * @param v 点击的view
     */
    override fun onClick(v: View?) {
        // A null view falls through to else, so the popup still closes.
        when (v?.id) {
            R.id.tv_dialog_item0 -> {
                // The listener runs before mCurrentIndex changes, so it still sees the old index
                // during the callback. The highlight is not updated here; only setSelectItem
                // changes isSelected.
                mListener.onSelectItem(0, tvItem0.getText().toString())
                mCurrentIndex = 0
            }
            R.id.tv_dialog_item1 -> {
                mListener.onSelectItem(1, tvItem1.getText().toString())
                mCurrentIndex = 1
            }
            R.id.tv_dialog_item2 -> {
                mListener.onSelectItem(2, tvItem2.getText().toString())
                mCurrentIndex = 2
            }

            R.id.tv_dialog_item3 -> {
                mListener.onSelectItem(3, tvItem3.getText().toString())
                mCurrentIndex = 3
            }

            R.id.tv_dialog_item4 -> {
                mListener.onSelectItem(4, tvItem4.getText().toString())
                mCurrentIndex = 4
            }

            R.id.tv_dialog_item5 -> {
                mListener.onSelectItem(5, tvItem5.getText().toString())
                mCurrentIndex = 5
            }

            R.id.tv_dialog_item6 -> {
                mListener.onSelectItem(6, tvItem6.getText().toString())
                mCurrentIndex = 6
            }

            R.id.tv_dialog_item7 -> {
                mListener.onSelectItem(7, tvItem7.getText().toString())
                mCurrentIndex = 7
            }

            R.id.tv_dialog_item8 -> {
                mListener.onSelectItem(8, tvItem8.getText().toString())
                mCurrentIndex = 8
            }

            R.id.tv_dialog_item9 -> {
                mListener.onSelectItem(9, tvItem9.getText().toString())
                mCurrentIndex = 9
            }

            R.id.tv_dialog_item10 -> {
                mListener.onSelectItem(10, tvItem10.getText().toString())
                mCurrentIndex = 10
            }

            R.id.tv_dialog_item11 -> {
                mListener.onSelectItem(11, tvItem11.getText().toString())
                mCurrentIndex = 11
            }

            R.id.v_outside -> {
                // Reports the last chosen index with empty text. For example, if item 3 was tapped
                // earlier, a tap here reports (3, "").
                mListener.onSelectItem(mCurrentIndex, "")
            }
            else -> {
            }
        }

        //隐藏当前的 window
        this.dismiss()
    }

    /**
     * 设置监听回调
     */
    fun setOnSelectListener(listener: PullDownListener) {
        mListener = listener

    }

    /**
     * 设置选中的item
     */
    fun setSelectItem(currentIndex: Int) {
        // The index is stored without a range check. Any value outside 0..11 is kept as it is and
        // leaves no item highlighted.
        mCurrentIndex = currentIndex


        for (i in tvItems.indices) {

            // For example, setSelectItem(2) selects tvItems[2] and deselects the other eleven.
            // This loop needs initView to have run, because tvItems is lateinit.
            tvItems[i].isSelected = (i == currentIndex)

        }
    }

    /**
     * Shows the popup under the anchor view, then highlights the stored index.
     */
    fun show(view: View) {

        // 设置宽度为全屏宽度
        this.width = ViewGroup.LayoutParams.MATCH_PARENT

        // 7.0 以下高度也设为全屏
        if (Build.VERSION.SDK_INT < 24) {
            // Below API 24 the popup is also given full height. On later versions, the height is
            // left as it is.
            this.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // 以view为锚, 摆放PopUpWindows; 不设置偏移量;
        showAsDropDown(view, 0, 0)

        // 设置选中项
        setSelectItem(mCurrentIndex)

    }

    /**
     * index is in 0..11 for an item tap. text is the item's label, or empty when the outside area
     * was tapped.
     */
    interface PullDownListener {
        fun onSelectItem(index: Int, text: String)
    }

}
