package app.home.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvalia.aicloud_speech_transcriber.R;

import app.text.adapter.MultiTypeAdapter;
import app.ui.base.BaseFragment;
import app.viewmodel.OutRecordViewModel;
import app.viewmodel.OutRecordViewModelFactory;

/** 导入音频转写记录列表 */
public final class OutRecordListFragment extends BaseFragment {
    public final String TAG = "OutRecordListFragment";
    /**
     * Set from outside through setHasNextPage; hasMoreData and hasNextPage both return it.
     */
    public boolean hasNextPage;
    /**
     * Null until something assigns it.
     */
    public Integer deletePosition;
    public OutRecordViewModel viewModel;
    public MultiTypeAdapter adapter;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_out_record_list, container, false);
    }

    @Override
    public void initView() {
        // Prepares the loading view before initData first calls showLoading.
        initLoadingView1();
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MultiTypeAdapter(new OutRecordItemFactory(this));
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).setAdapter(adapter);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refreshLayout)).setOnRefreshListener(new OrdersRefreshListener(this));
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.refreshLayout)).setOnLoadMoreListener(new OrdersLoadMoreListener(this));
        // Tapping the network-error panel is the retry.
        _$_findCachedViewById(R.id.rl_net_error).setOnClickListener(new RefreshClickListener2(this));
    }

    @Override
    public void bindViewModel() {
        viewModel = ViewModelProviders.of(this, new OutRecordViewModelFactory()).get(OutRecordViewModel.class);
        viewModel.getCompleteTaskListData().observe(this, new OutRecordObserver<>(this));
        // Second observer handles the result of deleting a record.
        viewModel.getDeleteResultData().observe(this, new ShareResultObserver<>(this));
    }

    @Override
    public void initData() {
        // First load shows the loading view; isLoad is passed through to loadCompleteTaskList.
        requestRecords(this, true, false);
    }

    public final MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public static void requestRecords(OutRecordListFragment fragment, boolean showLoading, boolean isLoad) {
        // Loading shows before the request starts, so it covers the whole request.
        if (showLoading) fragment.showLoading();
        fragment.viewModel.loadCompleteTaskList(isLoad);
    }

    public static void refreshData(OutRecordListFragment fragment, boolean showLoading, boolean isLoad) {
        requestRecords(fragment, showLoading, isLoad);
    }

    public static boolean hasMoreData(OutRecordListFragment fragment) {
        return fragment.hasNextPage;
    }

    public final Integer getDeletePosition() {
        return deletePosition;
    }

    public static String getTag(OutRecordListFragment fragment) {
        return fragment.TAG;
    }

    public static boolean hasNextPage(OutRecordListFragment fragment) {
        return fragment.hasNextPage;
    }

    public static void setHasNextPage(OutRecordListFragment fragment, boolean hasNextPage) {
        fragment.hasNextPage = hasNextPage;
    }

    public static void showEmptyView(OutRecordListFragment fragment) {
        showPanel(fragment, R.id.rl_empty_list);
    }

    public static void showNetError(OutRecordListFragment fragment) {
        showPanel(fragment, R.id.rl_net_error);
    }

    /**
     * Hides the list and shows only the panel whose id is given; any other id leaves all three
     * hidden.
     */
    private static void showPanel(OutRecordListFragment fragment, int id) {
        fragment._$_findCachedViewById(R.id.ll_recycler_view).setVisibility(View.GONE);
        fragment._$_findCachedViewById(R.id.rl_empty_list).setVisibility(id == R.id.rl_empty_list ? View.VISIBLE : View.GONE);
        fragment._$_findCachedViewById(R.id.rl_net_error).setVisibility(id == R.id.rl_net_error ? View.VISIBLE : View.GONE);
    }

    /**
     * Ends the pull-to-refresh animation and the loading view; finishLoading ends only load-more.
     */
    public static void dismissLoading(OutRecordListFragment fragment) {
        ((SmartRefreshLayout) fragment._$_findCachedViewById(R.id.refreshLayout)).finishRefresh();
        fragment.hideLoading();
    }

    public static void finishLoading(OutRecordListFragment fragment) {
        ((SmartRefreshLayout) fragment._$_findCachedViewById(R.id.refreshLayout)).finishLoadMore();
    }

    public static void closeSwipeMenu(OutRecordListFragment fragment, SwipeMenuLayout swipeLayout) {
        // Closes with an animation; the fragment argument is not used.
        swipeLayout.smoothClose();
    }

    public static void showProgress(OutRecordListFragment fragment) {
        fragment.showLoading();
    }

    public static void dismissProgress(OutRecordListFragment fragment) {
        fragment.hideLoading();
    }
}
