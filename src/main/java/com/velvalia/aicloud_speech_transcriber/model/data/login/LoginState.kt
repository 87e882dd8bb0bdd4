package com.velvalia.aicloud_speech_transcriber.model.data.login

/**
 * 登录状态
 */
data class LoginState(
    // 登录类型
    val loginType: LoginType = LoginType.PHONE_LOGIN
)
