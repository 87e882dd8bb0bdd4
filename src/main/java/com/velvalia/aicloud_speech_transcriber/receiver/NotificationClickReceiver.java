/*
 * Handles notification-click broadcasts by ignoring other actions, dropping clicks whose message
 * ID was seen recently, and otherwise routing to the intent's "target" extra. The recent-ID list
 * is static, so every receiver instance in the process shares it.
 */
package com.velvalia.aicloud_speech_transcriber.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.core.PageRouter;

import com.velvalia.aicloud_speech_transcriber.model.push.PushIntentData;

import common.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知栏点击事件广播 接收器
 *
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    /**
     * 最近打开的广播消息ID
     * 用于避免同一条消息点击多次
     */
    public static List<String> recentMessageIds = new ArrayList<>(1);

    /**
     * A seen ID returns true and is not re-added, so its position in the list is unchanged.
     */
    private boolean isDuplicateMessage(String messageId) {
        if (recentMessageIds.contains(messageId)) {
            Logger.log("NotificationClickReceiver: intercept -> " + messageId);
            return true;
        }
        // Trimming happens before the add, so the list levels off at 11 IDs: at 11 the oldest is
        // removed, then the new one is appended.
        if (recentMessageIds.size() > 10) {
            recentMessageIds.remove(0);
        }
        recentMessageIds.add(messageId);
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String GETUI_INTENT_ACTION_CLICK = "getui_notfication_click";
        if (!GETUI_INTENT_ACTION_CLICK.equals(intent.getAction())) {
            return;
        }
        context = context.getApplicationContext();
        String msgContent = intent.getStringExtra("title");
        String messageId = intent.getStringExtra("messageid");
        String taskId = intent.getStringExtra("taskid");
        // Clicks with a missing or empty message ID skip the duplicate check and always navigate.
        if (!TextUtils.isEmpty(messageId)) {
            if (isDuplicateMessage(messageId)) {
                // 避免同一条消息被点击多次
                return;
            }
        }
        // The router receives a fresh push object whose target may be null if the extra is absent.
        PushIntentData pushIntentData = new PushIntentData();
        String targetUrl = intent.getStringExtra("target");
        pushIntentData.setTarget(targetUrl);
        PageRouter.getInstance().navigateFromPush(context, pushIntentData);
    }
}
