package app.common.util

import android.content.Context

/** Application context read by AppContext; set by VelvaliaApp.onCreate. */
class UiContext {
    companion object {
        /**
         * Reading it before VelvaliaApp.onCreate sets it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context
    }
}
