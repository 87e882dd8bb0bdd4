package com.velvalia.aicloud_speech_transcriber.service;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;

import app.core.NotificationHelper;

/** 个推透传消息：内容为目标页面（"类名?k=v&…"），显示为通知，点击后由 NotificationClickReceiver 打开 */
public class PushMessageService extends GTIntentService {
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // The payload bytes are read as UTF-8, and the push task id is passed along with the
        // target page to the notification.
        NotificationHelper.sendNotificationClickBroadcast(context, msg.getTaskId(), new String(msg.getPayload(), StandardCharsets.UTF_8));
    }
}
