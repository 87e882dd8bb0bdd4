package com.velvalia.hcicloud_translater.utils;

import android.content.Context;
import android.content.res.Resources;

/** Size of the system navigation bar. */
public final class NavigationUtils {
    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // A missing resource id (0) counts as no navigation bar.
        return id > 0 && res.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Gives 0 when the platform defines no such dimension; the height is in pixels.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
