package com.velvalia.aicloud_speech_transcriber.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** ViewPager whose page changes jump without the scroll animation. */
public final class NoAnimationViewPager extends ViewPager {
    public NoAnimationViewPager(Context context) {
        super(context);
    }

    public NoAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument call always jumps straight to the page. The two-argument form is not
        // overridden and still honours its smoothScroll flag.
        super.setCurrentItem(item, false);
    }
}
