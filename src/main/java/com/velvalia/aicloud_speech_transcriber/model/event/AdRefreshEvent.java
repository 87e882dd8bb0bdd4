package com.velvalia.aicloud_speech_transcriber.model.event;

/** Posted after the ad list was saved, so screens reread the stored ads. */
public final class AdRefreshEvent {
}
