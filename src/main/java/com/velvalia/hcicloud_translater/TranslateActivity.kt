package com.velvalia.hcicloud_translater

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tts.PlaybackListener
import com.velvalia.hcicloud_translater.mt.MTConstants
import com.velvalia.hcicloud_translater.tts.TTSPlayData
import com.velvalia.hcicloud_translater.utils.NavigationUtils
import com.velvalia.hcicloud_translater.utils.TTSUtil
import com.velvalia.hcicloud_translater.view.Constants
import com.velvalia.hcicloud_translater.view.EditContentPopupWindow
import com.velvalia.hcicloud_translater.view.MultiData
import com.velvalia.hcicloud_translater.view.OnItemClickListener
import com.velvalia.hcicloud_translater.view.OnItemLongClickListener
import com.velvalia.hcicloud_translater.view.PullDownDialog
import com.velvalia.hcicloud_translater.view.TransDialogAdapter
import com.velvalia.hcicloud_translater.view.VoicePopupWindow
import com.velvalia.hcicloudsdk.player.PlayerEvent

/**
 * Voice translation: hold the button to speak, the recognised text is translated on release and the
 * translation is spoken; the title opens the language-pair list.
 */
class TranslateActivity : AppCompatActivity(), View.OnClickListener {
    // In the order of the pull_down_dialog items
    private val types = arrayOf(
        MTConstants.CN2EN, MTConstants.EN2CN, MTConstants.CN2JA, MTConstants.JA2CN, MTConstants.CN2KO, MTConstants.KO2CN,
        MTConstants.CN2FR, MTConstants.FR2CN, MTConstants.CN2DE, MTConstants.DE2CN, MTConstants.CN2RU, MTConstants.RU2CN
    )
    /**
     * Indexes both types and the pull_down_dialog items, which share one order.
     */
    private var typeIndex = 0
    private val datas = ArrayList<MultiData>()
    private lateinit var model: TranslateModel
    private lateinit var adapter: TransDialogAdapter
    private lateinit var rvTrans: RecyclerView
    private lateinit var tvTransType: TextView
    private lateinit var voicePopupWindow: VoicePopupWindow
    private lateinit var pullDownDialog: PullDownDialog
    private lateinit var editPopupWindow: EditContentPopupWindow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_translate)
        rvTrans = findViewById(R.id.rv_trans)
        tvTransType = findViewById(R.id.tv_trans_type)
        findViewById<View>(R.id.iv_trans_back).setOnClickListener(this)
        tvTransType.setOnClickListener(this)
        initModel()
        initList()
        voicePopupWindow = VoicePopupWindow(this).apply { initView() }
        editPopupWindow = EditContentPopupWindow(this).apply { initView() }
        pullDownDialog = PullDownDialog(this).apply { initView() }
        pullDownDialog.setOnSelectListener(object : PullDownDialog.PullDownListener {
            override fun onSelectItem(index: Int, text: String) {
                // Empty item text is ignored.
                if (text.isNotEmpty()) setTransType(index)
            }
        })
        // Runs before initVoiceButton, so the model has a type before any speech.
        setTransType(0)
        initVoiceButton()
    }

    private fun initModel() {
        model = ViewModelProvider(this).get(TranslateModel::class.java)
        model.setTTSListener(object : PlaybackListener {
            // adapter is assigned in initList after this; a playback callback before then would
            // hit the unset lateinit.
            override fun onStartPlay() = adapter.startTTSAnimation()
            override fun onPlayFinish() = adapter.stopTTSAnimation()
            override fun onPlayError(name: PlayerEvent) = adapter.stopTTSAnimation()
        })
        model.initModelFunction(this)
        // Uses this activity as lifecycle owner, so results arrive only while it is started.
        model.transResult.observe(this, Observer { showTransResult(it) })
    }

    private fun initList() {
        adapter = TransDialogAdapter(this, datas)
        rvTrans.layoutManager = LinearLayoutManager(this)
        rvTrans.adapter = adapter
        adapter.setOnClickListener(object : OnItemClickListener {
            override fun onItemClick(obj: Any?, position: Int, playAgain: Boolean) {
                adapter.stopTTSAnimation()
                // obj must be a TTSPlayData when playAgain is true, or the cast throws.
                if (playAgain) model.playText(obj as TTSPlayData, this@TranslateActivity) else model.stopTTS()
            }
        })
        adapter.setOnLongClickListener(object : OnItemLongClickListener {
            override fun onItemLongClick(obj: Any?, position: Int, view: View): Boolean {
                // The view must be a TextView, or the cast throws.
                editPopupWindow.show(view, position, (view as TextView).text.toString(), object : EditContentPopupWindow.onEditListener {
                    override fun onCopy(text: String) {
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("translate", text))
                        Toast.makeText(this@TranslateActivity, R.string.trans_copied, Toast.LENGTH_SHORT).show()
                    }

                    override fun onDelete(index: Int) {
                        // index is the popup's row position, and rows include date rows.
                        datas.removeAt(index)
                        adapter.setData(datas)
                    }
                })
                return true
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initVoiceButton() {
        findViewById<View>(R.id.btn_trans_voice).setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> startVoice(v)
                // Both up and cancel close the popup, ending the speech.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (voicePopupWindow.isShowing) voicePopupWindow.dismiss()
            }
            // Returning true claims the whole gesture, so UP and CANCEL reach this listener.
            true
        }
    }

    private fun startVoice(view: View) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Nothing is recorded on this touch; after granting, the user must press again.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 1)
            return
        }
        model.stopTTS()
        adapter.stopTTSAnimation()
        // For a type like cn2en_common this gives "cn", hence cn_16k_huiyi; en2cn_… gives
        // en_16k_common.
        val from = types[typeIndex].substringBefore('2')
        val lan = if (from == "cn") "cn_16k_huiyi" else "${from}_16k_common"
        voicePopupWindow.show(view, lan, object : VoicePopupWindow.VoicePopupListener {
            override fun onVoiceEnd(text: String) {
                if (text.isNotBlank()) model.getTransResult(text, this@TranslateActivity)
            }

            override fun onError() {
                // Posted to the UI thread so it works whichever thread calls it.
                runOnUiThread { Toast.makeText(this@TranslateActivity, R.string.trans_asr_error, Toast.LENGTH_SHORT).show() }
            }

            override fun onLongTime() {
                Toast.makeText(this@TranslateActivity, R.string.trans_too_long, Toast.LENGTH_SHORT).show()
            }
        }, NavigationUtils.hasNavigationBar(this))
    }

    private fun setTransType(index: Int) {
        typeIndex = index
        // tvItems must be in the same order as types.
        tvTransType.text = pullDownDialog.tvItems[index].text
        model.setTransType(types[index])
        adapter.setTransMode(types[index])
    }

    /** A date row opens each group of results more than five minutes apart, then the result row. */
    private fun showTransResult(result: TransResult?) {
        if (result == null) {
            Toast.makeText(this, R.string.trans_failed, Toast.LENGTH_SHORT).show()
            return
        }
        val last = datas.lastOrNull()?.body
        // 5 × 60 × 1000 = 300000 ms; the first result, or one more than 5 min after the last, gets
        // a date row first.
        if (last == null || result.transDate - last.transDate > 5 * 60 * 1000) {
            datas.add(MultiData(Constants.DATA_TYPE_DATE_TIME, result, "", ""))
        }
        val playData = TTSUtil.INSTANCE.createTtsPlayData(result, datas)
        adapter.setData(datas)
        rvTrans.scrollToPosition(datas.size - 1)
        // A null playData means nothing is spoken.
        if (playData != null) model.playText(playData, this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_trans_back -> finish()
            R.id.tv_trans_type -> pullDownDialog.show(findViewById(R.id.ll_trans_title))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // TTS is stopped before the model functions are released.
        model.stopTTS()
        model.releaseModelFunction()
        voicePopupWindow.releaseAsr()
    }
}
