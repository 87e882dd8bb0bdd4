package com.velvalia.aicloud_speech_transcriber.model.data.asrrecord;

/**
 * 上传实时转写记录信息的请求体
 */
public final class UploadAsrRecordInfoRequestBean {
}
