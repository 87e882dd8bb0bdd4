/*
 * Turns string routes into screen launches. navigate and navigateFromPush give a route and a fresh
 * Intent to navigateTo. An outside route is opened as a view intent if the matching app is
 * installed, or else shows an install prompt that leads to a market page. An in-app route names an
 * Activity class, with optional query pairs copied into string extras. A "needLogin" extra of
 * "true" sends a logged-out user to the phone login screen, carrying the route as "returnClass".
 * Launches go through ActivityStack, and the router is a lazily created singleton.
 */
package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.base.CommonDialog;
import common.util.Logger;
import app.common.util.ToastUtils;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.push.PushIntentData;
import com.velvalia.aicloud_speech_transcriber.view.activity.PhoneLoginActivity;

/**
 * <p>介绍:Uri链接规则,全局Uri跳链工具类</p>
 */
public class PageRouter {
    /**
     * Holds the last install prompt; each showInstallDialog call replaces it.
     */
    public CommonDialog installDialog;

    /**
     * Package names are checked with isAppInstalled before a deep link with the matching prefix is
     * opened, and passed on to the market page when the app is absent.
     */
    public final String jdPackage = "com.jingdong.app.mall";

    public final String taobaoPackage = "com.taobao.taobao";

    /**
     * 推送数据存储的键值
     */
    public static final String PUSH_DATA_KEY = "PUSH_PS_KEY";

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * object; the public constructor still allows other instances.
     */
    public  static  volatile PageRouter instance;

    public PageRouter() {
    }

    public static PageRouter getInstance() {
        if (instance == null) {
            synchronized (PageRouter.class) {
                // The second null check stops two threads that both passed the first check from
                // each creating an instance.
                if (instance == null) {
                    instance = new PageRouter();
                }
            }
        }

        return instance;
    }
    public interface RouterCallback{
      void onDismiss();
      void onLogin();
      void onSkip();
    }

    /**
     * 打开一个Activity
     *
     * @param clazz Activity的Class
     */
    public void startActivityByClass(Context context, Class<?> clazz, Intent data) {
        // Only Activity subclasses are launched and any other class is ignored; a supplied Intent
        // is reused with its component overwritten, and a non-Activity context makes the cast fail
        // into the catch below.
        if (clazz == null) {
            return;
        }

        try {
            if (Activity.class.isAssignableFrom(clazz)) {
                Intent intent = data != null ? data : new Intent();
                intent.setComponent(new ComponentName(context, clazz));
                ActivityStack.getInstance().startActivityFrom(((Activity) context), intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void navigate(Context context, String url) {
        // A null or empty route is dropped.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        navigateTo(context, url, new Intent());
    }

    /**
     * 推送消息跳转
     *
     * @param context
     * @param data
     */
    public void navigateFromPush(Context context, @NonNull PushIntentData data) {
        String url = data.getTarget();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent();
        // The payload is attached before routing, so it travels in the same Intent to whichever
        // screen the route resolves to.
        intent.putExtra(PUSH_DATA_KEY, data);
        navigateTo(context, url, intent);
    }

    /**
     * 内部的页面跳转
     *
     * @param context
     * @param url
     */
    private void navigateTo(Context context, String url, Intent intent) {
        try {
            Class navClazz;
            // Example: "app.ui.Foo?needLogin=true&id=5" loads class app.ui.Foo and adds the string
            // extras needLogin="true" and id="5".
            if (url.contains("?")) {
                // 外部页面包含"?", 将链接分解, 并解析为intent
                if (!url.startsWith(context.getPackageName())) {
                    if (url.startsWith("taobao:")) {
                        // 处理链接
                        if (isAppInstalled(context, taobaoPackage)) {
                            startViewIntent(context,url,intent);
                        } else {
                            //show dialog
                            showInstallDialog(context,taobaoPackage);
                        }
                    } else if (url.startsWith("openApp.jdMobile:")) {
                        // 处理链接
                        if (isAppInstalled(context, jdPackage)) {
                            startViewIntent(context,url,intent);
                        } else {
                            //本机未安装京东商城
                            showInstallDialog(context,jdPackage);
                        }
                    }
                    return;
                } else {
                    // Loading with initialize false skips the class's static initializers until it
                    // is actually started.
                    navClazz = Class.forName(url.substring(0, url.indexOf("?")), false, context.getClassLoader());
                    String transcriberParams = url.substring(url.indexOf("?") + 1);
                    if (transcriberParams.length() > 0) {
                        String[] params = transcriberParams.split("&");
                        for (String param : params) {
                            // Each pair splits at its first "=", so a value may contain "="; all
                            // values are strings, hence the string test for needLogin below.
                            intent.putExtra(param.substring(0, param.indexOf("=")), param.substring(param.indexOf("=") + 1));
                        }
                    }
                }
            } else {
                navClazz = Class.forName(url, false, context.getClassLoader());
            }
            if (Activity.class.isAssignableFrom(navClazz)) {
                String needLogin = intent.getStringExtra("needLogin");
                if ("true".equals(needLogin) && !UserInfoManager.Companion.getInstance().isLogin()) {
                    //需要登录
                    intent.setComponent(new ComponentName(context, PhoneLoginActivity.class));
                    // The full route, query included, is kept so the login screen can return to
                    // the original target.
                    intent.putExtra("returnClass", url);

                } else {
                    intent.setComponent(new ComponentName(context, navClazz));
                }
            }
            ActivityStack.getInstance().startActivityWithIntent(context, intent);
        } catch (ClassNotFoundException e) {
            Logger.c("Class not found!", e);
            // A route naming a class that cannot be loaded shows the upgrade notice toast.
            ToastUtils.showToast(context, context.getString(R.string.spt_toast_notice_upgrade));
        } catch (Exception e) {
            // Any other failure, such as a pair with no "=" causing an index error, is only
            // logged.
            Logger.c("Parser page code error!", e);
        }
    }

    public void openLogin(Context context, String returnClass, boolean isClose) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        // Defaults the return route to the calling Activity's class name.
        if (returnClass == null && context instanceof Activity) {
            returnClass = ((Activity) context).getClass().getName();
        }

        if (returnClass == null) {
            // With no route to return to, every tracked activity is finished before login opens.
            ActivityStack.getInstance().finishAll();
        } else {
            String param;
            // The separator keeps the query parseable by navigateTo: "app.A" becomes
            // "app.A?logined=true" and "app.A?x=1" becomes "app.A?x=1&logined=true".
            if (returnClass.contains("?")) {
                param = "&";
            } else {
                param = "?";
            }
            intent.putExtra("returnClass", returnClass + param + "logined=true");
        }
        ActivityStack.getInstance().startActivityWithIntent(context, intent);
        // Closing happens after the login launch, so the caller is finished only once the next
        // screen is requested.
        if (isClose && (context instanceof Activity)) {
            ((Activity) context).finish();
        }
    }

    public void openUri(Context context, String url) {
        try {
            Uri content_url = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(content_url);

            // A failure here, such as no app handling the URI, is logged and not rethrown.
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.c("", e);
        }
    }

    private void startViewIntent(Context context,String url,Intent intent) {
        intent.setData(Uri.parse(url));
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK lets this start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /***
     * 是否安装应用
     * @param context
     * @param packageName 应用的包名
     * @return
     */
    private boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageInfo packageInfo = null;

        try {
            // An unknown package throws here, leaving packageInfo null so the method returns
            // false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {

        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }


    private void showInstallDialog(Context context, String app) {
        installDialog = new CommonDialog(context);
        // The display name follows from comparing with jdPackage; any other package gets the
        // second name.
        String appName = app.equals(jdPackage)?"京东":"淘宝";
        installDialog.setTitleText("未检测到"+appName+"APP");
        installDialog.setTitleTextStyle(15, Color.parseColor("#333333"), true);
        installDialog.setContentTextStyle(13, Color.parseColor("#999999"), false);
        installDialog.setContentText("当前未安装"+appName+"APP，是否前往下载？");
        installDialog.setContentAlignment(View.TEXT_ALIGNMENT_CENTER);
        installDialog.setLaterText("取消");
        installDialog.setConfirmText("确定");
        // The confirm listener receives this router, the context and the package, and reaches the
        // private openMarket through openMarketPage.
        installDialog.setConfirmClickListener(new MarketClickListener(this,context,app));
        installDialog.show();
    }

    /***
     * 打开市场页面
     * @param context
     * @param packageName
     */
    private void openMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Not guarded: with no app able to handle the market URI, startActivity throws to the
        // caller.
        context.startActivity(intent);
    }
    public static void openMarketPage(PageRouter router, Context context, String target) {
        router.openMarket(context, target);
    }
}
