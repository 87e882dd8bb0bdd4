package com.velvalia.aicloud_speech_transcriber.model.data.personalcenter

/**
 * 用户公司名修改数据类
 */
data class CompanyNameUpdateBean(val companyName: String) : UserInfoUpdateBean()
