/*
 * Holds translation request options; text segmentation defaults to off.
 */
package com.velvalia.hcicloud_translater.mt

data class MTConfig(
    val segment: Boolean= false
)
