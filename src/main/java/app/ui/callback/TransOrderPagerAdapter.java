/*
 * Pager adapter whose pages and tab titles come from the activity's getFragments and getTitles
 * lists, read on every call rather than copied. The same position indexes both lists, so getTitles
 * needs at least as many entries as getFragments.
 */
package app.ui.callback;

import androidx.fragment.app.Fragment;

import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioActivity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 我的转写订单页面的 fragment 适配器
 */
public final class TransOrderPagerAdapter extends FragmentPagerAdapter {
    public final MySyleRioActivity activity;

    @Override
    @NotNull
    public Fragment getItem(int position) {
        return this.activity.getFragments().get(position);
    }

    @Override
    public int getCount() {
        return this.activity.getFragments().size();
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return this.activity.getTitles().get(position);
    }

    public TransOrderPagerAdapter(MySyleRioActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }
}
