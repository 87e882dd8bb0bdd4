package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModel;

import com.velvalia.aicloud_speech_transcriber.R;
import app.ui.callback.AiLaboratoryFeatureObserver;
import app.viewmodel.AiLabViewModelFactory;
import app.viewmodel.AiLabViewModel;
import app.ui.base.BaseActivity;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;
import androidx.core.content.ContextCompat;

@Metadata(bv = {1, 0, 3}, d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\b\u001a\u00020\tH\u0016J\b\u0010\n\u001a\u00020\tH\u0016J\b\u0010\u000b\u001a\u00020\tH\u0016J\u0012\u0010\f\u001a\u00020\t2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0016J\u0012\u0010\u000f\u001a\u00020\t2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0014J\b\u0010\u0012\u001a\u00020\tH\u0014J\u0012\u0010\u0013\u001a\u00020\t2\b\u0010\u0014\u001a\u0004\u0018\u00010\u000eH\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015", d2 = {"Lcom/velvalia/aicloud_speech_transcriber/view/activity/AiLaboratoryActivity;", "Lcom/velvalia/common/base/BaseActivity;", "Landroid/view/View$OnClickListener;", "()V", "mAiLaboratoryViewModel", "Lcom/velvalia/aicloud_speech_transcriber/viewmodel/AiLaboratoryViewModel;", "mContext", "Landroid/content/Context;", "bindViewModel", "", "initData", "initView", "onClick", "v", "Landroid/view/View;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onResume", "setContentView", "view", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class AiLaboratoryActivity extends BaseActivity implements View.OnClickListener {
    public final Context mContext = this;
    public AiLabViewModel mAiLaboratoryViewModel;

    @Override
    public void bindViewModel() {
        ViewModel obj = ViewModelProviders.of(this, new AiLabViewModelFactory()).get(AiLabViewModel.class);
        Intrinsics.checkNotNullExpressionValue(obj, "ViewModelProviders.of(th\u2026oryViewModel::class.java)");
        this.mAiLaboratoryViewModel = (AiLabViewModel) obj;
        AiLabViewModel viewModel = this.mAiLaboratoryViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAiLaboratoryViewModel");
            throw null;
        }
        viewModel.getFeatureLiveData().observe(this, new AiLaboratoryFeatureObserver(this));
    }

    @Override
    public void initData() {
        AiLabViewModel viewModel = this.mAiLaboratoryViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAiLaboratoryViewModel");
            throw null;
        }
        viewModel.loadFeature();
    }

    @Override
    public void initView() {
        initLoadingView1();
        ((RelativeLayout) findViewById(R.id.home_action_bar)).setBackgroundResource(R.color.ai_lab_bg_color);
        ((ImageView) findViewById(R.id.iv_actionbar_back)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_actionbar_back)).setBackgroundResource(R.drawable.icon_back_white);
        TextView textView = (TextView) findViewById(R.id.tv_actionbar_title);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_actionbar_title");
        textView.setText(getResources().getString(R.string.ai_laboratory));
        ((TextView) findViewById(R.id.tv_actionbar_title)).setTextColor(getResources().getColor(R.color.color_white));
        ((TextView) findViewById(R.id.tv_feed_back)).setOnClickListener(this);
    }

    @Override
    public void onClick(@Nullable View v) {
        if (v == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        switch (v.getId()) {
            case R.id.iv_actionbar_back:
                finish();
                return;
            case R.id.tv_feed_back:
                startActivity(new Intent(this, FeedBackActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_labratory);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            window.setStatusBarColor(getResources().getColor(R.color.ai_lab_bg_color));
        }
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        // Layout stable and fullscreen: content is drawn behind the status bar
        decorView.setSystemUiVisibility(1280);
    }

    @Override
    public void setContentView(@Nullable View view) {
        super.setContentView(view);
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(this, R.color.ai_lab_bg_color));
        }
    }

    public static final Context access$getMContext$p(AiLaboratoryActivity activity) {
        return activity.mContext;
    }

    public static final String access$getLogTag(AiLaboratoryActivity activity) {
        return activity.getTAG();
    }

    public static final void access$setLogTag(AiLaboratoryActivity activity, String tag) {
        activity.setTAG(tag);
    }

    public static final void access$callShowLoading(AiLaboratoryActivity activity) {
        activity.showLoading();
    }

    public static final void access$callHideLoading(AiLaboratoryActivity activity) {
        activity.hideLoading();
    }
}
