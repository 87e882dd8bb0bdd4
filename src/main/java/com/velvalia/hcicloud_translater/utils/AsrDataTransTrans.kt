/*
 * Merges streaming speech-recognition results into one display string. Each addVoiceData call
 * stores the segment by start time in a sorted map. A final segment is formatted, appended for
 * good to confirmString and dropped from the map. The segments still pending are then joined in
 * start-time order and split at the index that findLastPunctuationIndex returns, giving a settled
 * part and a composing tail. Callers share one instance from get() and reset it with
 * clearVoiceData.
 */
package com.velvalia.hcicloud_translater.utils

import com.velvalia.hcicloud_recorder.sdk.VoiceData
import app.common.util.TextFormatter
import java.util.TreeMap

/**
 * 实时返回数据管理器
 */
class AsrDataTransTrans private constructor() {
    /**
     * Keyed by start_time, so a newer partial result with the same start time replaces the older
     * one, and TreeMap iteration yields the segments in ascending time order.
     */
    private val tempCommitStrings = TreeMap<Long, VoiceData>()

    private val tempFinalString = StringBuilder()

    private val tempComposingString = StringBuilder()

    private val confirmString = StringBuilder()

    /**
     * 获取实时返回字符串
     */
    fun addVoiceData(voiceData: VoiceData): String {
        tempCommitStrings[voiceData.start_time] = voiceData
        // The segment is removed once confirmed, so its text is not rebuilt into tempFinalString
        // and shown twice.
        if (voiceData.isIs_final) {
            formatVoiceData(voiceData)

            confirmVoiceData(voiceData)
            tempCommitStrings.remove(voiceData.start_time)
        }

        getCommitString()

        return "${confirmString}${tempFinalString}${tempComposingString}"
    }

    /**
     * 清空缓存
     */
    fun clearVoiceData() {
        tempCommitStrings.clear()
        tempFinalString.clear()
        tempComposingString.clear()
        confirmString.clear()
    }

    /**
     * 获取当前合并字符串
     */
    fun getResultString(): String {
        return "${confirmString}${tempFinalString}${tempComposingString}"
    }

    private fun confirmVoiceData(voiceData: VoiceData) {
        val resultText = voiceData.result.text

        val confirmText = TextFormatter.doubleLineBreaks(resultText)

        confirmString.append(confirmText)
    }

    private fun formatVoiceData(voiceData: VoiceData) {
        // Mutates result.text in place: English text gets a trailing space, and any other text has
        // its newlines stripped before the paragraph check.
        if (isEnglishMode(voiceData)) {
            appendSpace(voiceData)
        } else {
            deleteParagraph(voiceData)
        }

        if (isEnglishMode(voiceData)) {
            addParagraphEN(voiceData)
        } else {
            addParagraph(voiceData)
        }
    }

    private fun isEnglishMode(voiceData: VoiceData): Boolean {
        val text = voiceData.result.text

        // The whole text must consist of letters, spaces, apostrophes, commas, periods and
        // question marks; empty text fails because of the + quantifier.
        return text.matches("[' ,.?a-zA-Z]+".toRegex())
    }

    private fun appendSpace(voiceData: VoiceData) {
        val text = voiceData.result.text
        voiceData.result.text = "$text "
    }

    private fun addParagraphEN(voiceData: VoiceData) {
        var paragraphString = confirmString.toString()
        paragraphString += voiceData.result.text

        // 统计句号数量
        val wordsNumber = paragraphString.length - paragraphString.replace(".", "").length

        // 每凑齐 6 个句号加换行
        if (wordsNumber > 0 && wordsNumber % 6 == 0) {
            // The count covers all confirmed text plus this segment, so with 5 periods already
            // confirmed, a segment ending in one more period reaches 6 and gets a newline.
            voiceData.result.text = "${voiceData.result.text}\n"
        }
    }

    private fun addParagraph(voiceData: VoiceData) {
        var paragraphString = confirmString.toString()
        paragraphString += voiceData.result.text

        // 统计句号数量
        val wordsNumber = paragraphString.length - paragraphString.replace("。", "").length

        // 每凑齐 4 个句号加换行
        if (wordsNumber > 0 && wordsNumber % 4 == 0) {
            // Same rule with the full-width period: 3 confirmed plus 1 new gives 4, which adds a
            // newline.
            voiceData.result.text = "${voiceData.result.text}\n"
        }
    }

    private fun deleteParagraph(voiceData: VoiceData) {
        val text = voiceData.result.text
        voiceData.result.text = text.replace("\n", "")
    }

    private fun getCommitString() {
        // Both buffers are rebuilt from scratch on every call, from whatever pending segments
        // remain.
        tempFinalString.clear()
        tempComposingString.clear()
        tempCommitStrings.values.forEach {
            tempFinalString.append(it.result.text)
        }

        val text = tempFinalString.toString()

        val formatText = TextFormatter.stripTrailingPunctuation(text)

        val calculateIndex = TextFormatter.findLastPunctuationIndex(formatText)

        tempFinalString.clear()
        // calculateIndex must lie within 0..formatText.length, or substring throws.
        tempFinalString.append(formatText.substring(0, calculateIndex))

        tempComposingString.append(formatText.substring(calculateIndex))

    }

    companion object {
        /**
         * Created lazily on first read; because that read happens inside the synchronized get(),
         * concurrent callers share a single instance.
         */
        private var instance: AsrDataTransTrans? = null
            get() {
                if (field == null) {
                    field = AsrDataTransTrans()
                }
                return field
            }

        @Synchronized
        fun get(): AsrDataTransTrans {
            return instance!!
        }
    }

}
