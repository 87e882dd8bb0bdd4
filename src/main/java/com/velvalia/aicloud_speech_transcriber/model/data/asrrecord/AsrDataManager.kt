/*
 * Buffers streaming speech recognition results for one recording and turns final results into
 * confirmed text and AsrSentence entries. It also keeps the current AsrRecord in step with the
 * local data source. Partial results wait in a map ordered by start time. addVoiceData replaces
 * the entry for a start time; a final result is formatted, appended to the confirmed text, added
 * to the record and removed from the map. The remaining partials are rebuilt into a settled part
 * and a changing tail, and these form the returned CommitStr together with the confirmed text.
 * initData or loadData must run first, because most methods dereference the record with !!.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.asrrecord

import common.util.Logger
import app.common.util.TextFormatter
import app.common.data.util.SentenceUtils
import app.viewmodel.AsrRecordsViewModel
import com.velvalia.hcicloud_recorder.sdk.VoiceData
import java.util.TreeMap

/**
 * AsrRecord的数据管理类
 * 识别结果的暂时存储及AsrRecord的数据管理
 */
class AsrDataManager private constructor() {

    /**
     * Keyed by start time, so a newer result for the same utterance overwrites the older one, and
     * iteration runs in ascending start-time order.
     */
    private val tempCommitStrings = TreeMap<Long, VoiceData>()  //保存回调识别结果，按startTime排序
    private val tempComposingString = StringBuilder() //临时识别字符串
    private val tempFinalString = StringBuilder() //临时识别字符串
    private val confirmString = StringBuilder() //已确认的识别字符串

    //是否需要保存到数据库
    private var needSave = true

    /**
     * Running count of sentence-ending marks across final results. Both the Chinese and the
     * English paragraph rules share it, and it resets to 0 whenever a line break is added.
     */
    private var sentences: Int = 0
    private var asrRecord: AsrRecord? = null //存储识别结果到数据库的对象
    /**
     * True when the record came from loadData; updateData then leaves its title, path, user and
     * uuid unchanged.
     */
    private var isLoadData: Boolean = false


    /**
     * 根据识别结果添加/保存字符串
     * 如果该识别结果为最终结果，则确认并删除该startTime对应的VoiceData
     * @param timeStamps   本条识别startTime
     * @param voiceData    识别结果对象
     * @return             返回整理过的识别内容对象
     */
    fun addVoiceData(timeStamps: Long, voiceData: VoiceData): AsrRecordsViewModel.CommitStr {
        tempCommitStrings[timeStamps] = voiceData
        if (voiceData.isIs_final()) {
            // Formatting runs before confirming, so the added space and line break reach both
            // confirmString and the stored sentence.
            formatVoiceData(voiceData)
            confirmVoiceData(voiceData)
            tempCommitStrings.remove(timeStamps)
        }

        getCommitString() //排序tempCommitStrings并将识别结果更新到临时识别字符串中
        val stringBuilder = confirmString.toString() + tempFinalString.toString()
        val composingString = tempComposingString.toString()

        return AsrRecordsViewModel.CommitStr(stringBuilder, composingString)
    }

    //整理识别结果：英文模式加空格，否则删除换行，然后按句数分段
    private fun formatVoiceData(data: VoiceData) {
        if (isEnglishMode(data)) {
            appendSpace(data)
        } else {
            deleteParagraph(data)
        }
        // The space is added before the paragraph check, so any line break lands after it.
        if (isEnglishMode(data)) {
            addParagraphEN(data)
        } else {
            addParagraph(data)
        }
    }

    //加上空格
    private fun appendSpace(data: VoiceData) {
        data.result.text += " "
    }

    //删除换行
    private fun deleteParagraph(data: VoiceData) {
        data.result.text = data.result.text.replace("\n", "")
    }

    //中文模式下，3句换行
    private fun addParagraph(data: VoiceData) {
        val length = data.result.text.length
        // Counts 。 marks by length difference: a six-character text with two of them gives 6 - 4 =
        // 2. With 2 already counted, the total of 4 exceeds 3, so a line break is appended and the
        // count restarts.
        val currentSentences = length - data.result.text.replace("。", "").length
        sentences += currentSentences
        if (sentences > 3) {
            sentences = 0
            data.result.text = data.result.text + "\n"
        }
    }

    //英文模式下，4句换行
    private fun addParagraphEN(data: VoiceData) {
        val length = data.result.text.length
        val currentSentences = length - data.result.text.replace(".", "").length
        sentences += currentSentences
        if (sentences > 4) {
            sentences = 0
            data.result.text = data.result.text + "\n"
        }
    }

    //判断是否为英文模式，根据正则判断识别结果是否为英文
    private fun isEnglishMode(data: VoiceData): Boolean {
        // One apostrophe, space, comma, period, question mark or ASCII letter anywhere in the text
        // is enough to choose English mode.
        return "[' ,.?a-zA-Z]+".toRegex().containsMatchIn(data.result.text)
    }


    //删除临时识别结果
    fun clearTempData(): AsrRecordsViewModel.CommitStr {
        Logger.debug("clearTempData")
        // Each pending partial is confirmed in start-time order, without the formatting that final
        // results receive.
        for (voiceData in tempCommitStrings.values) {
            confirmVoiceData(voiceData)
        }
        //清空临时字符串
        tempCommitStrings.clear()
        tempComposingString.clear()
        val confirmBuilder = confirmString.toString()

        // The composing part comes back empty, so the caller sees only confirmed text.
        return AsrRecordsViewModel.CommitStr(confirmBuilder, "")
    }

    //确认识别结果并保存为句子
    private fun confirmVoiceData(data: VoiceData) {
        val text = TextFormatter.doubleLineBreaks(data.result.text)
        val sentence = AsrSentence(data.start_time, data.end_time, text)
        confirmString.append(text)
        addSentenceAndSave(sentence) //插入或保存识别结果
    }

    //排序tempCommitStrings并将识别结果更新到临时识别字符串中
    private fun getCommitString() {
        tempFinalString.clear()
        tempComposingString.clear()
        for (value in tempCommitStrings.values) {
            tempFinalString.append(value.result.text)
        }
        // Text after the boundary becomes the composing tail and text before it the settled part.
        // The boundary must lie within the formatted string, or substring throws.
        val formatted = TextFormatter.stripTrailingPunctuation(tempFinalString.toString())
        val boundary = TextFormatter.findLastPunctuationIndex(formatted)
        tempFinalString.clear()
        tempFinalString.append(formatted.substring(0, boundary))
        tempComposingString.append(formatted.substring(boundary))
    }

    //添加识别结果到asrSentenceList并进行数据保存
    private fun addSentenceAndSave(sentence: AsrSentence) {
        // Duplicates are judged by AsrSentence equality. The record is still written when the
        // sentence was already present.
        if (!asrRecord!!.asrSentenceList.data.contains(sentence)) {
            asrRecord!!.asrSentenceList.data.add(sentence)
        }
        Logger.debug(sentence.startTime, sentence.content)
        if (needSave) {
            updateDBData()
        }
    }

    /*************************************对数据库的操作*********************************************/
    //更新数据库中的记录
    private fun updateDBData() {
        AsrRecordLocalDataSource.getInstance().update(asrRecord!!)
    }

    //将该记录从数据库中删除
    fun deleteDBData() {
        if (needSave) {
            AsrRecordLocalDataSource.getInstance().delete(asrRecord!!)
        }
    }

    //更新时间戳
    fun updateDateTimeStamp(currentTimeMillis: Long) {
        asrRecord!!.dateTimestamp = currentTimeMillis
        if (needSave) {
            updateDBData()
        }
    }

    /**
     * Title, duration and property changes stay in memory until the next updateDBData call, which
     * comes from addSentenceAndSave or updateDateTimeStamp.
     */
    fun updateTitle(newName: String) {
        asrRecord!!.title = newName
    }

    //更新录音时长字段
    fun updateDuration(totalRecordTime: Long) {
        asrRecord!!.duration = totalRecordTime
    }

    //插入数据到数据库
    fun insertData(record: AsrRecord) {
        AsrRecordLocalDataSource.getInstance().save(record)
    }

    //更新property字段
    fun updateProperty(property: String) {
        asrRecord!!.asrProperty = property
    }

    //直接加载从数据库取回的数据
    fun loadData(asrRecord: AsrRecord) {
        isLoadData = true
        this.asrRecord = asrRecord
        clearAll()  //清空识别内容的相关资源
        // Seeding the confirmed text with the stored sentences lets later results append after the
        // loaded content.
        confirmString.append(SentenceUtils.concatContent(asrRecord.asrSentenceList.data))
    }

    //当查阅或修改识别记录后不保存,需要清空识别记录的相关资源
    fun clear() {
        // Only the flag and the confirmed text are reset; pending partials and the record remain.
        isLoadData = false
        confirmString.clear()
    }

    /**
     * 初始化数据
     *
     * @param needSaveData  是否需要保存到数据库
     * @param startTime     记录时长
     */
    fun initData(needSaveData: Boolean, startTime: Long = 0) {
        // Creates a fresh record with an empty sentence list. It is saved at once only when
        // needSaveData is true; otherwise the later update and delete calls skip the database.
        asrRecord = AsrRecord()
        asrRecord!!.asrSentenceList = AsrSentenceList()
        asrRecord!!.duration = startTime
        clearAll()
        needSave = needSaveData
        if (needSave) {
            get().saveDBData()
        }
    }

    /**
     * Always returns two empty strings, never null despite the nullable type.
     */
    fun confirmCommitStr(): AsrRecordsViewModel.CommitStr? {
        return AsrRecordsViewModel.CommitStr("", "")
    }

    private fun clearAll() {
        confirmString.clear()
        tempCommitStrings.clear()
        tempFinalString.clear()
        tempComposingString.clear()
    }

    private fun saveDBData() {
        AsrRecordLocalDataSource.getInstance().save(asrRecord!!)
    }


    fun queryByFileName(fileName: String): List<AsrRecord>? {
        return AsrRecordLocalDataSource.getInstance().queryByFileName(fileName)
    }

    //标记当前记录内容缺失
    fun setContentMiss() {
        // The safe call does nothing when no record is set, unlike the !! accessors below, which
        // throw.
        asrRecord?.setIsContentMiss(true)
    }

    fun getDuration(): Long = asrRecord!!.duration
    fun getProperty(): String? = asrRecord!!.asrProperty
    fun getRecord(): AsrRecord? = asrRecord
    fun getTitle(): String = asrRecord!!.title
    fun getUuid(): String? = asrRecord!!.uuid

    fun updateUuid(uuid: String) {
        asrRecord!!.uuid = uuid
    }

    fun updateData(title: String, storePath: String, userId: String, uuid: String?) {
        if (!isLoadData) {
            asrRecord!!.title = title
            asrRecord!!.filePath = storePath
            asrRecord!!.userId = userId
            asrRecord!!.uuid = uuid
        }
    }

    companion object {

        /**
         * The getter creates the instance on first read, so it never yields null. get() performs
         * that read under a lock on the companion, so only one instance is built.
         */
        private var instance: AsrDataManager? = null
            get() {
                if (field == null) {
                    field = AsrDataManager()
                }
                return field
            }

        fun get(): AsrDataManager {
            synchronized(this) {
                return instance!!
            }
        }
    }
}
