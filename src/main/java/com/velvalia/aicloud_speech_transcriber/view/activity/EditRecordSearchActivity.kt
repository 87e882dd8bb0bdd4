/*
 * Searches the recognized sentences passed in through the intent and lists where the typed text
 * matches. Each change in the SearchView stores the text in currentShowText and, through search,
 * either restarts a countdown timer for a delayed search or clears the views. Submitting the query
 * searches at once. The search runs in PlaybackViewModel against asrSentenceList, and its results
 * come back through a LiveData observer to handleSearchResult, which fills the RecyclerView.
 * Separately defined helper classes reach this activity's private state and methods through the
 * companion's static accessors.
 */
package com.velvalia.aicloud_speech_transcriber.view.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvalia.aicloud_speech_transcriber.R
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentenceList
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.SearchResultItem
import app.home.viewmodel.RecordViewModelFactory
import com.velvalia.aicloud_speech_transcriber.view.adapter.TextSearchAdapter
import app.viewmodel.PlaybackViewModel
import app.ui.base.BaseActivity
import app.ui.callback.*
import common.util.Logger
import app.common.util.ToastUtils
import kotlinx.android.synthetic.main.activity_record_edit_search.*

class EditRecordSearchActivity : BaseActivity() {
    // These static accessors let separately defined classes, such as the timer, the result
    // observer and the clear-button listener, read or drive this activity's private members. Each
    // one only forwards to the instance passed in.
    companion object{
        const val ZERO_VALUE = 0
        const val KEY_SENTENCES = "key_sentences"
        const val KEY_SEARCH_RESULT = "key_search_result"
        @JvmStatic fun getLogTag(a: EditRecordSearchActivity) = a.TAG
        @JvmStatic fun getCurrentShowText(a: EditRecordSearchActivity) = a.currentShowText
        @JvmStatic fun setFirstRequest(a: EditRecordSearchActivity, first: Boolean) { a.firstRequest = first }
        @JvmStatic fun immediatelySearch(a: EditRecordSearchActivity, text: String?) = a.immediatelySearch(text)
        @JvmStatic fun setDataIsEmpty(a: EditRecordSearchActivity) = a.setDataIsEmpty()
        @JvmStatic fun setDataNotFound(a: EditRecordSearchActivity) = a.setDataNotFound()
        @JvmStatic fun handleSearchResult(a: EditRecordSearchActivity, list: List<SearchResultItem>) = a.handleSearchResult(list)
    }
    // 计时时间
    private var ONECE_TIME : Long = 1000
    // 总共时间
    private val TOTAL_TIME : Long = 1000

    private lateinit var editRecordViewModel: PlaybackViewModel
    fun getEditRecordViewModel() = editRecordViewModel
    lateinit var textSearchAdapter: TextSearchAdapter
    lateinit var asrSentenceList: AsrSentenceList

    // Holds the latest SearchView text, which may be null or empty. Both search and
    // getCurrentShowText read it.
    private var currentShowText : String ?= ""
    private var preSearchText = ""

    private val mContext : Context = this

    private var firstRequest : Boolean = true
    // 输入停止后延时检索
    private val countDownTimer = EditRecordSearchCountDownTimer(this, this, ONECE_TIME, TOTAL_TIME)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_edit_search)
    }

    override fun bindViewModel() {
        editRecordViewModel = ViewModelProviders.of(
            this,
            RecordViewModelFactory()
        ).get(PlaybackViewModel::class.java)
        // The observer is tied to this activity's lifecycle, so search results reach it only while
        // the activity is active, and it is removed when the activity is destroyed.
        editRecordViewModel.getSearchResults().observe(this, SearchResultObserver<Any>(this))
    }

    override fun initData() {
        // The caller must put an AsrSentenceList under KEY_SENTENCES, because a missing extra
        // makes this non-null cast throw. Both views start hidden until a search produces
        // something.
        asrSentenceList = intent.getSerializableExtra(KEY_SENTENCES) as AsrSentenceList
        setDataIsEmpty()
        // 设置SearchView 获取焦点
        if(findViewById<SearchView>(R.id.sv_record_list)!=null) {
            findViewById<SearchView>(R.id.sv_record_list).requestFocus()
        }
    }

    override fun initView() {
        initLoadingView1()
        // 取消按钮 监听器
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { finish() }
        // 设置SearchView背景
        (findViewById<SearchView>(R.id.sv_record_list).findViewById(R.id.search_plate) as View).background = null
        (findViewById<SearchView>(R.id.sv_record_list).findViewById(R.id.submit_area) as View).background = null
        // SearchView提示字符大小设置
        (findViewById<SearchView>(R.id.sv_record_list).findViewById(R.id.search_src_text) as TextView).textSize = 13f
        // SearchView输入变化监听器
        findViewById<SearchView>(R.id.sv_record_list).setOnQueryTextListener(OnQueryTextListener())
        // SearchView删除按钮 监听器
        findViewById<SearchView>(R.id.sv_record_list).findViewById<ImageView>(R.id.search_close_btn).setOnClickListener(SearchRecordClearListener(this))
        // 返回选中的检索结果
        textSearchAdapter = TextSearchAdapter(this, { SearchResultClickListener(this).onSelect(editRecordViewModel.getSearchResultItems().indexOf(it)) })
        // The click callback above turns the clicked item into its position in the view model's
        // result list. An item missing from that list gives index -1.
        rv_record_edit.layoutManager = LinearLayoutManager(mContext)
        rv_record_edit.adapter = textSearchAdapter
    }

    override fun onPause() {
        super.onPause()
        if(findViewById<SearchView>(R.id.sv_record_list)!=null) {
            findViewById<SearchView>(R.id.sv_record_list).clearFocus()
        }
    }

    // Hides both the no-data container and the list. This is the neutral state used at start and
    // whenever the query is empty.
    private fun setDataIsEmpty() {
        cl_empty_view_container.visibility = View.GONE
        rv_record_edit.visibility = View.GONE
    }

    // Used when a search finds nothing. It shows the no-data tip and hides the list.
    private fun setDataNotFound() {
        cl_empty_view_container.visibility = View.VISIBLE
        rv_record_edit.visibility = View.GONE
        tv_no_data_tip.text = resources.getString(R.string.search_file_no_data)
    }

    private fun setDataNotEmpty() {
        cl_empty_view_container.visibility = View.GONE
        rv_record_edit.visibility = View.VISIBLE
    }

    // Shows a toast with the match count, hands the list to the adapter and makes the list
    // visible. Nothing here checks for an empty list, so an empty result still switches to the
    // list view.
    private fun handleSearchResult(searchResultList: List<SearchResultItem>) {
        ToastUtils.showShort(this, "共检索出${searchResultList?.size}处")
        textSearchAdapter.setData(searchResultList)
        setDataNotEmpty()
    }

    // queryText onTextChange给countDownTimer使用
    private fun search(isSure : Boolean) {
        // Non-empty text shorter than 2 or longer than 15 characters is ignored, so "a" returns
        // here while "ab" passes. Empty text passes this check so that it can clear the views
        // below.
        if (!TextUtils.isEmpty(currentShowText) && (
                    currentShowText!!.length < 2 || currentShowText!!.length > 15)) {
            // 长度不在2到15之间，不进行检索
            return
        }
        // Any running timer is cancelled first, so a new change restarts the timer instead of
        // leaving an older one running alongside it.
        countDownTimer.cancel()
        if (isSure) {
            immediatelySearch(currentShowText)
        } else if (TextUtils.isEmpty(currentShowText)) {
            setDataIsEmpty()
        } else {
            // 启动计时器
            countDownTimer.start()
        }
    }

    // 立即检索
    private fun immediatelySearch(searchText : String?) {
        // Null or empty text never reaches the view model and resets the views instead.
        // preSearchText records the last text that was actually sent for searching.
        if(!TextUtils.isEmpty(searchText)) {
            preSearchText = searchText!!
            editRecordViewModel.search(searchText, asrSentenceList)
        } else {
            setDataIsEmpty()
        }
    }

    // Both callbacks copy the text into currentShowText before calling search, because search
    // reads that field rather than taking the text as a parameter.
    inner class OnQueryTextListener : SearchView.OnQueryTextListener {
        /**
         * SearchView输入变化时调用
         * @param newText [String]
         * @return Boolean
         */
        override fun onQueryTextChange(newText: String?): Boolean {
            Logger.log(TAG, "onQueryTextChange：$newText")
            currentShowText = newText
            search(false)
            // Returning false leaves SearchView to apply its default handling for text changes.
            return false
        }

        /**
         * SearchView点击搜索时调用
         * @param text [String]
         * @return Boolean
         */
        override fun onQueryTextSubmit(text: String?): Boolean {
            Logger.log(TAG, "onQueryTextSubmit：$text")
            currentShowText = text
            search(true)
            // Returning false also lets SearchView carry out its default submit action after the
            // immediate search starts.
            return false
        }
    }
}
