/*
 * Shows a translation conversation in a RecyclerView, with three row kinds picked by each
 * MultiData's type: 0 is a date header, 1 is a CN row and 2 is a foreign row. onCreateViewHolder
 * inflates one layout per type, and onBindViewHolder sends each row to the matching bind method. A
 * click on a row's play button builds a TTSPlayData, passes it to the click listener and records
 * that button as mCurrentReadyPlay. startTTSAnimation later animates the recorded button and keeps
 * it in playIv, so stopTTSAnimation can reset that same button.
 */
package com.velvalia.hcicloud_translater.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velvalia.hcicloud_translater.R
import com.velvalia.hcicloud_translater.TransResult
import com.velvalia.hcicloud_translater.tts.TTSPlayData
import com.velvalia.hcicloud_translater.utils.clickWithTrigger
import app.common.util.DateFormatter
import java.util.Timer

class TransDialogAdapter(val context: Context, var datas: ArrayList<MultiData>) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Holds the button whose animation was last started. It is lateinit, so stopTTSAnimation
     * checks isInitialized before touching it.
     */
    private lateinit var playIv: ImageButton
    private var transMode: String = "cn2en_common"
    /**
     * Set by setPlayTTSView both on click and at the end of every CN or foreign bind. Scrolling
     * can therefore leave it pointing at the last bound row's translation button rather than a
     * clicked one.
     */
    private var mCurrentReadyPlay: ImageButton? = null
    /**
     * Written as 0 by CN rows and 1 by foreign rows. No code in this adapter reads it.
     */
    private var currentPlayType: Int = 0
    private var imgResLeft = arrayListOf<Int>(
        R.drawable.btn_play_left_2,
        R.drawable.btn_play_left_3,
        R.drawable.btn_play_left_1
    )

    private var imgResRight =
        arrayListOf<Int>(
            R.drawable.btn_play_right_2,
            R.drawable.btn_play_right_3,
            R.drawable.btn_play_right_1
        )
    private var layoutInflater: LayoutInflater? = LayoutInflater.from(context)

    private var index: Int = 0

    private var timer = Timer()

    //内部接回调口 点击事件
    private var onClickListener: OnItemClickListener? = null

    //长按事件
    private var onLongClickListener: OnItemLongClickListener? = null

    /**
     * The row's body must be a TransResult; any other body makes the cast throw.
     */
    private fun onBindCNView(holder: ViewHolder, position: Int) {
        val data = datas[position]
        val transResult = data.body as TransResult
        holder.run {
            val mTVBeforeTranslate = this.getView(R.id.tv_item_before_trans) as TextView
            val mTVAfterTranslate = this.getView(R.id.tv_item_after_trans) as TextView
            val mBtnTTSPlayTrans = this.getView(R.id.btn_tts_play_trans) as ImageButton
            val mBtnTTSPlay = this.getView(R.id.btn_tts_play) as ImageButton
            val clDialogItem = this.getView(R.id.cl_item_dialog_content) as ConstraintLayout

            mTVBeforeTranslate.text = transResult.beforeTrans
            mTVAfterTranslate.text = transResult.afterTrans

            // Each play button's drawable must be an AnimationDrawable, or the cast below throws.
            // If the animation is running, the two-argument onItemClick is called; if it is idle,
            // the call passes true as a third argument.
            mBtnTTSPlayTrans.clickWithTrigger {
                // The translated text is spoken with the target language's property.
                val playData = TTSPlayData(mTVAfterTranslate.text.toString(), data.toLangProperty)
                if ((mBtnTTSPlayTrans.drawable as AnimationDrawable).isRunning) {
                    onClickListener?.onItemClick(playData, position)
                } else {
                    onClickListener?.onItemClick(playData, position, true)
                }
                setPlayTTSView(mBtnTTSPlayTrans, 0)
            }


            mBtnTTSPlay.clickWithTrigger {
                // The source text is spoken with the source language's property.
                val playData = TTSPlayData(mTVBeforeTranslate.text.toString(), data.fromLangProperty)

                if ((mBtnTTSPlay.drawable as AnimationDrawable).isRunning) {
                    onClickListener?.onItemClick(playData, position)
                } else {
                    onClickListener?.onItemClick(playData, position, true)
                }
                setPlayTTSView(mBtnTTSPlay, 0)

            }

            // setOnLongClickListener must have been called before any long press, because the !!
            // throws NullPointerException when no listener is set. The listener's Boolean result
            // tells Android whether the press was consumed.
            mTVBeforeTranslate.setOnLongClickListener {
                onLongClickListener!!.onItemLongClick(transResult, position, it)
            }
            mTVAfterTranslate.setOnLongClickListener {
                onLongClickListener!!.onItemLongClick(transResult, position, it)
            }

            // Records the translation button even when nothing was clicked, so a fresh bind
            // replaces any earlier choice.
            setPlayTTSView(mBtnTTSPlayTrans, 0)
        }
    }

    /**
     * Mirrors onBindCNView, but records play type 1 and uses the foreign layout's content
     * container.
     */
    private fun onBindFOREIGNView(holder: ViewHolder, position: Int) {
        val data = datas[position]
        val transResult = data.body as TransResult
        holder.run {
            val mTVBeforeTranslate = this.getView(R.id.tv_item_before_trans) as TextView
            val mTVAfterTranslate = this.getView(R.id.tv_item_after_trans) as TextView
            val mBtnTTSPlayTrans = this.getView(R.id.btn_tts_play_trans) as ImageButton
            val mBtnTTSPlay = this.getView(R.id.btn_tts_play) as ImageButton
            val clDialogItem = this.getView(R.id.cl_item_dialog_content_foreign) as ConstraintLayout
            mTVBeforeTranslate.text = transResult.beforeTrans
            mTVAfterTranslate.text = transResult.afterTrans
            mBtnTTSPlay.clickWithTrigger {
                val playData = TTSPlayData(mTVBeforeTranslate.text.toString(), data.fromLangProperty)

                if ((mBtnTTSPlay.drawable as AnimationDrawable).isRunning) {
                    onClickListener?.onItemClick(playData, position)
                } else {
                    onClickListener?.onItemClick(playData, position, true)
                }
                setPlayTTSView(mBtnTTSPlay, 1)

            }
            mBtnTTSPlayTrans.clickWithTrigger {
                // The translated text uses a fixed speaker property here instead of
                // toLangProperty.
                val playData = TTSPlayData(mTVAfterTranslate.text.toString(), "tts.cloud.speaker")
                if ((mBtnTTSPlayTrans.drawable as AnimationDrawable).isRunning) {
                    onClickListener?.onItemClick(playData, position)
                } else {
                    onClickListener?.onItemClick(playData, position, true)
                }
                setPlayTTSView(mBtnTTSPlayTrans, 1)
            }
            mTVBeforeTranslate.setOnLongClickListener {
                onLongClickListener!!.onItemLongClick(transResult, position, it)
            }
            mTVAfterTranslate.setOnLongClickListener {
                onLongClickListener!!.onItemLongClick(transResult, position, it)
            }
            setPlayTTSView(mBtnTTSPlayTrans, 1)
        }
    }

    /**
     * A null body returns early and leaves the recycled TextView showing its previous text.
     */
    private fun onBindDateView(holder: ViewHolder, position: Int) {
        val tvItemTransDate: TextView = holder.getView(R.id.tv_item_trans_date) as TextView
        if (datas[position].body == null){
            return
        }
        val body = datas[position].body!!
        val transDate = body.transDate
        val nowDate = DateFormatter.instance.millis2Date(transDate)
        val todayDate = DateFormatter.instance.millis2Date(System.currentTimeMillis())
        // Both timestamps are turned into date strings and compared by content. If transDate falls
        // on the same date as now, only the time is shown; otherwise the full date string is
        // shown.
        tvItemTransDate.text = if (nowDate.contentEquals(todayDate)) {
            DateFormatter.formatTime(transDate)
        } else {
            DateFormatter.instance.millis2FullString(transDate)
        }
    }


    /**
     * Only remembers which button startTTSAnimation should animate; it starts no playback or
     * animation itself.
     */
    private fun setPlayTTSView(ivPlay: ImageButton, type: Int) {
        mCurrentReadyPlay = ivPlay
        currentPlayType = type
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return datas[position].type
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    fun setData(data: ArrayList<MultiData>) {
        datas = data
        notifyDataSetChanged()
    }

    //点击事件
    fun setOnClickListener(onClickListener: OnItemClickListener) {
        this.onClickListener = onClickListener

    }

    //长按事件
    fun setOnLongClickListener(onLongClickListener: OnItemLongClickListener) {
        this.onLongClickListener = onLongClickListener
    }

    fun setTransMode(mode: String) {
        this.transMode = mode
    }

    /**
     * Does nothing if no button has been recorded yet. Otherwise it copies the recorded button
     * into playIv, so stop acts on the button that was started even after mCurrentReadyPlay
     * changes.
     */
    fun startTTSAnimation() {
        mCurrentReadyPlay?.let {
            playIv = it
            playIv.run {
                val drawable = this.drawable as AnimationDrawable
                drawable.start()
            }

        }

    }

    /**
     * selectDrawable(0) runs before stop so the button comes to rest on its first frame instead of
     * wherever the animation was.
     */
    fun stopTTSAnimation() {
        if (this::playIv.isInitialized) {
            playIv.run {
                val drawable = this.drawable as AnimationDrawable
                drawable.selectDrawable(0)
                drawable.stop()
            }
        }
    }

    //自定义view type
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Types other than 0, 1 and 2 bind nothing.
        when (getItemViewType(position)) {
            0 -> {
                onBindDateView(holder, position)
            }
            1 -> {
                onBindCNView(holder, position)
            }

            2 -> {
                onBindFOREIGNView(holder, position)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // An unknown type falls back to the date layout, but since onBindViewHolder skips such
        // types, that row stays exactly as inflated.
        return when (viewType) {
            0 -> ViewHolder(layoutInflater!!.inflate(R.layout.items_translate_dialog_date, parent, false))

            1 -> ViewHolder(layoutInflater!!.inflate(R.layout.items_translate_dialog, parent, false))

            2 -> ViewHolder(layoutInflater!!.inflate(R.layout.items_translate_dialog_foreign, parent, false))
            else -> {
                ViewHolder(layoutInflater!!.inflate(R.layout.items_translate_dialog_date, parent, false))
            }
        }

    }
}
