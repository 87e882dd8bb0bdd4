package com.velvalia.aicloud_speech_transcriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import com.velvalia.aicloud_speech_transcriber.application.VelvaliaApp;
import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.util.AppContext;
import app.net.NetConfig;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startSetsUpTheAppAndNamesTheSplashAsLauncher() {
        // The app Robolectric built must be the one VelvaliaApp hands out, and AppContext must
        // hold a context of the same package; otherwise startup set up a different instance.
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, VelvaliaApp.Companion.requireApplication());
        assertEquals(app.getPackageName(), AppContext.Companion.getInstance().getContext().getPackageName());
        assertEquals(app.getString(R.string.server_url), NetConfig.getBaseUrl());
        // This resolves from the manifest's launcher entry and is null when no activity has one.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
    }
}
