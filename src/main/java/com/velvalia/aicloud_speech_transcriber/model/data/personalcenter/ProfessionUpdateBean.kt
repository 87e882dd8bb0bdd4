package com.velvalia.aicloud_speech_transcriber.model.data.personalcenter

/**
 * 用户职业修改数据类
 */
data class ProfessionUpdateBean(val profession: String) : UserInfoUpdateBean()
