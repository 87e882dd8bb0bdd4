package app.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.login.LoginMsgEvent;
import com.velvalia.aicloud_speech_transcriber.view.activity.RecordListSearchActivity;
import com.velvalia.aicloud_speech_transcriber.view.fragment.AsrRecordListFragment;

import app.ui.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** 记录标签：实时转写记录、导入转写记录两个子标签 */
public final class HistoryFragment extends BaseFragment {
    public ViewPager viewPager;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void initView() {
        viewPager = (ViewPager) _$_findCachedViewById(R.id.vp_history);
        // getItem is called only for a page whose fragment is not yet in the child manager, which
        // then keeps it.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page 0 is the real-time records and page 1 the imported ones. selectTab and the
                // tab listeners use the same indices.
                return position == 0 ? new AsrRecordListFragment() : new OutRecordListFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with swipes as well as clicks.
                selectTab(HistoryFragment.this, position);
            }
        });
        _$_findCachedViewById(R.id.tv_tab_asr).setOnClickListener(new TabZeroClickListener(this));
        _$_findCachedViewById(R.id.tv_tab_out).setOnClickListener(new TabOneClickListener(this));
        _$_findCachedViewById(R.id.iv_search).setOnClickListener(v -> startActivity(new Intent(getActivity(), RecordListSearchActivity.class)));
        _$_findCachedViewById(R.id.iv_refresh).setOnClickListener(new RefreshClickListener(this));
        // The pager opens on page 0, so the first tab starts out highlighted.
        selectTab(this, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, so a login while it is in the background still
        // refreshes the lists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops holding this fragment.
        EventBus.getDefault().unregister(this);
    }

    /** A login or logout changes whose records the lists show. */
    @Subscribe
    public void onMessageEvent(LoginMsgEvent event) {
        refreshRecords(this);
    }

    @Override
    public void bindViewModel() {
    }

    @Override
    public void initData() {
    }

    public static ViewPager getViewPager(HistoryFragment fragment) {
        return fragment.viewPager;
    }

    /** 重新加载两个记录列表 */
    public static void refreshRecords(HistoryFragment fragment) {
        // Only pages the pager has already created are reached.
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof AsrRecordListFragment) ((AsrRecordListFragment) f).loadRecords();
            else if (f instanceof OutRecordListFragment) OutRecordListFragment.refreshData((OutRecordListFragment) f, true, false);
        }
    }

    public static void selectTab(HistoryFragment fragment, int index) {
        fragment._$_findCachedViewById(R.id.tv_tab_asr).setSelected(index == 0);
        fragment._$_findCachedViewById(R.id.tv_tab_out).setSelected(index == 1);
    }
}
