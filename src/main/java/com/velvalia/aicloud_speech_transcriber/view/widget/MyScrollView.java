package com.velvalia.aicloud_speech_transcriber.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/** A ScrollView that reports its scroll changes. */
public class MyScrollView extends ScrollView {
    public interface OnScrollChangedListener {
        void onScrollChanged(View v, int left, int top, int oldLeft, int oldTop);
    }

    private OnScrollChangedListener listener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Super runs first. The view passes itself so that one listener shared by several views
        // can tell them apart.
        if (listener != null) listener.onScrollChanged(this, l, t, oldl, oldt);
    }
}
