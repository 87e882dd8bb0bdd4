/*
 * Shows the signed-in user's membership purchase history as a paged list and explains how to get
 * an invoice. bindViewModel creates the VipViewModel and subscribes a VipBuyHistoryObserver to its
 * purchase-history LiveData. initData then asks for page 1, so bindViewModel has to run before
 * initData. The observer, the refresh listener and the load-more listener each receive this
 * activity. They reach the paging fields and the three request flags through the getters, setters
 * and static wrappers. The action bar's right-hand text opens a dialog whose tip text has one
 * coloured, bold span.
 */
package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvalia.aicloud_speech_transcriber.R;
import app.home.viewmodel.VipViewModelFactory;
import com.velvalia.aicloud_speech_transcriber.ui.decoration.SpaceItemDecoration;
import app.ui.callback.BuyVipHistoryLoadMoreListener;
import app.ui.callback.BuyVipHistoryRefreshListener;
import app.ui.callback.DialogDismissClickListener5;
import app.ui.callback.VipBuyHistoryObserver;
import app.viewmodel.VipViewModel;
import app.ui.base.BaseActivity;
import app.ui.base.CommonDialog;
import app.common.util.DensityUtil;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @des 购买会员记录
 */
public final class BuyVipHistoryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The activity is its own Context. The field is set at construction, so it can be used in
     * every lifecycle callback.
     */
    @NotNull
    private final Context mContext = this;

    @NotNull
    public final Context getMContext() {
        return mContext;
    }

    /**
     * Null until bindViewModel assigns it. getMVipViewModel throws while it is still null.
     */
    @NotNull
    public VipViewModel mVipViewModel;

    @Override
    public void bindViewModel() {
        // ViewModelProviders scopes the model to this activity, so the same VipViewModel instance
        // comes back after a configuration change.
        mVipViewModel = ViewModelProviders.of(this, new VipViewModelFactory()).get(VipViewModel.class);
        // The activity is the LifecycleOwner, so updates arrive only while it is active. The
        // observer also gets the activity so it can change this screen.
        mVipViewModel.getBuyHistoryLiveData().observe(BuyVipHistoryActivity.this, new VipBuyHistoryObserver(BuyVipHistoryActivity.this));
    }


    @Override
    public void initData() {
        // This dereferences mVipViewModel directly, so it throws NullPointerException if
        // bindViewModel has not run yet.
        mVipViewModel.loadBuyHistory(firstPage);
    }

    /**
     * Pages are numbered from 1. currentPage starts there and changes only through setCurrentPage.
     */
    private final int firstPage = 1;
    private int currentPage = firstPage;

    public final int getCurrentPage() {
        return currentPage;
    }

    public final void setCurrentPage(int i) {
        currentPage = i;
    }

    public final int getFirstPage() {
        return firstPage;
    }

    /**
     * firstRequest starts true and the two refresh-layout flags start false. Within this class
     * they are read and written only through the static accessors below.
     */
    private boolean firstRequest = true;
    private boolean refreshLayoutRefreshRequest;

    private boolean refreshLayoutLoadMoreRequest;

    @Override
    public void initView() {
        initLoadingView2();
        ((TextView) findViewById(R.id.tv_actionbar_title)).setText(getResources().getString(R.string.buy_history_title));
        ((ImageView) findViewById(R.id.iv_actionbar_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_actionbar_right)).setText(getResources().getString(R.string.invoice));
        ((TextView) findViewById(R.id.tv_actionbar_right)).setOnClickListener(this);
        findViewById(R.id.view_actionbar_bottom_line).setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        ((RecyclerView) findViewById(R.id.recycler_view_card_buy_history)).setLayoutManager(linearLayoutManager);
        // The map has one entry, "top_space", holding the dpToPx result for 15.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_space", DensityUtil.dpToPx(15.0F));
        ((RecyclerView) findViewById(R.id.recycler_view_card_buy_history)).addItemDecoration(new SpaceItemDecoration(map, true));
        ((SmartRefreshLayout) findViewById(R.id.refreshLayout)).setOnRefreshListener(new BuyVipHistoryRefreshListener(this));
        ((SmartRefreshLayout) findViewById(R.id.refreshLayout)).setOnLoadMoreListener(new BuyVipHistoryLoadMoreListener(this));
    }

    @Override
    public void onClick(@Nullable View view) {
        // A null view gives a null id, so neither branch matches and the click is ignored.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.iv_actionbar_back) {
            finish();
            return;
        }
        if (valueOf != null && valueOf.intValue() == R.id.tv_actionbar_right) {
            CommonDialog commonDialog = new CommonDialog(mContext);
            commonDialog.setTitleText(getResources().getString(R.string.how_to_invoice));
            commonDialog.setTitleTextStyle(15, getResources().getColor(R.color.main_title_color), true);
            commonDialog.setContentTextStyle(13, getResources().getColor(R.color.set_pwd_skip_textcolor), false);

            // The span range 28 to 37 covers fixed character positions in the invoice_tip string.
            // If that string is shorter than 37 characters, setSpan throws
            // IndexOutOfBoundsException, so every translation must keep the range valid.
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.invoice_tip));
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_title_color)), 28, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This uses the same range as the colour span, so the emphasised part is both coloured
            // and bold.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 28, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commonDialog.setContentText(spannableString);
            commonDialog.setConfirmText(getResources().getString(R.string.i_know));
            commonDialog.setLaterText(null);
            // The confirm listener is built with the dialog it belongs to.
            commonDialog.setConfirmClickListener(new DialogDismissClickListener5(commonDialog));
            commonDialog.show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initView runs, because findViewById returns null before
        // that and the casts' method calls would then throw.
        setContentView(R.layout.activity_buy_history);
    }

    // Accessors used by the listener classes.
    public static final boolean getFirstRequest(BuyVipHistoryActivity buyVipHistoryActivity) {
        return buyVipHistoryActivity.firstRequest;
    }

    public static final boolean getRefreshLayoutLoadMoreRequest(BuyVipHistoryActivity buyVipHistoryActivity) {
        return buyVipHistoryActivity.refreshLayoutLoadMoreRequest;
    }

    public static final boolean getRefreshLayoutRefreshRequest(BuyVipHistoryActivity buyVipHistoryActivity) {
        return buyVipHistoryActivity.refreshLayoutRefreshRequest;
    }

    /**
     * getTAG, setTAG, showLoading and hideLoading come from BaseActivity. These static wrappers
     * let code that holds an instance call them.
     */
    public static final String getActivityTag(BuyVipHistoryActivity buyVipHistoryActivity) {
        return buyVipHistoryActivity.getTAG();
    }

    public static final void hideActivityLoading(BuyVipHistoryActivity buyVipHistoryActivity) {
        buyVipHistoryActivity.hideLoading();
    }

    public static final void setActivityTag(BuyVipHistoryActivity buyVipHistoryActivity, String str) {
        buyVipHistoryActivity.setTAG(str);
    }

    public static final void setFirstRequest(BuyVipHistoryActivity buyVipHistoryActivity, boolean z) {
        buyVipHistoryActivity.firstRequest = z;
    }

    public static final void setRefreshLayoutLoadMoreRequest(BuyVipHistoryActivity buyVipHistoryActivity, boolean z) {
        buyVipHistoryActivity.refreshLayoutLoadMoreRequest = z;
    }

    public static final void setRefreshLayoutRefreshRequest(BuyVipHistoryActivity buyVipHistoryActivity, boolean z) {
        buyVipHistoryActivity.refreshLayoutRefreshRequest = z;
    }

    public static final void showActivityLoading(BuyVipHistoryActivity buyVipHistoryActivity) {
        buyVipHistoryActivity.showLoading();
    }

    @NotNull
    public final VipViewModel getMVipViewModel() {
        // The field is copied to a local once so the null check and the return see the same value.
        // The throw after the intrinsic is never reached, because the intrinsic always throws.
        final VipViewModel vipViewModel = this.mVipViewModel;
        if (vipViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVipViewModel");
            throw null;
        }
        return vipViewModel;
    }

    public final void setMVipViewModel(@NotNull VipViewModel vipViewModel) {
        // Kotlin's parameter check rejects null before the field is replaced.
        Intrinsics.checkParameterIsNotNull(vipViewModel, "<set-?>");
        this.mVipViewModel = vipViewModel;
    }
}
