package com.velvalia.hcicloud_translater.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Row holder of TransDialogAdapter: views are looked up by id. */
class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Searches the row's views on every call; nothing is cached.
     */
    fun getView(id: Int): View = itemView.findViewById(id)
}
