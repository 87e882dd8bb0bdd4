package com.velvalia.aicloud_speech_transcriber.view.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;

import app.ui.base.BaseFragment;

/** 实时转写记录列表 */
public final class AsrRecordListFragment extends BaseFragment {

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_asr_record_list, container, false);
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

    public static void callHideLoading(AsrRecordListFragment fragment) {
        fragment.hideLoading();
    }

    public static void setEmptyShown(AsrRecordListFragment fragment, boolean shown) {
        fragment._$_findCachedViewById(R.id.tv_no_data).setVisibility(shown ? View.VISIBLE : View.GONE);
        fragment._$_findCachedViewById(R.id.recycler_view).setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    /** Posted to switch the main screen to the history tab. */
    public static final class EventBusBean {
    }
}
