package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;

import app.home.viewmodel.VipViewModelFactory;
import app.ui.base.BaseActivity;
import app.ui.callback.VipRightObserver;
import app.viewmodel.VipViewModel;

public final class MyVipActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set during construction, so it refers to this activity for its whole life.
     */
    public final Context mContext = this;
    public VipViewModel vipViewModel;

    public final Context getActivityContext() {
        return mContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vip);
    }

    @Override
    public void bindViewModel() {
        vipViewModel = ViewModelProviders.of(this, new VipViewModelFactory()).get(VipViewModel.class);
        // The results of loadMyVipRight arrive through VipRightObserver.
        vipViewModel.getRightLiveData().observe(this, new VipRightObserver(this));
    }

    @Override
    public void initView() {
        initLoadingView2();
        ((TextView) findViewById(R.id.tv_actionbar_title)).setText(R.string.my_vip_title);
        ((TextView) findViewById(R.id.tv_actionbar_right)).setText(R.string.buy_record);
        findViewById(R.id.iv_actionbar_back).setOnClickListener(this);
        findViewById(R.id.tv_actionbar_right).setOnClickListener(this);
        ((RecyclerView) findViewById(R.id.recycler_view_vip_right)).setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        // This relies on bindViewModel having run first, since vipViewModel is created there.
        vipViewModel.loadMyVipRight();
    }

    @Override
    public void onClick(View view) {
        // Both action bar controls share this handler. Clicks on any other view are ignored.
        if (view.getId() == R.id.iv_actionbar_back) {
            finish();
        } else if (view.getId() == R.id.tv_actionbar_right) {
            openActivity(BuyVipHistoryActivity.class);
        }
    }
}
