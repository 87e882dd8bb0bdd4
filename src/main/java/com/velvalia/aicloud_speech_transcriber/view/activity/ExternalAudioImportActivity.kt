/*
 * Shows an audio file that another app shared or opened with this screen, then checks it and hands
 * it on to the order screen. initData reads the intent's action and MIME type and passes the uri
 * to setDataFromUri. That method resolves a file path, fills the name, duration, size, date and
 * path views, and stores externalAudioFileBean. When the import button is pressed, audioImport
 * reads that field, so nothing is imported until a uri has resolved. onNewIntent swaps in the new
 * intent and runs initData again, so a later share updates the same screen.
 */
package com.velvalia.aicloud_speech_transcriber.view.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.format.Formatter
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.velvalia.aicloud_speech_transcriber.R
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager
import com.velvalia.aicloud_speech_transcriber.model.externalaudioimport.ExternalAudioFileBean

import app.common.util.DateFormatter
import common.util.Logger
import app.common.util.PermissionUtils
import app.common.util.ToastUtils
import app.core.MediaUriHelper
import app.core.PageRouter
import app.support.TimeFormatter
import app.ui.base.BaseActivity

import java.io.File

class ExternalAudioImportActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds the activity itself, used as the Context for permission checks, toasts and file size
     * formatting.
     */
    val mContext: Context = this

    /**
     * Only setDataFromUri sets this, once a path resolves, and nothing clears it. If a later uri
     * fails to resolve, the earlier file's bean stays in place.
     */
    var externalAudioFileBean: ExternalAudioFileBean? = null

    companion object {
        /**
         * Runs the given activity's import checks directly, the same path the import button takes
         * after login and permission.
         */
        @JvmStatic fun startAudioImport(a: ExternalAudioImportActivity) = a.audioImport()
    }

    override fun initData() {
        // 设置文件路径
        val string: String = resources.getString(R.string.file_path)
        // Before any file is known, the path label shows only its title, coloured over its full
        // length. setDataFromUri later rebuilds the label with the path appended.
        val spannableString = SpannableString(string)
        val foregroundColorSpan1 =
            ForegroundColorSpan(resources.getColor(R.color.main_title_color))
        spannableString.setSpan(foregroundColorSpan1, 0, spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_file_path).text = spannableString

        // With no action there is no shared or opened file to read, so only the bare title stays
        // on screen.
        if (intent == null || intent.action == null) {
            return
        }

        val type = intent.type
        // ACTION_SEND carries the file in EXTRA_STREAM, while ACTION_VIEW carries it as the intent
        // data string. Either is used only when the MIME type starts with "audio/", so
        // "audio/mpeg" passes and "video/mp4" is ignored.
        if (Intent.ACTION_SEND == intent.action) {
            if (type != null) {
                if (type.startsWith("audio/")) {
                    val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                    Logger.log(TAG, "uri:$uri")
                    setDataFromUri(uri)
                }
            }
        } else if (Intent.ACTION_VIEW == intent.action) {
            if (type != null) {
                if (type.startsWith("audio/")) {
                    val uriString = intent.dataString
                    if (!TextUtils.isEmpty(uriString)) {
                        val uri = Uri.parse(uriString)
                        Logger.log(TAG, "uri:$uri")
                        setDataFromUri(uri)
                    }
                }
            }
        }

    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_actionbar_title).text =
            resources.getString(R.string.external_audio_import_title)
        findViewById<ImageView>(R.id.iv_actionbar_back).setOnClickListener(this)
        findViewById<Button>(R.id.btn_import).setOnClickListener(this)
    }

    override fun bindViewModel() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_actionbar_back -> {
                finish()
            }

            R.id.btn_import -> {
                // Login comes first: a logged-out user is sent to PhoneLoginActivity and nothing
                // is imported. Without permission, audioImport is passed as the callback of the
                // permission request instead of being called directly.
                if (UserInfoManager.getInstance().isLogin()) {
                    if (PermissionUtils.hasPermission(mContext)) {
                        audioImport()
                    } else {
                        PermissionUtils.requestPermission(this) {
                            audioImport()
                        }
                    }
                } else {
                    PageRouter.getInstance()
                        .navigate(this, PhoneLoginActivity::class.java.name)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_external_audio_import)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent stores the new intent so that initData reads it rather than the intent the
        // activity was started with.
        setIntent(intent)
        initData()
    }

    private fun setDataFromUri(uri: Uri?) {
        if (uri != null) {
            // Only a uri that resolves to a non-empty path updates the screen. Otherwise the views
            // and the bean keep their previous values.
            val filePath: String? = MediaUriHelper.INSTANCE.getPathFromUri(this, uri)
            if (!TextUtils.isEmpty(filePath)) {
                val file = File(filePath)
                val fileSize = file.length()
                val fileName = file.name
                val path = file.path
                val fileLastModified = file.lastModified()

                // The duration comes from the uri rather than from the File, in milliseconds,
                // which is the unit audioImport's limit is compared against.
                val audioTimeLength: Long = MediaUriHelper.INSTANCE.getDurationMillis(this, uri)
                Logger.log(TAG,
                    "filePath:$filePath\n" +
                            "length:$fileSize\n" +
                            "name:$fileName\n" +
                            "path:$path\n" +
                            "lastModified:$fileLastModified\n" +
                            "audioDuration:${audioTimeLength}")
                // 音频文件名称
                findViewById<TextView>(R.id.tv_audio_file_name).text = fileName
                // 音频时长
                findViewById<TextView>(R.id.tv_audio_time_length).text =
                    TimeFormatter.INSTANCE.formatDuration(audioTimeLength)
                // 音频文件大小
                findViewById<TextView>(R.id.tv_audio_file_size).text =
                    Formatter.formatShortFileSize(mContext, fileSize)
                // 音频创建日期
                findViewById<TextView>(R.id.tv_audio_create_date).text =
                    DateFormatter.instance.millis2Date(fileLastModified)

                if (!TextUtils.isEmpty(path)) {
                    // 文件路径title
                    val filePathTitle: String = resources.getString(R.string.file_path)
                    // The title and the path each get their own colour span and are then joined in
                    // one builder. The label reads as the title followed directly by the path,
                    // each in its own colour.
                    val spannableFileTitle = SpannableString(filePathTitle)
                    val filePathTitleColor = resources.getColor(R.color.main_title_color)

                    val foregroundColorSpan1 =
                        ForegroundColorSpan(filePathTitleColor)
                    spannableFileTitle.setSpan(foregroundColorSpan1, 0,
                        spannableFileTitle.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    // 文件路径
                    val spannableFilePath = SpannableString(path)
                    val foregroundColorSpan2 =
                        ForegroundColorSpan(resources.getColor(R.color.text_color_grey_b6))
                    spannableFilePath.setSpan(foregroundColorSpan2, 0, spannableFilePath.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    val spannableStringBuilder = SpannableStringBuilder()
                    spannableStringBuilder.append(spannableFileTitle)
                    spannableStringBuilder.append(spannableFilePath)
                    findViewById<TextView>(R.id.tv_file_path).text =
                        spannableStringBuilder
                }

                // The bean is stored only after every view has been filled, so import works on the
                // file that is currently shown.
                externalAudioFileBean = ExternalAudioFileBean(fileName,
                    path,
                    fileSize,
                    audioTimeLength,
                    fileLastModified)
            }
        }
    }

    private fun audioImport() {
        externalAudioFileBean?.let {
            // A name with no dot has no extension to check, so it is rejected before the size and
            // duration limits.
            if (!(it.fileName.contains("."))) {
                ToastUtils.showToast(mContext,
                    mContext.resources.getString(R.string.external_audio_import_fail_tip))
                return
            }

            // A size above 300000000 bytes or a duration above 10800000 ms (three hours) each
            // shows its own toast and stops the import.
            if (it.fileSize > 300000000) {
                ToastUtils.showToast(mContext,
                    mContext.resources.getString(R.string.audio_size_exceed_the_limit))
                return
            }

            if (it.fileDuration > 10800000) {
                ToastUtils.showToast(mContext,
                    mContext.resources.getString(R.string.audio_duration_exceed_the_limit))
                return
            }

            // The extension is the text after the last dot: "talk.final.MP3" gives "MP3". That
            // matches none of the lowercase cases, so it gets the format error toast.
            when (it.fileName.substring(it.fileName.lastIndexOf(".") + 1)) {
                "aac", "amr", "m4a", "mp3", "wav", "wma" -> {

                    createOrder(it)
                }

                else -> {
                    ToastUtils.showToast(mContext,
                        mContext.resources.getString(R.string.external_audio_format_error))
                }
            }
        }
    }

    private fun createOrder(fileBean: ExternalAudioFileBean) {
        // Path, name, formatted duration and raw size in bytes are passed under fixed keys, which
        // the order screen must read with the same names.
        val bundle = Bundle()
        bundle.putString("key_file_path", fileBean.filePath)
        bundle.putString("key_file_name", fileBean.fileName)
        bundle.putString("key_file_duration",
            TimeFormatter.INSTANCE.formatDuration(fileBean.fileDuration))
        bundle.putLong("key_file_size", fileBean.fileSize)
        openActivity(CreateOrderActivity::class.java, "key_file_path", bundle)
    }

}
