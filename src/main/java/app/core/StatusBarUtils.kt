package app.core

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import me.jessyan.autosize.utils.ScreenUtils

object StatusBarUtils {
    @JvmStatic
    @SuppressLint("ObsoleteSdkInt")
    fun Fragment.addMarginTopEqualStatusBarHeight(view: View) {
        if (Build.VERSION.SDK_INT < 19) return

        view.tag = "tag_offset"

        // Key -123 marks a view whose margin has already been adjusted
        val haveSetOffset = view.getTag(-123)

        // Returning here keeps a second call from subtracting the height again.
        if (haveSetOffset != null && haveSetOffset as Boolean) {
            return
        }

        val layoutParams = view.layoutParams
        // Throws if the view's layout params are not MarginLayoutParams.
        val lp = layoutParams as ViewGroup.MarginLayoutParams

        // The margin moves up by the status bar height; with a top margin of 0 and a 24px bar it
        // becomes -24.
        lp.setMargins(lp.leftMargin, lp.topMargin - ScreenUtils.getStatusBarHeight(), lp.rightMargin, lp.bottomMargin)

        view.setTag(-123, true)
    }

}
