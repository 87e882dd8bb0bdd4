package com.velvalia.hcicloud_translater.utils

import android.view.View

/**
 * Shared by all views using clickWithTrigger: a click on one blocks clicks on any other for the
 * delay.
 */
private var lastClickTime = 0L

/** Click listener that drops clicks coming within [delay] ms of the last one. */
fun <T : View> T.clickWithTrigger(delay: Long = 600, block: (T) -> Unit) = setOnClickListener {
    val now = System.currentTimeMillis()
    if (now - lastClickTime >= delay) {
        lastClickTime = now
        block(this)
    }
}
