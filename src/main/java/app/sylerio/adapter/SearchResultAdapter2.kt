/*
 * RecyclerView adapter that shows search result texts, one row per item, inflated from
 * asr_text_search_item. Callers change the list only through addItems, which appends, or
 * replaceItems, which swaps the whole contents. Both then redraw every row.
 */
package app.sylerio.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvalia.aicloud_speech_transcriber.R
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.SearchResultItem

class SearchResultAdapter2
(var context: Context, var onItemClickListener: SelectionCallback)
    : RecyclerView.Adapter<SearchResultViewHolder>() {

    var items = mutableListOf<SearchResultItem>()

    fun addItems(searchResultItems: MutableList<SearchResultItem>) {
        items.addAll(searchResultItems)
        notifyDataSetChanged()
    }

    fun replaceItems(searchResultItems: MutableList<SearchResultItem>) {
        items.clear()
        items.addAll(searchResultItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        return SearchResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.asr_text_search_item, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {

        // Rows are bound only while the list has items. Each row's click listener gets this
        // adapter and the row's position at bind time.
        if (items.isNotEmpty()) {
            val item = items[position]
            // Whitespace is trimmed for display only; the stored item's content is left unchanged.
            holder.resultText.text = item.content.trim()
            holder.rootLayout.setOnClickListener(OrderRetryClickListener(this, position))
        }
    }
}
