package com.velvalia.aicloud_speech_transcriber.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/** Gap above each list item, in px under "top_space"; the first item gets it only if firstItemToo. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final Map<String, Integer> space;
    private final boolean firstItemToo;

    public SpaceItemDecoration(Map<String, Integer> space, boolean firstItemToo) {
        this.space = space;
        this.firstItemToo = firstItemToo;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A map without "top_space" leaves every offset untouched, including the first item's.
        Integer top = space.get("top_space");
        // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed, so such a
        // view is not treated as the first item and still gets the gap.
        if (top != null && (firstItemToo || parent.getChildAdapterPosition(view) != 0)) {
            outRect.top = top;
        }
    }
}
