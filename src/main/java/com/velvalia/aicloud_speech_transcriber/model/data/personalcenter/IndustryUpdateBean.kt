package com.velvalia.aicloud_speech_transcriber.model.data.personalcenter

/**
 * 用户行业修改数据类
 */
data class IndustryUpdateBean(val industry: String) : UserInfoUpdateBean()
