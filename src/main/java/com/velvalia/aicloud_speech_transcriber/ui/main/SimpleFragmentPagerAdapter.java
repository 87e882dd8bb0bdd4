package com.velvalia.aicloud_speech_transcriber.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvalia.aicloud_speech_transcriber.R;

import app.home.fragment.HistoryFragment;
import app.home.fragment.HomeFragment;
import app.home.fragment.MineFragment;

/** 主页三个标签：首页、记录、我的 */
public final class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    /**
     * This order fixes both the tab titles and which fragment getItem returns for each position.
     * Reordering one without the other mismatches them.
     */
    public final int[] tabTitles = {R.string.tab_home, R.string.tab_history, R.string.tab_mine};

    public SimpleFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position past 1 gives MineFragment. getCount is tabTitles.length, so only 0 to 2 are
        // asked for.
        if (position == 0) return HomeFragment.Companion.newInstance();
        if (position == 1) return new HistoryFragment();
        return new MineFragment();
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(tabTitles[position]);
    }

    public final View createTabView(int position) {
        // It is inflated with no parent, so layout params on the root of item_main_tab are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_tab, null);
        ((TextView) view.findViewById(R.id.tv_tab_title)).setText(tabTitles[position]);
        return view;
    }
}
