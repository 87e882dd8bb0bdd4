package com.velvalia.aicloud_speech_transcriber.model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Factory that the synchronized lazy delegate calls to build the single UserInfoManager.
 */
public final class UserInfoManager$Companion$instance$2 extends Lambda<UserInfoManager> implements Function0<UserInfoManager> {
    public static final UserInfoManager$Companion$instance$2 INSTANCE;

    @Override
    @NotNull
    public final UserInfoManager invoke() {
        return new UserInfoManager();
    }

    public UserInfoManager$Companion$instance$2() {
        // The 0 is the number of arguments the factory takes, matching Function0.
        super(0);
    }

    static {
        // A single stateless factory object, created once when the class loads.
        UserInfoManager$Companion$instance$2 instance = new UserInfoManager$Companion$instance$2();
        INSTANCE = instance;
    }
}
