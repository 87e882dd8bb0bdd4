package app.common.util

import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference

/**
 * 应用程序上下文单例类
 * 用于全局访问 Android 应用程序级别的 Context
 * 使用弱引用保存 Context
 */
class AppContext(ctx: Context) {
    /**
     * 伴生对象实现线程安全的单例模式
     */
    companion object {
        // 同步初始化的延迟单例
        private val INSTANCE: AppContext by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppContext(UiContext.context) }
        
        /**
         * 获取 AppContext 单例实例
         * @return AppContext 单例实例
         */
        fun getInstance(): AppContext {
            // The instance is built once from UiContext.context on first call, so that context
            // must already be set.
            return INSTANCE
        }
    }
    
    // 使用弱引用存储上下文
    private var contextRef: WeakReference<Context> = WeakReference(ctx)
    
    /**
     * 获取应用程序实例
     * @return Application 实例
     */
    fun getApplication(): Application {
        // Throws once the stored context has been collected, or if its application context is not
        // an Application.
        return WeakReference(contextRef.get()!!.applicationContext as Application).get()!!
    }
    
    /**
     * 获取保存的上下文
     * @return Context 上下文
     */
    fun getContext(): Context {
        // Throws once the weakly held context has been collected.
        return contextRef.get()!!
    }
}
