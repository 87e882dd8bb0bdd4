package app.home.fragment;

import android.view.ViewGroup;

import com.velvalia.aicloud_speech_transcriber.R;
import app.text.adapter.BaseViewHolder;
import app.text.adapter.ItemViewFactory;

import k.l.b.K;

/**
 * Makes outrecord rows for the adapter and claims every position.
 */
public final class OutRecordItemFactory implements ItemViewFactory {


    @Override
    @p.e.a.d_2
    public BaseViewHolder<?> createViewHolder(@p.e.a.d_2 ViewGroup parent) {
        K.f(parent, "parent");
        OutRecordItemFactory adapter = this;
        ViewGroup parentView = parent;
        ViewGroup parent_ = parent;
        int layoutResId = R.layout.out_record_item;
        // The same parent is passed twice: once as the holder's stored parent view and once to
        // inflate the layout.
        return new OutRecordViewHolder(adapter, parentView, parent_, layoutResId);
    }

    @Override
    public boolean matches(int position, @p.e.a.d_2 Object o) {
        K.f(o, "o");
        // Always true, so this factory handles every item, whatever its type.
        return true;
    }

    public final OutRecordAdapter host;


    public OutRecordItemFactory(OutRecordAdapter host) {
        this.host = host;
    }
}
