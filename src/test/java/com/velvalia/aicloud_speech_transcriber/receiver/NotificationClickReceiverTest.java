package com.velvalia.aicloud_speech_transcriber.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.igexin.sdk.PushManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.HelpCenterActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.common.util.AppContext;
import app.common.util.SpUtils2;

@RunWith(RobolectricTestRunner.class)
public class NotificationClickReceiverTest {
    @Before
    public void fresh() {
        // Shared preferences are cleared so no login state carries over; the needLogin push must
        // then go to the login screen.
        SpUtils2.getInstance(AppContext.Companion.getInstance().getContext()).clear();
    }

    /** A message through the push stand-in shows as a notification; its click opens the target, the login screen first where needLogin=true. */
    @Test
    public void pushClickOpensTarget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName() + ".view.activity.";
        // Each row holds the push payload, the notification title and the activity class expected
        // after the click.
        String[][] pushes = {{pkg + "HelpCenterActivity?title=帮助", "帮助", HelpCenterActivity.class.getName()},
                {pkg + "VipUpgradeActivity?needLogin=true&title=会员", "会员", PhoneLoginActivity.class.getName()}};
        PushManager.getInstance().initialize(app);
        for (int i = 0; i < 2; i++) {
            PushManager.getInstance().transmit("task" + i, pushes[i][0]);
            // Idling the main looper runs the work the push posted, so the notification exists
            // before it is counted.
            shadowOf(Looper.getMainLooper()).idle();
            List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
            // Notifications accumulate, so push i leaves i + 1 shown.
            assertEquals(i + 1, shown.size());
            String title = pushes[i][1];
            // The notification is picked by title because the earlier one is still shown.
            shown.stream().filter(n -> title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE))))
                    .findFirst().get().contentIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(pushes[i][2], next.getComponent().getClassName());
        }
    }
}
