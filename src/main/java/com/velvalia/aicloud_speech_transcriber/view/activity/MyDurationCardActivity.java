package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import app.home.viewmodel.DurationCardViewModelFactory;
import app.viewmodel.DurationCardViewModel;
import app.ui.base.BaseActivity;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.ui.callback.DurationCardObserver;

/**
 * 我的时长卡
 */
@Metadata(bv = {1, 0, 3}, d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u000e\u001a\u00020\u000fH\u0016J\b\u0010\u0010\u001a\u00020\u000fH\u0016J\b\u0010\u0011\u001a\u00020\u000fH\u0016J\u0012\u0010\u0012\u001a\u00020\u000f2\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0016J\u0012\u0010\u0015\u001a\u00020\u000f2\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0014R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u001a\u0010\b\u001a\u00020\tX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\r\u00a8\u0006\u0018", d2 = {"Lcom/velvalia/aicloud_speech_transcriber/view/activity/MyDurationCardActivity;",
        "Lcom/velvalia/common/base/BaseActivity;", "Landroid/view/View$OnClickListener;", "()V", "mContext",
        "Landroid/content/Context;", "getMContext", "()Landroid/content/Context;", "mDurationCardViewModel",
        "Lcom/velvalia/aicloud_speech_transcriber/viewmodel/DurationCardViewModel;", "getMDurationCardViewModel",
        "()Lcom/velvalia/aicloud_speech_transcriber/viewmodel/DurationCardViewModel;", "setMDurationCardViewModel",
        "(Lcom/velvalia/aicloud_speech_transcriber/viewmodel/DurationCardViewModel;)V", "bindViewModel", "",
        "initData", "initView", "onClick", "p0", "Landroid/view/View;", "onCreate", "savedInstanceState",
        "Landroid/os/Bundle;", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class MyDurationCardActivity extends BaseActivity implements View.OnClickListener {
  @NotNull
  public final Context mContext = this;

  @NotNull
  public DurationCardViewModel mDurationCardViewModel;

  @NotNull
  public final Context getMContext() {
    return this.mContext;
  }

  @NotNull
  public final DurationCardViewModel getMDurationCardViewModel() {
    DurationCardViewModel durationCardViewModel = this.mDurationCardViewModel;
    if (durationCardViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mDurationCardViewModel");
      throw null;
    }
    return durationCardViewModel;
  }

  public final void setMDurationCardViewModel(@NotNull DurationCardViewModel durationCardViewModel) {
    Intrinsics.checkParameterIsNotNull(durationCardViewModel, "<set-?>");
    this.mDurationCardViewModel = durationCardViewModel;
  }

  @Override
  public void bindViewModel() {
    ViewModel va = ViewModelProviders.of(this, new DurationCardViewModelFactory()).get(DurationCardViewModel.class);
    Intrinsics.checkExpressionValueIsNotNull(va, "ViewModelProviders.of(th…ardViewModel::class.java)");
    this.mDurationCardViewModel = (DurationCardViewModel)va;
    DurationCardViewModel durationCardViewModel2 = this.mDurationCardViewModel;
    if (durationCardViewModel2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mDurationCardViewModel");
      throw null;
    }
    durationCardViewModel2.getHasedResult().observe(this, new DurationCardObserver(this));
  }

  @Override
  public void initData() {
    DurationCardViewModel durationCardViewModel = this.mDurationCardViewModel;
    if (durationCardViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mDurationCardViewModel");
      throw null;
    }
    durationCardViewModel.loadCurrentDurationCards();
    RecyclerView recycler_view_my_duration_card = (RecyclerView)findViewById(R.id.recycler_view_my_duration_card);
    Intrinsics.checkExpressionValueIsNotNull(recycler_view_my_duration_card, "recycler_view_my_duration_card");
    recycler_view_my_duration_card.setLayoutManager(new LinearLayoutManager(this.mContext));
  }

  @Override
  public void initView() {
    initLoadingView2();
    TextView tv_actionbar_title = (TextView)findViewById(R.id.tv_actionbar_title);
    Intrinsics.checkExpressionValueIsNotNull(tv_actionbar_title, "tv_actionbar_title");
    tv_actionbar_title.setText(getResources().getString(R.string.my_duration_card_title));
    ((ImageView)findViewById(R.id.iv_actionbar_back)).setOnClickListener(this);
    TextView tv_actionbar_right = (TextView)findViewById(R.id.tv_actionbar_right);
    Intrinsics.checkExpressionValueIsNotNull(tv_actionbar_right, "tv_actionbar_right");
    tv_actionbar_right.setText(getResources().getString(R.string.buy_record));
    ((TextView)findViewById(R.id.tv_actionbar_right)).setOnClickListener(this);
    View view_actionbar_bottom_line = findViewById(R.id.view_actionbar_bottom_line);
    Intrinsics.checkExpressionValueIsNotNull(view_actionbar_bottom_line, "view_actionbar_bottom_line");
    view_actionbar_bottom_line.setVisibility(0);
    ((TextView)findViewById(R.id.tv_buy_now)).setOnClickListener(this);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_duration_card);
  }

  @Override
  public void onClick(@Nullable View view) {
    Integer id = (view != null) ? Integer.valueOf(view.getId()) : null;
    if (id == null || id.intValue() != R.id.iv_actionbar_back) {
      if (id == null || id.intValue() != R.id.tv_buy_now) {
        if (id != null && id.intValue() == R.id.tv_actionbar_right)
          openActivity(BuyDurationCardHistoryActivity.class); 
      } else {
        openActivity(BuyDurationCardActivity.class);
        finish();
      }  
    } else {
      finish();
    }
  }
}
