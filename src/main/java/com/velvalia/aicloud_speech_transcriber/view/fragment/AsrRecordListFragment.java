package com.velvalia.aicloud_speech_transcriber.view.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;

import app.dialog.TextDialog;
import app.home.fragment.AsrRecordListObserver;
import app.home.fragment.DeleteRecordCallback;
import app.home.fragment.RecordItemFactory;
import app.home.viewmodel.AudioRecordViewModelFactory;
import app.text.adapter.MultiTypeAdapter;
import app.ui.base.BaseFragment;
import app.viewmodel.AsrRecordsViewModel;

/** 实时转写记录列表 */
public final class AsrRecordListFragment extends BaseFragment {
    public MultiTypeAdapter adapter;
    public AsrRecordsViewModel viewModel;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_asr_record_list, container, false);
    }

    @Override
    public void initView() {
        initLoadingView1();
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).setLayoutManager(new LinearLayoutManager(getContext()));
        // The item factory gets this fragment so rows can call back into it, for example for the
        // delete menu.
        adapter = new MultiTypeAdapter(new RecordItemFactory(this));
        ((RecyclerView) _$_findCachedViewById(R.id.recycler_view)).setAdapter(adapter);
    }

    @Override
    public void bindViewModel() {
        viewModel = ViewModelProviders.of(this, new AudioRecordViewModelFactory()).get(AsrRecordsViewModel.class);
        viewModel.getTasksLiveData().observe(this, new AsrRecordListObserver<>(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on other screens show up here.
        loadRecords();
    }

    public final void loadRecords() {
        // The spinner is shown before the request is sent. callHideLoading hides it again.
        showLoading();
        viewModel.loadRecords();
    }

    public final AsrRecordsViewModel getRecordPresenter() {
        return viewModel;
    }

    public static MultiTypeAdapter getAdapter(AsrRecordListFragment fragment) {
        return fragment.adapter;
    }

    /** 删除前确认 */
    public static void onSwipeMenuClick(AsrRecordListFragment fragment, AsrRecord record, SwipeMenuLayout swipeLayout) {
        // A record is deleted only after this dialog is confirmed. The callback receives the
        // record, the dialog and the swipe row it came from.
        TextDialog dialog = TextDialog.Companion.newInstance(fragment.getString(R.string.delete), fragment.getString(R.string.delete_record_tip), fragment.getString(R.string.confirm), fragment.getString(R.string.cancel));
        dialog.setCallback(new DeleteRecordCallback(fragment, record, dialog, swipeLayout));
        dialog.show(fragment.getChildFragmentManager(), "delete");
    }

    public static void callHideLoading(AsrRecordListFragment fragment) {
        fragment.hideLoading();
    }

    /**
     * The empty text and the list are never visible at the same time.
     */
    public static void setEmptyShown(AsrRecordListFragment fragment, boolean shown) {
        fragment._$_findCachedViewById(R.id.tv_no_data).setVisibility(shown ? View.VISIBLE : View.GONE);
        fragment._$_findCachedViewById(R.id.recycler_view).setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    /** Posted to switch the main screen to the history tab. */
    public static final class EventBusBean {
    }
}
