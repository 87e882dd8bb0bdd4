package app.core

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import me.jessyan.autosize.utils.ScreenUtils

object StatusBarUtils {
    @JvmStatic
    fun setFitsSystemWindows(activity: Activity, fits: Boolean) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        content.getChildAt(0)?.fitsSystemWindows = fits
    }

    @JvmStatic
    fun setTranslucentStatus(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    @JvmStatic
    fun setDarkStatusBarText(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        val flags = decor.systemUiVisibility
        decor.systemUiVisibility = if (dark) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    @JvmStatic
    @SuppressLint("ObsoleteSdkInt")
    fun Fragment.addMarginTopEqualStatusBarHeight(view: View) {
        if (Build.VERSION.SDK_INT < 19) return

        view.tag = "tag_offset"

        // Key -123 marks a view whose margin has already been adjusted
        val haveSetOffset = view.getTag(-123)

        // Returning here keeps a second call from adding the height again.
        if (haveSetOffset != null && haveSetOffset as Boolean) {
            return
        }

        val layoutParams = view.layoutParams
        // Throws if the view's layout params are not MarginLayoutParams.
        val lp = layoutParams as ViewGroup.MarginLayoutParams

        // The margin moves down by the status bar height; with a top margin of 0 and a 24px bar it
        // becomes 24.
        lp.setMargins(lp.leftMargin, lp.topMargin + ScreenUtils.getStatusBarHeight(), lp.rightMargin, lp.bottomMargin)

        view.setTag(-123, true)
    }

}
