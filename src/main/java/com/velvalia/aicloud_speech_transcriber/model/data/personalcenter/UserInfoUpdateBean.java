package com.velvalia.aicloud_speech_transcriber.model.data.personalcenter;

/**
 * 用户信息更新请求体的基类
 */
public class UserInfoUpdateBean {

}
