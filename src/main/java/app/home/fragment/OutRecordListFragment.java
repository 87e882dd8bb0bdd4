package app.home.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvalia.aicloud_speech_transcriber.R;

import app.ui.base.BaseFragment;

/** 导入音频转写记录列表 */
public final class OutRecordListFragment extends BaseFragment {
    public final String TAG = "OutRecordListFragment";
    public boolean hasNextPage;
    public Integer deletePosition;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_out_record_list, container, false);
    }

    @Override
    public void initView() {
        initLoadingView1();
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void bindViewModel() {
    }

    @Override
    public void initData() {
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

    private static void showPanel(OutRecordListFragment fragment, int id) {
        fragment._$_findCachedViewById(R.id.ll_recycler_view).setVisibility(View.GONE);
        fragment._$_findCachedViewById(R.id.rl_empty_list).setVisibility(id == R.id.rl_empty_list ? View.VISIBLE : View.GONE);
        fragment._$_findCachedViewById(R.id.rl_net_error).setVisibility(id == R.id.rl_net_error ? View.VISIBLE : View.GONE);
    }

    public static void dismissLoading(OutRecordListFragment fragment) {
        ((SmartRefreshLayout) fragment._$_findCachedViewById(R.id.refreshLayout)).finishRefresh();
        fragment.hideLoading();
    }

    public static void finishLoading(OutRecordListFragment fragment) {
        ((SmartRefreshLayout) fragment._$_findCachedViewById(R.id.refreshLayout)).finishLoadMore();
    }

    public static void showProgress(OutRecordListFragment fragment) {
        fragment.showLoading();
    }

    public static void dismissProgress(OutRecordListFragment fragment) {
        fragment.hideLoading();
    }
}
