/*
 * Declares an item click callback with an optional replay flag.
 */
package com.velvalia.hcicloud_translater.view

interface OnItemClickListener {
    /**
     * item 点击事件
     */
    fun onItemClick(obj: Any?, position: Int, playAgain: Boolean = false)
}
