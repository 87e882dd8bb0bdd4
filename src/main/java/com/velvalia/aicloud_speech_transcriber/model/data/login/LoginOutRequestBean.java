package com.velvalia.aicloud_speech_transcriber.model.data.login;

/**
 * 退出登录请求体（令牌走 x-token 请求头）
 */
public final class LoginOutRequestBean {
}
