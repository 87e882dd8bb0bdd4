package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.AudioVo;

import app.ui.callback.RecordListObserver;
import app.ui.callback.RecordSearchObserver;
import app.ui.callback.SearchCountDownTimer;
import app.ui.callback.RecordSearchBackListener;
import app.ui.callback.SearchClearClickListener;
import app.sylerio.adapter.SearchResultAdapter;
import app.viewmodel.OutRecordViewModel;
import app.viewmodel.OutRecordViewModelFactory;
import app.viewmodel.AsrRecordsViewModel;
import app.home.viewmodel.AudioRecordViewModelFactory;
import app.ui.base.BaseActivity;
import common.util.Logger;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecordListSearchActivity extends BaseActivity {

    @NotNull
    public SearchResultAdapter recordSearchAdapter;
    public AsrRecordsViewModel audioRecorderViewModel;
    public OutRecordViewModel outRecordViewModel;
    public final Context context;
    public long ONECE_TIME = 1000L;
    public final long TOTAL_TIME;
    public String searchText;
    public String lastSearchText;
        public boolean firstRequest;
    public final SearchCountDownTimer countDownTimer;

    public   RecordListSearchActivity() {
        this.TOTAL_TIME = ONECE_TIME;
        this.searchText="";
        this.lastSearchText="";
        this.context = (Context)this;
        this.firstRequest = true;
        this.countDownTimer = new SearchCountDownTimer(this,this, ONECE_TIME, this.TOTAL_TIME);
    }

    public static final String accessSearchText(RecordListSearchActivity activity) {
        return activity.searchText;
    }

    public static final boolean accessFirstRequest(RecordListSearchActivity activity) {
        return activity.firstRequest;
    }

    public static final String accessTag(RecordListSearchActivity activity) {
        return activity.getTAG();
    }

    public static final void accessHideResultViews(RecordListSearchActivity activity) {
        activity.hideResultViews();
    }

    public static final void accessShowResultList(RecordListSearchActivity activity) {
        activity.showResultList();
    }

    public static final void accessShowNoDataView(RecordListSearchActivity activity) {
        activity.showNoDataView();
    }

    public static final void accessShowLoading(RecordListSearchActivity activity) {
        activity.showLoading();
    }

    public static final void accessHandleSearchError(RecordListSearchActivity activity, Throwable exception) {
        activity.handleSearchError(exception);
    }

    public static final void accessSetSearchText(RecordListSearchActivity activity, String text) {
        activity.searchText = text;
    }

    public static final void accessSetTag(RecordListSearchActivity activity, String tag) {
        activity.setTAG(tag);
    }

    public static final void accessHandleSearchSuccess(RecordListSearchActivity activity, List list) {
        activity.handleSearchSuccess(list);
    }

    public static final void accessSetFirstRequest(RecordListSearchActivity activity, boolean firstRequest) {
        activity.firstRequest = firstRequest;
    }

    public static final void accessPerformSearch(RecordListSearchActivity activity, String searchKey) {
        activity.performSearch(searchKey);
    }

    public static final void accessScheduleSearch(RecordListSearchActivity activity, boolean immediatelySubmit) {
        activity.scheduleSearch(immediatelySubmit);
    }

    @Override
    public void initView() {
        initLoadingView1();
        TextView cancelView = (TextView)this.findViewById(R.id.tv_cancel);

        cancelView.setOnClickListener((View.OnClickListener)(new RecordSearchBackListener( this)));

        SearchView plateSearchView = (SearchView)this.findViewById(R.id.sv_record_list);

        View innerView = plateSearchView.findViewById(R.id.search_plate);
        Intrinsics.checkExpressionValueIsNotNull(innerView, "sv_record_list.findViewB…com.velvalia.aicloud_speech_transcriber.R.id.search_plate)");
        innerView.setBackground(null);
        SearchView submitSearchView = (SearchView)this.findViewById(R.id.sv_record_list);
        innerView = submitSearchView.findViewById(R.id.submit_area);
        Intrinsics.checkExpressionValueIsNotNull(innerView, "sv_record_list.findViewB…com.velvalia.aicloud_speech_transcriber.R.id.submit_area)");
        innerView.setBackground(null);

        innerView = ((SearchView)this.findViewById(R.id.sv_record_list)).findViewById(R.id.search_src_text);
        Intrinsics.checkExpressionValueIsNotNull(innerView, "sv_record_list.findViewB…com.velvalia.aicloud_speech_transcriber.R.id.search_src_text)");
        TextView searchTextView = (TextView)innerView;
        searchTextView.setTextSize(13.0F);
        SearchView querySearchView = (SearchView)this.findViewById(R.id.sv_record_list);

        querySearchView.setOnQueryTextListener((SearchView.OnQueryTextListener)(new RecordListSearchActivity.SearchQueryListener()));

        SearchView closeSearchView = (SearchView)this.findViewById(R.id.sv_record_list);

        innerView = closeSearchView.findViewById(R.id.search_close_btn);

        ((ImageView)innerView).setOnClickListener((View.OnClickListener)(new SearchClearClickListener( this)));

        this.recordSearchAdapter=(  new SearchResultAdapter( this));

        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.rv_record_list);

        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_record_list");

        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager)(new LinearLayoutManager(this.context));
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView adapterRecyclerView = (RecyclerView)this.findViewById(R.id.rv_record_list);

        Intrinsics.checkExpressionValueIsNotNull(adapterRecyclerView, "rv_record_list");

        SearchResultAdapter adapter = this.recordSearchAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recordSearchAdapter");
        }

        RecyclerView.Adapter recyclerAdapter = (RecyclerView.Adapter)adapter;
        adapterRecyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public  void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_record_list_search);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.findViewById(R.id.sv_record_list) != null) {
            ((SearchView)this.findViewById(R.id.sv_record_list)).clearFocus();
        }
    }

    @Override
    public void bindViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, new AudioRecordViewModelFactory()).get(AsrRecordsViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…derViewModel::class.java)");
        this.audioRecorderViewModel = (AsrRecordsViewModel)viewModel;
        viewModel = ViewModelProviders.of(this, new OutRecordViewModelFactory()).get(OutRecordViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…ordViewModel::class.java)");
        this.outRecordViewModel = (OutRecordViewModel)viewModel;
        AsrRecordsViewModel asrViewModel = this.audioRecorderViewModel;
        if (asrViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioRecorderViewModel");
        }

        asrViewModel.getAsrSearchResults().observe(this, new RecordListObserver<>(this));


        OutRecordViewModel outViewModel = this.outRecordViewModel;
        if (outViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOutRecordViewModel");
        }

        outViewModel.getTaskListData().observe(this, new RecordSearchObserver<>(this));
    }

    @Override
    public void initData() {
        this.hideResultViews();
        View searchView = this.findViewById(R.id.sv_record_list);
        if (searchView != null) {
            ((SearchView)this.findViewById(R.id.sv_record_list)).requestFocus();
        }

    }

//SearchQuery和降低搜索频次
    public final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextChange(@Nullable String newText) {
            Logger.log( new Object[]{getTAG(), "onQueryTextChange：" + newText});
            searchText= newText;
            scheduleSearch( false);
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(@Nullable String query) {
            Logger.log( new Object[]{getTAG(), "onQueryTextSubmit：" + query});
            searchText=query;
            scheduleSearch( true);
            return false;
        }
    }
    private void hideResultViews() {
        ConstraintLayout emptyView = (ConstraintLayout)this.findViewById(R.id.cl_empty_view_container);
        Intrinsics.checkExpressionValueIsNotNull(emptyView, "cl_empty_view_container");
        ConstraintLayout emptyContainer = emptyView;
        emptyContainer.setVisibility('\b');
        RecyclerView recordList = (RecyclerView)this.findViewById(R.id.rv_record_list);
        Intrinsics.checkExpressionValueIsNotNull(recordList, "rv_record_list");
        recordList.setVisibility('\b');
    }
    private void showResultList() {
        ConstraintLayout emptyView = (ConstraintLayout)this.findViewById(R.id.cl_empty_view_container);
        Intrinsics.checkExpressionValueIsNotNull(emptyView, "cl_empty_view_container");
        ConstraintLayout emptyContainer = emptyView;
        emptyContainer.setVisibility('\b');
        RecyclerView recordList = (RecyclerView)this.findViewById(R.id.rv_record_list);
        Intrinsics.checkExpressionValueIsNotNull(recordList, "rv_record_list");
        recordList.setVisibility('\u0000');
    }
    private void showNoDataView() {
        ConstraintLayout emptyView = (ConstraintLayout)this.findViewById(R.id.cl_empty_view_container);
        Intrinsics.checkExpressionValueIsNotNull(emptyView, "cl_empty_view_container");
        ConstraintLayout emptyContainer = emptyView;
        emptyContainer.setVisibility('\u0000');
        RecyclerView recordList = (RecyclerView)this.findViewById(R.id.rv_record_list);
        Intrinsics.checkExpressionValueIsNotNull(recordList, "rv_record_list");
        recordList.setVisibility('\b');
        TextView tipView = (TextView)this.findViewById(R.id.tv_no_data_tip);
        Intrinsics.checkExpressionValueIsNotNull(tipView, "tv_no_data_tip");
        TextView noDataTip = tipView;
        noDataTip.setText((CharSequence)this.getResources().getString(R.string.search_file_no_data));
    }
    private void performSearch(String searchKey) {
        if (!TextUtils.isEmpty((CharSequence)searchKey)) {
            // 更新正在搜索的关键字
            lastSearchText = searchKey;
            AsrRecordsViewModel asrViewModel = audioRecorderViewModel;
            if (asrViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("audioRecorderViewModel");
            }

            asrViewModel.searchAsrRecords((String)searchKey);
            OutRecordViewModel outViewModel = outRecordViewModel;
            if (outViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mOutRecordViewModel");
            }

            outViewModel.searchTask((String)searchKey);
            // 清空上次搜索的结果
            SearchResultAdapter adapter = recordSearchAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordSearchAdapter");
            }

            adapter.clearAll();
        } else {
            hideResultViews();
        }

    }
    private void scheduleSearch(boolean immediatelySubmit) {
       if (!TextUtils.isEmpty((CharSequence)this.searchText)) {
           String text = this.searchText;
           Integer length = text != null ? text.length() : null;
           if (length == null) {
               Intrinsics.throwNpe();
           }

           // 关键字少于2个字符时不搜索
           if (length < 2) {
              return;
           }

           text = this.searchText;
            length = text != null ? text.length() : null;

           if (length == null) {
               Intrinsics.throwNpe();
           }

           // 关键字多于15个字符时不搜索
           if (length > 15) {
               return;
           }
       }
       this.countDownTimer.cancel();
       if (immediatelySubmit) {
          //第一次请求搜索
           this.firstRequest = true;
           this.performSearch(this.searchText);
       } else {
           if (TextUtils.isEmpty((CharSequence)this.searchText)) {
               this.hideResultViews();
           } else {
               this.countDownTimer.start();
           }
        }

    }
    private void handleSearchError(Throwable exception) {
        hideLoading();
        SearchResultAdapter adapter = recordSearchAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recordSearchAdapter");
        }

        Collection records = adapter.getAudioRecords();
        //列表是否为空
        boolean isEmpty;
        if (records != null && !records.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (isEmpty) {
            adapter = recordSearchAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordSearchAdapter");
            }

            records = adapter.getAsrRecords();
            if (records == null || records.isEmpty()) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }

            if (isEmpty) {
               showNoDataView();
            }
        }


        exception.printStackTrace();
    }

    private void handleSearchSuccess(List<AudioVo> list) {
        Log.d(this.getTAG(), "handleSearchOutRecordSuccess: " + list);
        this.hideLoading();
        SearchResultAdapter adapter = this.recordSearchAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recordSearchAdapter");
        }
        adapter.replaceAudioRecords(list);
        adapter = this.recordSearchAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recordSearchAdapter");
        }

        Collection records = adapter.getAudioRecords();
        boolean isEmpty;
        if (records != null && !records.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (isEmpty) {
            adapter = this.recordSearchAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordSearchAdapter");
            }

            records = adapter.getAsrRecords();
            if (records == null || records.isEmpty()) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }

            if (isEmpty) {
                this.showNoDataView();
                return;
            }
        }
        this.showResultList();
    }

    @NotNull
    public final SearchResultAdapter getRecordSearchAdapter() {
        SearchResultAdapter adapter = this.recordSearchAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recordSearchAdapter");
        }
        return adapter;
    }

    public final void setRecordSearchAdapter(@NotNull SearchResultAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, "<set-?>");
        this.recordSearchAdapter = adapter;
    }




}
