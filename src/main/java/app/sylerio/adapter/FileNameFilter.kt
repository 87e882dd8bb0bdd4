/*
 * Filters the host adapter's file list by name for a search box: performFiltering computes the
 * matching list and stores it on the host, and publishResults stores it again and redraws every
 * row.
 */
package app.sylerio.adapter

import android.annotation.SuppressLint
import android.widget.Filter
import me.rosuh.filepicker.bean.FileItemBeanImpl

class FileNameFilter(private val host: AudioFileListAdapter) : Filter() {
    @SuppressLint("DefaultLocale")
    override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
        val searchStr = constraint.toString()
        // An empty constraint restores allItems itself. Otherwise allItems must be non-null, and
        // matching is a case-insensitive substring test, so "REC" matches "my_record.mp3".
        host.filteredItems = if (searchStr.isEmpty()) {
            host.allItems
        } else {
            host.allItems!!.filter {
                it.fileName.toLowerCase().contains(searchStr.toLowerCase())
            }
        }

        return Filter.FilterResults().apply {
            this.values = host.filteredItems
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun publishResults(
        constraint: CharSequence,
        results: Filter.FilterResults
    ) {
        host.filteredItems = results.values as List<FileItemBeanImpl>
        host.notifyDataSetChanged()
    }
}
