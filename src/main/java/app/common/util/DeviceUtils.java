/*
 * Reads facts about the device and the running app as static helpers: version names from
 * PackageManager, build and locale fields, screen resolution, navigation-bar size and the current
 * process name. Several helpers reach framework internals by reflection and catch failures,
 * returning -1, "" or null instead of throwing. Methods without a Context parameter take it from
 * AppContext.Companion.getInstance(), so that singleton must be available before they run.
 * getDeviceInfo joins several readers into one summary string, and getProcessName chains three
 * lookups until one yields a name.
 */
package app.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

public class DeviceUtils {
    public static final String TAG = "D";

    /**
     * 获取应用版本名称
     */
    public static String getAppVersionName() {

        // Returns null when the package info is null, and "" when this app's own package name
        // cannot be resolved.
        try {
            Context context = AppContext.Companion.getInstance().getContext();
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // 版本名
            return null == packInfo ? null : packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取IMEI
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The caller must already hold the phone-state permission, or getDeviceId throws
        // SecurityException; null when the telephony service is unavailable.
        String imei = tm != null ? tm.getDeviceId() : null;

        return imei;
    }

    /**
     * 获取底部导航栏的高度
     */
    public static int getNavigationBarHeight(Context context) {
        // Returns -1 when the internal dimension cannot be read.
        int height = getDimenFromInternal(context, "navigation_bar_height");
        return height;
    }

    public static int getNavigationBarHeightIfShown(Context context) {
        // Only checks that the framework defines the config_showNavigationBar resource (id not 0),
        // without reading its value; if it does, navigation_bar_height is returned in pixels,
        // otherwise 0.
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0)
        {
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 获取系统分辨率
     * 获取屏幕分辨率（实际高度），不受选择虚拟键、显示比例的影响
     */

    public static String getResolution(Context context) {
        // -1 marks a dimension not yet read, so the fallback below runs when the context is not an
        // Activity or the first attempt threw.
        int w = -1;
        int h = -1;
        try {
            DisplayMetrics dm = new DisplayMetrics();
            if (context instanceof Activity) {
                Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
                Class c = Class.forName("android.view.Display");
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                // getRealMetrics is invoked by reflection and fills dm with the full display size,
                // including the areas taken by system bars.
                method.invoke(display, dm);
                w = dm.widthPixels;
                h = dm.heightPixels;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (w == -1 || h == -1) {
            try {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Class c = Class.forName("android.view.Display");
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(display, dm);
                w = dm.widthPixels;
                h = dm.heightPixels;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Example: "1080*2340"; if both attempts fail the result is "-1*-1".
        return w + "*" + h;
    }


    /**
     * 应用程序是否在手机最顶层
     */
    public static boolean isAppOnTop(Context cxt) {
        if (cxt != null) {
            ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
            // Matches by substring against the simple class name of cxt, so true needs cxt to be
            // the activity itself; a class named MainActivity also matches a top activity named
            // OtherMainActivity.
            ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
            String currentActivityName = cxt.getClass().getSimpleName();
            if (cn.getClassName().contains(currentActivityName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 获取手机品牌
     *
     * @return 手机品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取手机厂商
     *
     * @return 手机厂商
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取手机语言
     *
     * @return 手机语言
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取所有的语言支持
     */
    public static Locale[] getAvailableLocales() {
        return Locale.getAvailableLocales();
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统版本号
     *
     * @return 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 是否是特殊品牌,即旧版本系统的小米或三星手机
     *
     * @return 返回是否是 特殊品牌
     */
    public static boolean isSpecialDevice() {
        return isXiaomiLegacy() || isSamsungLegacy();
    }

    /**
     * 小米是低于5.0的版本
     *
     * @return 返回是否低版本系统的 小米手机
     */
    public static boolean isXiaomiLegacy() {
        // The cutoff is API 19 inclusive, and the manufacturer is compared ignoring case: "Xiaomi"
        // on SDK 19 counts, the same phone on SDK 21 does not.
        if (Build.VERSION.SDK_INT <= 19) {

            String manufacturer = Build.MANUFACTURER;
            if (manufacturer != null) {
                if ("xiaomi".equals(manufacturer.toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 1️⃣SD卡是否被挂载
     *
     * @return SD卡是否挂载
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 三星是不高于5.0的版本
     *
     * @return 返回是否低版本系统的 三星 手机
     */
    public static boolean isSamsungLegacy() {
        // The cutoff is API 21 inclusive: a Samsung on SDK 21 counts as legacy, one on SDK 22 does
        // not.
        if (Build.VERSION.SDK_INT <= 21) {
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer != null) {
                if ("samsung".equals(manufacturer.toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取当前的进程名称
     */
    public static String getProcessName() {
        // The first non-empty result wins, in this order: /proc, ActivityManager, reflection. The
        // reflection result is returned even if it is empty.
        String processName = getProcessNameFromProc();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        processName = getProcessNameFromActivityManager();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        processName = getProcessNameFromReflection();
        return processName;
    }

    /**
     * 获取Android SDK版本号
     */
    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static String getProcessNameFromProc() {
        try {
            File cmdlineFile = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader bufferedReader = new BufferedReader(new FileReader(cmdlineFile));
            // cmdline holds NUL-separated arguments; trim() drops the trailing NUL characters
            // because they are below U+0020, leaving the process name. Any read failure yields "".
            String result = bufferedReader.readLine().trim();
            bufferedReader.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getProcessNameFromActivityManager() {
        String processName = "";
        try {
            AppContext instance = AppContext.Companion.getInstance();
            Application application = instance.getApplication();
            ActivityManager activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return processName;
            }
            List<ActivityManager.RunningAppProcessInfo> runningApps = activityManager.getRunningAppProcesses();
            if (runningApps == null || runningApps.size() == 0) {
                return processName;
            }
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                // The entry whose pid equals this process's pid supplies the name. If no entry
                // matches, or any lookup throws, the result stays "".
                if (procInfo.pid == pid && procInfo.processName != null) {
                    processName = procInfo.processName;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return processName;
    }

    public static String getProcessNameFromReflection() {
        String processName = "";
        try {
            Application app = AppContext.Companion.getInstance().getApplication();
            // Walks mLoadedApk on the Application, then mActivityThread on that object, then calls
            // its getProcessName(). A missing member or an access failure is caught and leaves "".
            Field loadedApkField = app.getClass().getField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object loadedApk = loadedApkField.get(app);

            Field activityThreadField = loadedApk.getClass().getDeclaredField("mActivityThread");
            activityThreadField.setAccessible(true);
            Object activityThread = activityThreadField.get(loadedApk);

            Method getProcessName = activityThread.getClass().getDeclaredMethod("getProcessName");
            processName = (String) getProcessName.invoke(activityThread);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return processName;
    }

    /**
     * 根据包名获取版本号
     */
    public static String getVersionNameByPackage(String pkg) {
        // A blank or whitespace-only name returns "" without a lookup, but the untrimmed pkg is
        // what gets looked up.
        if (TextUtils.isEmpty(pkg.trim())) {
            return "";
        }
        try {
            // 获取packagemanager的实例
            AppContext instance = AppContext.Companion.getInstance();
            Context context = instance.getContext();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(pkg, 0);
            // null when the package info is null; the catch below makes an uninstalled package
            // return "".
            return null == packInfo ? null : packInfo.versionName;// 版本名
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean hasNavigationBar(Activity activity) {
        // On API 17 and above, a bar is assumed when the real display height differs from the
        // height the app is given.
        if (Build.VERSION.SDK_INT >= 17) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            return realSize.y != size.y;

        } else {
            // On older devices, no bar is assumed when a permanent menu key or a hardware back key
            // exists.
            boolean menu = ViewConfiguration.get(activity).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (menu || back) {
                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * 获取内部尺寸
     */
    public static int getDimenFromInternal(Context context, String dimenName) {
        int trueHeight = -1;
        try {
            // Reads the framework's internal R$dimen field named dimenName by reflection. Its
            // value is a resource id, which is converted to pixels for this context's display.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField(dimenName);
            int x = Integer.parseInt(field.get(o).toString());
            trueHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return trueHeight;
    }

    /**
     * 返回设备信息
     */
    public static String getDeviceInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("language_" + getLanguage()).append(" : ");
        sb.append("systemVer_" + getSystemVersion()).append(" : ");
        sb.append("model_" + getModel()).append(" : ");
        sb.append("brand_" + getBrand()).append(" : ");
        // Produces a string such as "language_en : systemVer_10 : model_X : brand_Y : imei_null:
        // resolution_1080*2340". The imei part has no space before its colon, and a null IMEI
        // prints as "null".
        sb.append("imei_" + getImei(context)).append(": ");
        sb.append("resolution_" + getResolution(context));

        return sb.toString();
    }


}
