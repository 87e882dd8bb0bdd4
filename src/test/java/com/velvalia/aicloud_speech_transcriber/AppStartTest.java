package com.velvalia.aicloud_speech_transcriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import com.velvalia.aicloud_speech_transcriber.application.VelvaliaApp;
import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.common.util.AppContext;
import app.common.util.ToastThread;
import app.common.util.ToastUtils;
import app.net.NetConfig;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startSetsUpTheAppAndNamesTheSplashAsLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, VelvaliaApp.Companion.requireApplication());
        assertEquals(app.getPackageName(), AppContext.Companion.getInstance().getContext().getPackageName());
        assertEquals(app.getString(R.string.server_url), NetConfig.getBaseUrl());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
    }

    /** A toast asked for off the main thread is shown, and the thread that asked for it ends. */
    @Test
    public void toastFromAWorkerIsShownAndItsThreadEnds() throws Exception {
        ToastUtils.lastToastTime = 0;
        Thread worker = new Thread(() -> ToastUtils.showToast(RuntimeEnvironment.getApplication(), "已保存"));
        worker.start();
        worker.join();
        WithBackend.waitFor(() -> ShadowToast.getLatestToast() != null
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof ToastThread));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertFalse(Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof ToastThread));
    }
}
