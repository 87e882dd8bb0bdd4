package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvalia.aicloud_speech_transcriber.R;
import app.home.viewmodel.DurationCardViewModelFactory;
import com.velvalia.aicloud_speech_transcriber.ui.decoration.SpaceItemDecoration;
import app.ui.callback.BuyDurationCardHistoryObserver;
import app.ui.callback.BuyDurationCardLoadMoreListener;
import app.ui.callback.BuyHistoryRefreshListener;
import app.ui.callback.DialogCloseListener;
import app.viewmodel.DurationCardViewModel;
import app.ui.base.BaseActivity;
import app.ui.base.CommonDialog;
import app.common.util.DensityUtil;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u001a\u001a\u00020\u001bH\u0016J\b\u0010\u001c\u001a\u00020\u001bH\u0016J\b\u0010\u001d\u001a\u00020\u001bH\u0016J\u0012\u0010\u001e\u001a\u00020\u001b2\b\u0010\u001f\u001a\u0004\u0018\u00010 H\u0016J\u0012\u0010!\u001a\u00020\u001b2\b\u0010\"\u001a\u0004\u0018\u00010#H\u0014R\u001a\u0010\u0004\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u0014\u0010\n\u001a\u00020\u0005X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\u0007R\u000e\u0010\f\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0011\u0010\u000e\u001a\u00020\u000f\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u001a\u0010\u0012\u001a\u00020\u0013X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R\u000e\u0010\u0018\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006$", d2 = {"Lcom/velvalia/aicloud_speech_transcriber/view/activity/BuyDurationCardHistoryActivity;", "Lcom/velvalia/common/base/BaseActivity;", "Landroid/view/View$OnClickListener;", "()V", "currentPage", "", "getCurrentPage", "()I", "setCurrentPage", "(I)V", "firstPage", "getFirstPage", "firstRequest", "", "mContext", "Landroid/content/Context;", "getMContext", "()Landroid/content/Context;", "mDurationCardViewModel", "Lcom/velvalia/aicloud_speech_transcriber/viewmodel/DurationCardViewModel;", "getMDurationCardViewModel", "()Lcom/velvalia/aicloud_speech_transcriber/viewmodel/DurationCardViewModel;", "setMDurationCardViewModel", "(Lcom/velvalia/aicloud_speech_transcriber/viewmodel/DurationCardViewModel;)V", "refreshLayoutLoadMoreRequest", "refreshLayoutRefreshRequest", "bindViewModel", "", "initData", "initView", "onClick", "p0", "Landroid/view/View;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class BuyDurationCardHistoryActivity extends BaseActivity implements View.OnClickListener {
    @NotNull
    public final Context mContext = this;
    public final int firstPage = 1;
    public int currentPage = this.firstPage;
    public boolean firstRequest = true;
    public boolean refreshLayoutRefreshRequest;
    public boolean refreshLayoutLoadMoreRequest;
    @NotNull
    public DurationCardViewModel mDurationCardViewModel;

    @Override
    public void bindViewModel() {
        ViewModel obj = ViewModelProviders.of(this, new DurationCardViewModelFactory()).get(DurationCardViewModel.class);
        Intrinsics.checkNotNullExpressionValue(obj, "ViewModelProviders.of(th\u2026ardViewModel::class.java)");
        this.mDurationCardViewModel = (DurationCardViewModel) obj;
        DurationCardViewModel viewModel = this.mDurationCardViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDurationCardViewModel");
            throw null;
        }
        viewModel.getBuyHistoryResult().observe(this, new BuyDurationCardHistoryObserver(this));
    }

    @NotNull
    public final DurationCardViewModel getMDurationCardViewModel() {
        DurationCardViewModel viewModel = this.mDurationCardViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDurationCardViewModel");
            throw null;
        }
        return viewModel;
    }

    @Override
    public void initData() {
        DurationCardViewModel viewModel = this.mDurationCardViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDurationCardViewModel");
            throw null;
        }
        viewModel.loadBuyHistory(1);
    }

    @Override
    public void initView() {
        initLoadingView2();
        TextView textView = (TextView) findViewById(R.id.tv_actionbar_title);
        textView.setText(getResources().getString(R.string.buy_history_title));
        ((ImageView) findViewById(R.id.iv_actionbar_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_actionbar_right)).setText(getResources().getString(R.string.invoice));
        ((TextView) findViewById(R.id.tv_actionbar_right)).setOnClickListener(this);
        View view = findViewById(R.id.view_actionbar_bottom_line);
        Intrinsics.checkNotNullExpressionValue(view, "view_actionbar_bottom_line");
        view.setVisibility(0);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view_card_buy_history);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view_card_buy_history");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        HashMap map = new HashMap();
        map.put("top_space", DensityUtil.dpToPx(15.0F));
        ((RecyclerView) findViewById(R.id.recycler_view_card_buy_history)).addItemDecoration(new SpaceItemDecoration(map, true));
        ((SmartRefreshLayout) findViewById(R.id.refreshLayout)).setOnRefreshListener(new BuyHistoryRefreshListener(this));
        ((SmartRefreshLayout) findViewById(R.id.refreshLayout)).setOnLoadMoreListener(new BuyDurationCardLoadMoreListener(this));
    }

    @Override
    public void onClick(@Nullable View p0) {
        Integer valueOf = p0 != null ? Integer.valueOf(p0.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.iv_actionbar_back) {
            finish();
        } else if (valueOf != null && valueOf.intValue() == R.id.tv_actionbar_right) {
            CommonDialog obj = new CommonDialog(mContext);
            obj.setTitle(getResources().getString(R.string.how_to_invoice));
            obj.setTitleStyle(15, getResources().getColor(R.color.main_title_color), true);
            obj.setMessageStyle(13, getResources().getColor(R.color.set_pwd_skip_textcolor), false);
            // Highlight part of the tip text in bold with the title color
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.invoice_tip));
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_title_color)), 28, 37, 33);
            spannableString.setSpan(new StyleSpan(1), 28, 37, 33);
            obj.setMessage(spannableString);
            obj.setPositiveText(getResources().getString(R.string.i_know));
            obj.setNegativeText(null);
            obj.setPositiveListener(new DialogCloseListener(obj));
            obj.show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_history);
    }

    public static final Context access$getMContext$p(BuyDurationCardHistoryActivity activity) {
        return activity.mContext;
    }

    public static final String access$getLogTag(BuyDurationCardHistoryActivity activity) {
        return activity.getTAG();
    }

    public static final void access$setLogTag(BuyDurationCardHistoryActivity activity, String tag) {
        activity.setTAG(tag);
    }

    public static final void access$callShowLoading(BuyDurationCardHistoryActivity activity) {
        activity.showLoading();
    }

    public static final void dismissLoading(BuyDurationCardHistoryActivity activity) {
        activity.hideLoading();
    }

    public final int getFirstPage() {
        return this.firstPage;
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final void setCurrentPage(int page) {
        this.currentPage = page;
    }

    public static final boolean isFirstLoad(BuyDurationCardHistoryActivity activity) {
        return activity.firstRequest;
    }

    public static final void setFirstLoad(BuyDurationCardHistoryActivity activity, boolean value) {
        activity.firstRequest = value;
    }

    public static final void setRefreshing(BuyDurationCardHistoryActivity activity, boolean value) {
        activity.refreshLayoutRefreshRequest = value;
    }

    public static final boolean isRefreshing(BuyDurationCardHistoryActivity activity) {
        return activity.refreshLayoutRefreshRequest;
    }

    public static final void setLoadingMore(BuyDurationCardHistoryActivity activity, boolean value) {
        activity.refreshLayoutLoadMoreRequest = value;
    }

    public static final boolean isLoadingMore(BuyDurationCardHistoryActivity activity) {
        return activity.refreshLayoutLoadMoreRequest;
    }

    public final void setMDurationCardViewModel(@NotNull DurationCardViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.mDurationCardViewModel = viewModel;
    }

    @NotNull
    public final Context getMContext() {
        return this.mContext;
    }
}
