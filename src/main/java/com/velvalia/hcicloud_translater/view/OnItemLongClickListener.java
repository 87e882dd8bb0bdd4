package com.velvalia.hcicloud_translater.view;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * item长按监听
 */
public interface OnItemLongClickListener {
    /**
     * item长按监听
     */
    boolean onItemLongClick(@Nullable Object obj, int position, @NotNull View view);
}
