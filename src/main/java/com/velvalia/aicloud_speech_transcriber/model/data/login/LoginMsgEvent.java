package com.velvalia.aicloud_speech_transcriber.model.data.login;

/**
 * 登录状态变化的 EventBus 事件
 */
public final class LoginMsgEvent {
    /**
     * Defaults to false, so an event posted without setLogin(true) reads as logged out.
     */
    public boolean login;

    public void setLogin(boolean login) {
        this.login = login;
    }
}
