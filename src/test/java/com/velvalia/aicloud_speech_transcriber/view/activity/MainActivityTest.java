package com.velvalia.aicloud_speech_transcriber.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends WithBackend {
    /** The main screen, with the storage and phone permissions it asks for granted. */
    public static MainActivity main() {
        // RECORD_AUDIO is not granted here; only the recording tests need it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The splash's end opens the main screen: three tabs, Home first; tapping a tab turns the pager to it. */
    @Test
    public void threeTabsAndSwitching() {
        MainActivity main = main();
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(3, tabs.getTabCount());
        // The tab titles in order: Home, Records, Me.
        String[] titles = {"首页", "记录", "我的"};
        for (int i = 0; i < 3; i++)
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(main.findViewById(R.id.cv_real_time_recog));
        tabs.getTabAt(2).select();
        // Idling applies the tab selection to the pager.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // With no login, the Me tab offers login or registration.
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // The Records tab holds the history pager.
        assertNotNull(main.findViewById(R.id.vp_history));
    }
}
