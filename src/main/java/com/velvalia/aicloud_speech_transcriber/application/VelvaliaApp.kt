/*
 * Sets up the application when its process starts. It stores the instance in a companion field and
 * a shared UI context. Then, only when the current process name equals the package name, it
 * registers activity lifecycle callbacks and configures networking, analytics, social sharing,
 * screen sizing, pull-to-refresh defaults, logging, crash reporting, push and the pen manager. The
 * process name comes from matching this pid against the running-process list, so a null name skips
 * all of that setup.
 */
package com.velvalia.aicloud_speech_transcriber.application

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import app.net.NetConfig
import app.pen.sync.PenManager
import com.igexin.sdk.PushManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.velvalia.aicloud_speech_transcriber.R
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import core.app.ui.setup.AppLifecycleCallbacks
import core.app.ui.setup.RefreshFooterCreator
import core.app.ui.setup.RefreshHeaderCreator
import app.common.util.AppContext
import app.common.util.LogUtils
import app.common.util.UiContext
import me.jessyan.autosize.AutoSizeConfig

/**
 * 应用初始化管理类
 */
class VelvaliaApp : Application() {

    companion object {
        /**
         * Lateinit and assigned in onCreate; reading it through requireApplication before then
         * throws UninitializedPropertyAccessException.
         */
        lateinit var application: VelvaliaApp

        fun requireApplication(): VelvaliaApp {
            return application
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, because initSdks passes this field to NetConfig and UMConfigure.
        application = this
        UiContext.context = this
        // A null result, from a null list or no matching pid, fails the check below, so no
        // callbacks or SDKs are set up in that case.
        val processName = getProcessName(applicationContext)
        // Only initialise in the main process
        if (!processName.isNullOrEmpty()
            && TextUtils.equals(packageName, processName)
        ) {
            registerLifecycleCallbacks()
            initSdks()
        }
    }


    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
    }

    private fun allowNonMarketInstall() {
        // Writing this global setting can throw SecurityException; it is caught and logged so the
        // rest of initSdks still runs.
        try {
            Settings.Global.putInt(
                    AppContext.getInstance().getContext().contentResolver,
                    Settings.Global.INSTALL_NON_MARKET_APPS,
                    1)
        } catch (e: SecurityException) {
            LogUtils.log("SecurityException==", "安装未知应用权限问题")
        }
    }

    private fun initSmartRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderCreator())
        SmartRefreshLayout.setDefaultRefreshFooterCreator(RefreshFooterCreator())
    }


    fun initSdks() {
        NetConfig.init(application)
        NetConfig.setBaseUrl(resources.getString(R.string.server_url))
        UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE, "")
        UMConfigure.setLogEnabled(true)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setProcessEvent(true)
        val weixinKey = application.resources.getString(R.string.weixin_app_key)
        PlatformConfig.setWeixin(weixinKey,
                application.resources.getString(R.string.weixin_app_secret))
        val qqKey = application.resources.getString(R.string.qq_app_id)
        PlatformConfig.setQQZone(qqKey, application.resources.getString(R.string.qq_app_key))
        AutoSizeConfig.getInstance().isCustomFragment = true
        initSmartRefresh()
        allowNonMarketInstall()
        val logSwitch = application.resources.getString(R.string.log_switch)
        // Logging is on only when log_switch is exactly "1": "1" enables it, while "true", "0" or
        // an empty string disable it.
        LogUtils.getConfig().setEnabled(!TextUtils.isEmpty(logSwitch) && TextUtils.equals("1", logSwitch))
        CrashReport.initCrashReport(applicationContext, resources.getString(R.string.crash_report_appid_bugly),
                java.lang.Boolean.parseBoolean(resources.getString(R.string.crash_report_now)))
        PushManager.getInstance().initialize(this)
        // The pen manager is initialised on every API level except 23 (M).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M)
            PenManager.getInstance().init(this)
    }

    /**
     * Returns the name of the first running-process entry whose pid equals this process's pid.
     */
    fun getProcessName(cxt: Context): String? {
        val pid = Process.myPid()
        val am = cxt.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningApps = am.runningAppProcesses
        if (runningApps != null) {
            for (procInfo in runningApps) {
                if (procInfo.pid == pid) {
                    return procInfo.processName
                }
            }
        }
        return null
    }
}
