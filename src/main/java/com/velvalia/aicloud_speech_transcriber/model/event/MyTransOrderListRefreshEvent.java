package com.velvalia.aicloud_speech_transcriber.model.event;

/**
 * This is a marker event without fields, so only its type carries meaning for subscribers.
 */
public final class MyTransOrderListRefreshEvent {
}
