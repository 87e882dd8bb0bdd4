/*
 * Creates row view holders for OutRecordListFragment's record list, inflating out_record_item for
 * each row.
 */
package app.home.fragment;

import android.view.ViewGroup;

import com.velvalia.aicloud_speech_transcriber.R;
import app.text.adapter.BaseViewHolder;
import app.text.adapter.ItemViewFactory;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class OutRecordItemFactory implements ItemViewFactory {


    @Override
    @NotNull
    public BaseViewHolder<?> createViewHolder(@NotNull ViewGroup parent) {
        // The same parent is passed twice: the holder keeps one copy as parentView and passes the
        // other to its base class along with the layout id.
        Intrinsics.checkNotNullParameter(parent, "parent");
        OutRecordItemFactory adapter = this;
        ViewGroup parentView = parent;
        ViewGroup parent_ = parent;
        int layoutResId = R.layout.out_record_item;
        return new OutRecordViewHolder(adapter, parentView, parent_, layoutResId);
    }

    @Override
    public boolean matches(int position, @NotNull Object o) {
        Intrinsics.checkNotNullParameter(o, "o");
        // Accepts every position and item, so this factory serves all rows, and its holder binds
        // each one as AudioVo.
        return true;
    }

    /**
     * Kept so that holders and their click listeners can reach the fragment through adapter.host.
     */
    public final OutRecordListFragment host;


    public OutRecordItemFactory(OutRecordListFragment host) {
        this.host = host;
    }
}
