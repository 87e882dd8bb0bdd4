/*
 * Shows toasts with white 14sp text on a gray background, centered or at the bottom, short or
 * long. The String-based show methods pass through isRecentToast, one 2-second throttle shared by
 * all of them, so a toast requested within that window is dropped silently. The showCustomShort
 * variants skip the throttle and reuse one static Toast, swapping its view on each call. showToast
 * reaches showShort from any thread by handing the work to ToastThread when off the main looper.
 * Failures are logged and swallowed, including OutOfMemoryError while building a view.
 */
package app.common.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import com.velvalia.aicloud_speech_transcriber.R;

public class ToastUtils {
    /**
     * Used only by the showCustomShort overloads; the other methods declare a local toast that
     * hides this field.
     */
    public static Toast toast;
    /**
     * Time in ms of the last toast the throttle let through, shared by every throttled method.
     */
    public static long lastToastTime = 0;

    public ToastUtils() {
    }

    public synchronized static boolean isRecentToast() {
        long currentTime = System.currentTimeMillis();
        // Dropped calls don't update the time, so the window runs from the last shown toast: after
        // one at 0 ms, a call at 1900 ms is dropped and one at 2100 ms shows. A difference of 0 or
        // less also lets the toast through.
        if (currentTime - lastToastTime > 0 && currentTime - lastToastTime < 2000) {
            return true;
        } else {
            lastToastTime = currentTime;
            return false;
        }
    }

    public static void showShort(Context context, int resId) {
        if (context == null) {
            return;
        }

        try {
            // The resource id is resolved inside the try, so an unknown id is logged instead of
            // thrown.
            showShort(context, context.getString(resId));
        } catch (Exception e) {
            LogUtils.log(new Object[]{"show toast failed", e.toString()});
        }
    }

    public static void showShort(Context context, String text) {
        if (context == null) {
            return;
        }

        if (!isRecentToast()) {
            try {
                Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                // 17 is Gravity.CENTER; the bottom variants use 80, which is Gravity.BOTTOM.
                toast.setGravity(17, 0, 0);
                TextView itemTextView = new TextView(context);
                itemTextView.setText(text);
                itemTextView.setTextSize(14F);
                itemTextView.setGravity(17);
                itemTextView.setTextColor(Color.WHITE);
                itemTextView.setPadding(35, 15, 35, 15);
                itemTextView.setBackgroundResource(R.drawable.toast_bg_dis_gray);
                // The styled TextView replaces the default toast layout; its padding values are
                // raw pixels.
                toast.setView(itemTextView);
                toast.show();
            } catch (Exception | OutOfMemoryError e) {
                LogUtils.log(new Object[]{"show toast failed", e.toString()});
            }
        }
    }

    public static void showLong(Context context, String text) {
        if (context == null) {
            return;
        }

        if (!isRecentToast()) {
            try {
                Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
                toast.setGravity(17, 0, 0);
                TextView itemTextView = new TextView(context);
                itemTextView.setText(text);
                itemTextView.setTextSize(14F);
                itemTextView.setGravity(17);
                itemTextView.setTextColor(Color.WHITE);
                itemTextView.setPadding(35, 15, 35, 15);
                itemTextView.setBackgroundResource(R.drawable.toast_bg_dis_gray);
                toast.setView(itemTextView);
                toast.show();
            } catch (Exception | OutOfMemoryError e) {
                LogUtils.log(new Object[]{"show toast failed", e.toString()});
            }
        }
    }

    public static void showLongBottom(Context context, String text) {
        if (context == null) {
            return;
        }

        if (!isRecentToast()) {
            try {
                Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
                // Same styling as showLong, but anchored at the bottom edge.
                toast.setGravity(80, 0, 0);
                TextView itemTextView = new TextView(context);
                itemTextView.setText(text);
                itemTextView.setTextSize(14F);
                itemTextView.setGravity(17);
                itemTextView.setTextColor(Color.WHITE);
                itemTextView.setPadding(35, 15, 35, 15);
                itemTextView.setBackgroundResource(R.drawable.toast_bg_dis_gray);
                toast.setView(itemTextView);
                toast.show();
            } catch (Exception | OutOfMemoryError e) {
                LogUtils.log(new Object[]{"show toast failed", e.toString()});
            }
        }
    }

    public static void showShortBottom(Context context, String text) {
        if (context == null) {
            return;
        }

        if (!isRecentToast()) {
            try {
                Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                // Same styling as showShort, but anchored at the bottom edge.
                toast.setGravity(80, 0, 0);
                TextView itemTextView = new TextView(context);
                itemTextView.setText(text);
                itemTextView.setTextSize(14F);
                itemTextView.setGravity(17);
                itemTextView.setTextColor(Color.WHITE);
                itemTextView.setPadding(35, 15, 35, 15);
                itemTextView.setBackgroundResource(R.drawable.toast_bg_dis_gray);
                toast.setView(itemTextView);
                toast.show();
            } catch (Exception | OutOfMemoryError e) {
                LogUtils.log(new Object[]{"show toast failed", e.toString()});
            }
        }
    }

    public static void showCustomShort(Context context, int resId) {
        if (context == null) {
            return;
        }

        try {
            showCustomShort(context, context.getString(resId));
        } catch (Exception e) {
            LogUtils.log(new Object[]{"show toast failed", e.toString()});
        }
    }

    public static void showCustomShort(Context context, String text) {
        if (context == null) {
            return;
        }

        try {
            // Created once with the application context, so the cached toast holds no activity.
            // Later calls keep its first duration and gravity and only replace the view.
            if (toast == null) {
                // 设置提示时间
                toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
                // 设置提示位置
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            TextView itemTextView = new TextView(context.getApplicationContext());
            itemTextView.setText(text);
            itemTextView.setTextSize(14);
            itemTextView.setGravity(Gravity.CENTER);
            itemTextView.setTextColor(Color.WHITE);
            itemTextView.setPadding(35, 15, 35, 15);
            itemTextView.setBackgroundResource(R.drawable.toast_bg_dis_gray);
            // Not throttled: each call shows the same Toast again with the new text.
            toast.setView(itemTextView);
            toast.show();
        } catch (Exception | OutOfMemoryError e) {
            LogUtils.log(new Object[]{"show toast failed", e.toString()});
        }
    }

    /**
     * 显示带图片的toast
     *
     * @param context   context
     * @param imgResId  图片
     * @param msgString 显示的文字
     */
    public static void showImageToast(@NotNull Context context, int imgResId, @NotNull String msgString) {

        // @NotNull is not checked at run time, so this test is what stops a null context here.
        if (context == null) {
            return;
        }

        if (!isRecentToast()) {
            try {
                Toast toast = Toast.makeText(context, msgString, Toast.LENGTH_SHORT);
                toast.setGravity(17, 0, 0);
                // The layout must contain iv_img and tv_text; if either is missing, the
                // NullPointerException is caught and logged.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_toast_img, null);
                ImageView imageView = view.findViewById(R.id.iv_img);
                TextView textView = view.findViewById(R.id.tv_text);
                imageView.setImageResource(imgResId);
                textView.setText(msgString);
                toast.setView(view);
                toast.show();
            } catch (Exception | OutOfMemoryError e) {
                LogUtils.log(new Object[]{"show toast failed", e.toString()});
            }
        }

    }

    /**
     * Same as the String overload, but the spans of the styled text are kept.
     */
    public static void showCustomShort(Context context, SpannableStringBuilder text) {
        if (context == null) {
            return;
        }

        try {
            if (toast == null) {
                // 设置提示时间
                toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
                // 设置提示位置
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            TextView itemTextView = new TextView(context.getApplicationContext());
            itemTextView.setText(text);
            itemTextView.setTextSize(14);
            itemTextView.setGravity(Gravity.CENTER);
            itemTextView.setTextColor(Color.WHITE);
            itemTextView.setPadding(35, 15, 35, 15);
            itemTextView.setBackgroundResource(R.drawable.toast_bg_dis_gray);
            toast.setView(itemTextView);
            toast.show();
        } catch (Exception | OutOfMemoryError e) {
            LogUtils.log(new Object[]{"show toast failed", e.toString()});
        }
    }

    public static void showToast(Context context, String str) {
        // On the main thread the toast is shown directly; otherwise ToastThread posts it to the
        // main looper, because a Toast needs a Looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showShort(context, str);
        } else {
            new ToastThread(context, str).start();
        }

    }

}
