/*
 * Offers stateless string helpers for Chinese text, and each punctuation check goes through
 * isPunctuation, which accepts only the full-width comma, ideographic full stop and full-width
 * question mark.
 */
package app.common.util

/**
 * 文本格式化工具类
 * 提供文本处理和格式化功能
 */
object TextFormatter {
    
    /**
     * 查找字符串中的最后一个标点符号位置
     * 
     * @param str 输入字符串
     * @return 最后标点符号的位置，如果没有找到则返回0
     */
    fun findLastPunctuationIndex(str: String): Int {
        var index = str.length - 1
        
        // 从末尾向前查找标点符号
        while (index >= 0 && !isPunctuation(str[index])) {
            index--
        }
        // When no mark is found the backward scan ends at -1, which is clamped here to 0.
        if (index < 0) {
            index = 0
        }
        
        // 如果找到标点符号且不在首尾位置，返回下一个字符的位置
        return if (index != 0 && index < str.length - 1) {
            index + 1
        } else {
            index
        }
    }
    
    /**
     * 去除字符串末尾的标点符号
     * 保留内容但移除最后的标点符号
     * 
     * @param str 输入字符串
     * @return 处理后的字符串
     */
    fun stripTrailingPunctuation(str: String): String {
        var result = str
        
        if (result.isNotEmpty()) {
            // 先去除所有换行符
            result = result.replace("\n", "")
            
            // 如果最后一个字符是标点符号，则移除它
            if (result.isNotEmpty() && isPunctuation(result.last())) {
                // Only one trailing mark is removed, and only after the newlines are gone, so
                // "好。\n" becomes "好".
                result = result.substring(0, result.lastIndex)
            }
        }
        
        return result
    }
    
    /**
     * 处理文本中的换行符
     * 将每个换行符替换为两个换行符
     * 
     * @param str 输入字符串
     * @return 处理后的字符串
     */
    fun doubleLineBreaks(str: String): String {
        var result = str
        val firstLineBreakIndex = result.indexOf("\n")
        
        // 第一个换行符不在开头时才处理
        if (firstLineBreakIndex > 0) {
            result = if (firstLineBreakIndex == result.length - 1) {
                // 如果换行符在末尾，直接替换
                result.replace("\n", "\n\n")
            } else {
                // 如果换行符在中间，同样替换
                result.replace("\n", "\n\n")
            }
        }
        
        return result
    }
    
    /**
     * 检查字符是否为标点符号
     * 支持中文标点符号
     * 
     * @param char 要检查的字符
     * @return 是否为标点符号
     */
    private fun isPunctuation(char: Char): Boolean {
        return char == '，' || char == '。' || char == '？'
    }
}
