package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvalia.aicloud_speech_transcriber.R;

import app.core.Constant;
import app.ui.base.BaseActivity;
import app.ui.callback.MySyleRioCloseListener;
import app.ui.callback.MySyleRioSearchClickListener;
import app.ui.callback.TransOrderPagerAdapter;
import app.home.fragment.TransOrderListFragment;

import java.util.ArrayList;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0011\u001a\u00020\u0012H\u0016J\b\u0010\u0013\u001a\u00020\u0012H\u0016J\b\u0010\u0014\u001a\u00020\u0012H\u0016J\u0012\u0010\u0015\u001a\u00020\u00122\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0014J\u0012\u0010\u0018\u001a\u00020\u00122\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0014R*\u0010\u0003\u001a\u0012\u0012\u0004\u0012\u00020\u00050\u0004j\b\u0012\u0004\u0012\u00020\u0005`\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R*\u0010\r\u001a\u0012\u0012\u0004\u0012\u00020\u000e0\u0004j\b\u0012\u0004\u0012\u00020\u000e`\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\b\"\u0004\b\u0010\u0010\n\u00a8\u0006\u001b", d2 = {"Lcom/velvalia/aicloud_speech_transcriber/view/activity/MySyleRioActivity;", "Lcom/velvalia/common/base/BaseActivity;", "()V", "fragments", "Ljava/util/ArrayList;", "Lcom/velvalia/aicloud_speech_transcriber/view/fragment/TransOrderListFragment;", "Lkotlin/collections/ArrayList;", "getFragments", "()Ljava/util/ArrayList;", "setFragments", "(Ljava/util/ArrayList;)V", "mContext", "Landroid/content/Context;", "titles", "", "getTitles", "setTitles", "bindViewModel", "", "initData", "initView", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onNewIntent", "intent", "Landroid/content/Intent;", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class MySyleRioActivity extends BaseActivity {
    public final Context mContext = this;
    @NotNull
    public ArrayList<TransOrderListFragment> fragments = new ArrayList<TransOrderListFragment>();
    @NotNull
    public ArrayList<String> titles = new ArrayList<String>();
    
    @Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trans_orders);
    }
    
    @Override()
    public void initData() {
        // One list page per order status, in the same order as the tab titles below
        fragments.add(new TransOrderListFragment().withStatus(Constant.OrderStatus.INSTANCE.getStatusNull()));
        fragments.add(new TransOrderListFragment().withStatus(Constant.OrderStatus.INSTANCE.getStatusMinusOne()));
        fragments.add(new TransOrderListFragment().withStatus(Constant.OrderStatus.INSTANCE.getStatusOne()));
        fragments.add(new TransOrderListFragment().withStatus(Constant.OrderStatus.INSTANCE.getStatusTwo()));
        fragments.add(new TransOrderListFragment().withStatus(Constant.OrderStatus.INSTANCE.getStatusThree()));
        titles.add(getResources().getString(R.string.all));
        titles.add(getResources().getString(R.string.wait_for_payment));
        titles.add(getResources().getString(R.string.transcribing));
        titles.add(getResources().getString(R.string.transcribe_complete));
        titles.add(getResources().getString(R.string.transcribe_canceled));
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new TransOrderPagerAdapter(this, getSupportFragmentManager()));
        ViewPager pagerForLimit = (ViewPager) findViewById(R.id.view_pager);
        pagerForLimit.setOffscreenPageLimit(4);
        ((TabLayout) findViewById(R.id.tabs))
                .setupWithViewPager((ViewPager) findViewById(R.id.view_pager));
    }
    
    @Override()
    public void initView() {
        View bottomLine = findViewById(R.id.view_actionbar_bottom_line);
        bottomLine.setVisibility(View.INVISIBLE);
        TextView titleView = (TextView) findViewById(R.id.tv_actionbar_title);
        titleView.setText(getString(R.string.my_transform_order));
        ((ImageView) findViewById(R.id.iv_actionbar_back)).setOnClickListener(new MySyleRioCloseListener(this));
        ((ImageView) findViewById(R.id.iv_actionbar_right)).setBackgroundResource(R.drawable.icon_search2);
        ((ImageView) findViewById(R.id.iv_actionbar_right)).setOnClickListener(new MySyleRioSearchClickListener(this));
    }
    
    @Override()
    public void onNewIntent(@org.jetbrains.annotations.Nullable()
    android.content.Intent intent) {
        super.onNewIntent(intent);
        if (fragments.size() > 0) {
            fragments.clear();
        }
        titles.clear();
        initData();
    }
    
    @Override()
    public void bindViewModel() {
    }
    
    @NotNull()
    public final ArrayList<TransOrderListFragment> getFragments() {
        return fragments;
    }
    
    public final void setFragments(@NotNull()
    ArrayList<TransOrderListFragment> fragments) {
        this.fragments = fragments;
    }
    
    @NotNull()
    public final ArrayList<java.lang.String> getTitles() {
        return titles;
    }
    
    public final void setTitles(@NotNull()
    ArrayList<java.lang.String> titles) {
        this.titles = titles;
    }
    
    public MySyleRioActivity() {
        super();
    }
    
    // Static accessor for the activity's context
    public static final android.content.Context getMContext(MySyleRioActivity activity) {
        return activity.mContext;
    }
}
