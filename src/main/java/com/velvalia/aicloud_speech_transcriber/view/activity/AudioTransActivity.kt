/*
 * Lets the user pick an audio file from the system media store, WeChat, QQ, a connected recorder
 * pen or a file browser, narrow the list by search text, confirm the choice in a dialog, and open
 * CreateOrderActivity with the file's details. The view model loads each source, and its four
 * LiveData lists are observed by helper observer objects that are given this activity. Those
 * helpers, the adapter's item listener and the dialog listeners reach the private lists, the
 * confirm dialog and the limit check through the companion's static methods. initData and every
 * tab click use audioViewModel, so bindViewModel must have run before either of them.
 */
package com.velvalia.aicloud_speech_transcriber.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvalia.aicloud_speech_transcriber.R
import app.home.viewmodel.AudioTransViewModelFactory
import app.support.TimeFormatter
import app.core.UmengAnalytics
import app.sylerio.adapter.AudioFileListAdapter
import app.viewmodel.AudioTransViewModel
import app.ui.base.BaseActivity
import app.ui.base.CommonDialog
import app.common.util.ToastUtils
import app.pen.sync.PenConnectManager
import kotlinx.android.synthetic.main.activity_audio_trans.*
import me.rosuh.filepicker.bean.FileItemBean
import me.rosuh.filepicker.config.FilePickerManager
import me.rosuh.filepicker.bean.FileItemBeanImpl
import app.ui.callback.CommonDialogDismissListener
import app.ui.callback.AudioTransConfirmListener
import app.ui.callback.AudioSearchClearListener
import app.ui.callback.AudioFileTypeFilter
import app.ui.callback.AudioFileSortingObserver
import app.ui.callback.AudioFileSizeSortObserver
import app.ui.callback.AudioFileNameSortObserver
import app.ui.callback.AudioFileListObserver
import app.ui.callback.AudioFileItemListener
import app.ui.callback.AsrRecordFilter

class AudioTransActivity : BaseActivity(), View.OnClickListener, SearchView.OnQueryTextListener,
    androidx.appcompat.widget.SearchView.OnQueryTextListener {
    /**
     * The activity itself serves as the Context handed to the adapter, the analytics calls and the
     * ViewModel load, and getEventContext returns it.
     */
    private val mContext: Context = this
    private lateinit var audioViewModel: AudioTransViewModel
    /**
     * Holds the list that matches the current search. onQueryTextChange replaces it only with a
     * non-empty result, so a search with no hits leaves the previous matches in place.
     */
    private var currentAudioFileList: ArrayList<FileItemBeanImpl>? = null
    /**
     * The full list for the current source, as last given to setAudioFileList.
     */
    private var audioFileList: ArrayList<FileItemBeanImpl>? = null

    fun hideWaitingDialog() = hideLoading()

    /**
     * Both fields end up pointing at the same list object, so until a search narrows it, the
     * current list and the full list are one instance.
     */
    fun setAudioFileList(list: ArrayList<FileItemBeanImpl>) {
        audioFileList = list
        currentAudioFileList = list
    }

    /**
     * Each static takes the activity as an argument so that outside classes can reach its private
     * members. setCurrentAudioFile and onAudioFileChosen both open the same confirm dialog, and
     * startTranscription runs the size and duration check.
     */
    companion object {
        @JvmStatic fun getAudioFileList(a: AudioTransActivity) = a.audioFileList
        @JvmStatic fun getCurrentAudioFileList(a: AudioTransActivity) = a.currentAudioFileList
        @JvmStatic fun setCurrentAudioFile(a: AudioTransActivity, item: FileItemBeanImpl) = a.ensureFileSelect(item)
        @JvmStatic fun onAudioFileChosen(a: AudioTransActivity, item: FileItemBeanImpl) = a.ensureFileSelect(item)
        @JvmStatic fun startTranscription(a: AudioTransActivity, item: FileItemBeanImpl) = a.fileLimitJudge(item)
        @JvmStatic fun getEventContext(a: AudioTransActivity) = a.mContext
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_trans)
        initLoadingView1()
    }

    override fun bindViewModel() {
        // The ViewModel is scoped to this activity, and each observer is given the activity so it
        // can push results back into the UI.
        audioViewModel = ViewModelProviders.of(this, AudioTransViewModelFactory())[AudioTransViewModel::class.java]
        audioViewModel.getAudioFileList().observe(this, AudioFileListObserver(this))
        audioViewModel.getSortedFileList().observe(this, AudioFileSortingObserver(this))
        audioViewModel.getSizeSortedFileList().observe(this, AudioFileSizeSortObserver(this))
        audioViewModel.getNameSortedFileList().observe(this, AudioFileNameSortObserver(this))
    }

    override fun initData() {
        tv_actionbar_title.text = resources.getString(R.string.import_audio)
        tv_actionbar_right.text = resources.getString(R.string.select_all_file)
        // With no pen connected the screen opens on the system tab. Otherwise it resets the
        // picker's filter and opens on the pen tab.
        if (PenConnectManager.getInstance().getCurrentConnectDevice() == null) {
            val contentResolver = mContext.contentResolver
            audioViewModel.loadFromContentResolver(contentResolver)
            tb_system.isSelected = true
            tb_wechat.isSelected = false
            tb_qq.isSelected = false
            tb_recorder_pen.isSelected = false
        } else {
            resetFilePickerConfig()
            switchToPenAudioTap()
        }
        UmengAnalytics.trackEvent("system_files", mContext)
    }

    override fun initView() {
        iv_actionbar_back.setOnClickListener(this)
        tv_actionbar_right.setOnClickListener(this)
        tb_system.setOnClickListener(this)
        tb_wechat.setOnClickListener(this)
        tb_qq.setOnClickListener(this)
        tb_recorder_pen.setOnClickListener(this)
        rv_audio_file_list.layoutManager = LinearLayoutManager(mContext)
        rv_audio_file_list.adapter = AudioFileListAdapter(
            mContext,
            AudioFileItemListener(this)
        )
        // The value 1 is DividerItemDecoration.VERTICAL, which draws dividers between rows of the
        // vertical list.
        val divider = DividerItemDecoration(mContext,  1)
        divider.setDrawable(
            resources.getDrawable(R.drawable.recyclerdivider)
        )
        rv_audio_file_list.addItemDecoration(divider)
        rv_audio_file_list.findViewById<ConstraintLayout>(R.id.cl_empty_view_container)
        initSearchView()
    }

    private fun initSearchView() {
        sv_audio.setOnQueryTextListener(this)
        sv_audio.setOnClickListener(this)
        sv_audio.setIconifiedByDefault(false)
        sv_audio.queryHint = resources.getString(R.string.search_hint)
        // Clearing the backgrounds of the query plate and the submit area removes SearchView's
        // default underline styling.
        val search_plate = sv_audio.findViewById<View>(R.id.search_plate)
        search_plate.background = null
        val submit_area = sv_audio.findViewById<View>(R.id.submit_area)
        submit_area.background = null
        val queryTextView = sv_audio.findViewById<View>(R.id.search_src_text) as TextView
        queryTextView.textSize = 13f
        val searchCloseButton: ImageView =
            sv_audio.findViewById<View>(R.id.search_close_btn) as ImageView
        // Replaces the close button's default handler with AudioSearchClearListener, which is
        // given this activity.
        searchCloseButton.setOnClickListener(
            AudioSearchClearListener(
                this
            )
        )
    }

    /**
     * Each source tab follows the same steps: show loading, start its load, mark only itself as
     * selected, and clear the search focus and query so the new list is not shown filtered. Which
     * tab is selected also decides key_file_from_pen in createOrder.
     */
    override fun onClick(view: View?) {
        if (view == iv_actionbar_back) {
            finish()
        } else if (view == tb_system) {
            //点击事件需要重新刷新list数据;
            showLoading()
            val contentResolver = mContext.contentResolver
            audioViewModel.loadFromContentResolver(contentResolver)
            tb_system.isSelected = true
            tb_wechat.isSelected = false
            tb_qq.isSelected = false
            tb_recorder_pen.isSelected = false
            sv_audio.clearFocus()
            sv_audio.setQuery("", false)
            UmengAnalytics.trackEvent("system_files", mContext)
        } else if (view == tb_wechat) {
            //点击事件需要重新刷新list数据;
            showLoading()
            audioViewModel.loadWeChatFiles()
            tb_system.isSelected = false
            tb_wechat.isSelected = true
            tb_qq.isSelected = false
            tb_recorder_pen.isSelected = false
            sv_audio.clearFocus()
            sv_audio.setQuery("", false)
            UmengAnalytics.trackEvent("wechat_files", mContext)
        } else if (view == tb_qq) {
            showLoading()
            audioViewModel.loadQqFiles()
            tb_system.isSelected = false
            tb_wechat.isSelected = false
            tb_qq.isSelected = true
            tb_recorder_pen.isSelected = false
            sv_audio.clearFocus()
            sv_audio.setQuery("", false)
            UmengAnalytics.trackEvent("qq_files", mContext)
        } else if (view == tb_recorder_pen) {
            switchToPenAudioTap()
        } else if (view == tv_actionbar_right) {
            // Opens the file browser with AudioFileTypeFilter and a custom storage root.
            // onActivityResult reads the picker's data for any OK result and does not compare
            // request codes.
            FilePickerManager.INSTANCE.from(this)
                .showHiddenFiles(false)
                .storageType("手机内存", "STORAGE_CUSTOM_ROOT_PATH")
                .setCustomRootPath("/storage/emulated/0/")
                .filter(AudioFileTypeFilter())
                .forResult(10401)
            sv_audio.setQuery("", false)
            UmengAnalytics.trackEvent("all_files", this)
        } else if (view == sv_audio) {
            UmengAnalytics.trackEvent("search_files", this)
        }
    }

    /**
     * Returning false leaves submit handling to SearchView; filtering happens on every keystroke
     * in onQueryTextChange instead.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * The adapter filters its own data. Its resulting list then decides whether the empty-state
     * layout is shown, and it becomes currentAudioFileList when it is non-empty.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        val audioAdapter = rv_audio_file_list.adapter as AudioFileListAdapter
        audioAdapter.filter(newText)
        audioAdapter.notifyDataSetChanged()
        val audioList = audioAdapter.getFileList()
        if (audioList == null || audioList.isEmpty()) {
            //没有相关的数据  --》 显示空数据界面
            audio_empty_layout.setVisibility(View.VISIBLE)
        } else {
            currentAudioFileList = audioAdapter.getFileList() as ArrayList<FileItemBeanImpl>
            audio_empty_layout.setVisibility(View.GONE)
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so the picker configuration set by the all-files
        // button does not carry over.
        resetFilePickerConfig()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Only the first picked file is used, and it is cast to FileItemBeanImpl before being
            // passed to the confirm dialog.
            val dataList: List<FileItemBean> = FilePickerManager.INSTANCE.obtainData()
            if (dataList[0] != null) {
                val fileBean = dataList[0]
                ensureFileSelect(fileBean as FileItemBeanImpl)
            }
        }
    }

    /**
     * Builds a fresh confirm dialog on each call. The confirm button's listener is given the
     * dialog and the file, and the later button only dismisses the dialog.
     */
    private fun ensureFileSelect(fileBean: FileItemBeanImpl) {
        val audioCommonDialog = CommonDialog(this)
        audioCommonDialog.setTitleText(null)
        audioCommonDialog.setContentAlignment(4)
        audioCommonDialog.setContentText(resources.getString(R.string.file_select))
        audioCommonDialog.setContentTextStyle(
            15,
            resources.getColor(R.color.color_333333),
            true
        )
        audioCommonDialog.setConfirmText(resources.getString(R.string.confirm_file))
        audioCommonDialog.setLaterText(resources.getString(R.string.cancel_file))
        audioCommonDialog.setConfirmClickListener(
            AudioTransConfirmListener(
                this,
                audioCommonDialog,
                fileBean
            )
        )
        audioCommonDialog.setLaterClickListener(
            CommonDialogDismissListener(
                audioCommonDialog
            )
        )
        audioCommonDialog.show()
    }

    /**
     * The size check runs first, so a 400,000,000-byte, four-hour file shows only the size toast.
     * Both limits use strict greater-than, so a file of exactly 300000000 passes. 10800000 equals
     * 3 × 3600 × 1000, which is three hours if the duration is in milliseconds.
     */
    private fun fileLimitJudge(fileBean: FileItemBeanImpl) {
        if (fileBean.fileSize > 300000000) { //音频大小限制在300M
            ToastUtils.showToast(this, "音频大小超过限制")
        } else if (fileBean.duration > 10800000) { //音频时长限制在3小时
            ToastUtils.showToast(this, "音频时长超过限制")
        } else {
            createOrder(fileBean)
        }
    }

    /**
     * The duration is passed as formatted text, while the size is passed as the raw long value.
     */
    private fun createOrder(fileBean: FileItemBeanImpl) {
        val bundle = Bundle()
        bundle.putString("key_file_path", fileBean.filePath)
        bundle.putString("key_file_name", fileBean.fileName)
        bundle.putString("key_file_duration", TimeFormatter.INSTANCE.formatDuration(fileBean.duration))
        bundle.putLong("key_file_size", fileBean.fileSize)
        // The pen flag is read from the tab's selected state at the moment of the call, not from
        // the file itself.
        bundle.putBoolean("key_file_from_pen", tb_recorder_pen.isSelected)
        openActivity(CreateOrderActivity::class.java, "key_file_path", bundle)
    }

    /**
     * Shares the tab-switch steps with the click branches. initData also calls it when a pen is
     * connected.
     */
    private fun switchToPenAudioTap() {
        showLoading()
        audioViewModel.loadPenFiles()
        tb_system.isSelected = false
        tb_wechat.isSelected = false
        tb_qq.isSelected = false
        tb_recorder_pen.isSelected = true
        sv_audio.clearFocus()
        sv_audio.setQuery("", false)
        UmengAnalytics.trackEvent("pen_files", mContext)
    }

    /**
     * Takes everything after the first dot and matches it case-sensitively. "a.mp3" gives true,
     * "a.b.mp3" gives "b.mp3" and false, and "A.MP3" gives false. A name with no dot makes indexOf
     * return -1, so the whole name is compared.
     */
    fun mediaCanPlay(fileName: String): Boolean {
        val format = fileName.substring(fileName.indexOf(".") + 1)
        when (format) {
            "aac", "amr", "m4a", "mp3", "wav" -> return true
            else -> return false
        }
    }

    /**
     * Only sets up the shared picker with AsrRecordFilter and hidden files off. It does not open
     * the picker.
     */
    private fun resetFilePickerConfig() {
        FilePickerManager.INSTANCE.from(this)
            .showHiddenFiles(false) //选择文件的约束
            .filter(AsrRecordFilter())
    }
}
