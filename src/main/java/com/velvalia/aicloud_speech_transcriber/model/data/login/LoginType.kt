package com.velvalia.aicloud_speech_transcriber.model.data.login

/**
 * 登录类型
 */
enum class LoginType { PHONE_LOGIN }
