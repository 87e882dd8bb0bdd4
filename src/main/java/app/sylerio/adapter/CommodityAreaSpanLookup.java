/*
 * Sizes grid cells for FocusHost: positions whose view type is the adapter's footer type fill a
 * whole row, and all others take one span.
 */
package app.sylerio.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CommodityAreaSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final FocusHost adapter;
    public final RecyclerView.LayoutManager layoutManager;

    // the footer takes the whole row, every other item one span
    @Override
    public int getSpanSize(int position) {
        if (adapter.getItemViewType(position) == FocusHost.getTypeFooter(adapter)) {
            // The cast assumes a GridLayoutManager; FocusHost installs this lookup only after
            // checking for one.
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    public CommodityAreaSpanLookup(FocusHost adapter, RecyclerView.LayoutManager layoutManager) {
        super();
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }
}
