package com.velvalia.aicloud_speech_transcriber.model.data.personalcenter

/**
 * 用户昵称修改数据类
 */
data class NickNameUpdateBean(val nickname: String) : UserInfoUpdateBean()
