/*
 * Posts system notifications, opens the app's notification settings and reports whether
 * notifications are enabled. sendNotificationClickBroadcast builds a broadcast intent, copies URL
 * query parameters into its extras, reads title and message back from them, and hands the intent
 * to showNotification, which wraps it in a PendingIntent fired when the notification is tapped.
 * showNotification caches the NotificationManager in a static field and records each posted id,
 * and cancelAllNotifications depends on both.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import common.util.Logger;

import com.velvalia.aicloud_speech_transcriber.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;

/**
 * 作用:显示通知栏帮助类
 */

public class NotificationHelper {
    /**
     * Set on the first showNotification call and null before that, so cancelAllNotifications
     * cancels nothing until a notification has been posted.
     */
    public static NotificationManager mManager;
    public static final String DEFAULT_CHANNEL_ID = "100";
    public static final String CHANNEL_NAME = "Notification";

    /**
     * Ids of posted notifications; emptied only by cancelAllNotifications.
     */
    public static List<Integer> notificationIds = new ArrayList<>();
    /**
     * Advanced after each successful post, so each notification gets a new id instead of replacing
     * the previous one.
     */
    public static int nextNotificationId = 1;

    //显示通知栏
    public static void showNotification(String content, String title, String subText, Intent intent,Context context, String channelId, String channelName) {
        try {
            if (mManager == null) {
                mManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // The random request code makes each PendingIntent distinct, so FLAG_UPDATE_CURRENT
            // does not replace the extras of an intent still attached to an earlier notification.
            PendingIntent pi =PendingIntent.getBroadcast(context,UUID.randomUUID().hashCode(),intent,PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notify;
            int notificationId = nextNotificationId;
            // From API 26 a notification needs a registered channel, so the channel is created on
            // every call before building.
            if (Build.VERSION.SDK_INT >= 26) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                //创建NotificationChannel
                NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
                Log.i("broadCastNotification",mChannel.toString());
                //向系统注册NotificationChannel
                mManager.createNotificationChannel(mChannel);
                //然后构建Notification
                 Notification.Builder builder = new Notification.Builder(context)
                        .setChannelId(channelId)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setAutoCancel(true)
                        //跳转
                        .setContentIntent(pi)
                        .setSmallIcon(R.drawable.push_small)
                        .setDefaults(Notification.DEFAULT_ALL);

                notify = builder.build();
            }else {

                // Below API 26 no channel is used; this path also sets the sub text, and the
                // accent color only on Lollipop and above.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder.setSmallIcon(R.drawable.push_small); //设置小图标
                    builder.setColor(context.getResources().getColor(com.velvalia.mtlangselector.R.color.main_blue));
                } else {
                    builder.setSmallIcon(R.drawable.push_small);
                }
                builder.setContentTitle((CharSequence) title);//设置通知标题
                builder.setContentText((CharSequence) content);//设置通知内容
                builder.setSubText((CharSequence) subText);//设置第三行文字
                builder.setContentIntent(pi);//创建跳转intent
                builder.setAutoCancel(true); //是否点击自动清除
                builder.setDefaults(Notification.DEFAULT_ALL);//声音，闪灯，震动
                notify = builder.build();
            }
            // The id is recorded and the counter advanced only after notify returns; if any
            // earlier step throws, the exception is logged and the counter stays the same.
            mManager.notify(notificationId, notify);
            notificationIds.add(notificationId);
            nextNotificationId++;

        } catch (Exception e) {
            Logger.c("show notification error!", e);
        }
    }
    /***
     * 跳转到通知页面
     * @param context
     */
    public static void openNotificationSettings(Context context) {
        try {
            Intent intent = new Intent();
            // 根据版本号来实现跳转
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // From API 26 the settings screen takes the package from this extra key.
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // API 21 to 25 read the package and uid from these extras instead.
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            } else {
                // Older versions open the app's details page, identified by a package: URI.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
            }
            // A failure, such as no activity handling the intent, is caught and logged.
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.c("open notification error!", e);
        }
    }
    //消息点击进入广播
    public static void sendNotificationClickBroadcast(Context context, String taskId, String url) {
        // setPackage limits delivery of the broadcast to this app's own receivers.
        Intent intent = new Intent("getui_notfication_click");
        intent.setPackage(context.getPackageName());
        intent.putExtra("messageid", taskId);
        intent.putExtra("target", url);
        try {
            // Example: "page?title=Hi&message=New" adds extras title="Hi" and message="New", which
            // become the notification's title and text below. A parameter without "=" makes
            // substring throw, which stops parsing but keeps the extras already added.
            if (url.contains("?")) {
                String transcriberParams = url.substring(url.indexOf("?") + 1);
                if (transcriberParams.length() > 0) {
                    String[] params = transcriberParams.split("&");
                    for (String param : params) {
                        intent.putExtra(param.substring(0, param.indexOf("=")), param.substring(param.indexOf("=") + 1));
                    }
                }
            }
        } catch (Exception e) {
            Logger.c("Parser page code error!", e);
        }

        // Null when the URL carried no message or title parameter.
        String msg = intent.getStringExtra("message");//消息体
        String title = intent.getStringExtra("title");
        // The title doubles as the third-line text, which only the pre-API-26 path displays.
        String sub_Text = title;
        showNotification(msg, title, sub_Text, intent,context,DEFAULT_CHANNEL_ID,CHANNEL_NAME);
    }


    //取消所有通知栏
    public static void cancelAllNotifications() {
            // Cancels only ids this class posted, then empties the list.
            for (Integer i : notificationIds) {
                if (mManager!=null) {
                    mManager.cancel(i);
                }
            }
            notificationIds.clear();
    }

    //检测通知栏权限
    public static boolean isNotificationEnabled(Context context){
         return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
