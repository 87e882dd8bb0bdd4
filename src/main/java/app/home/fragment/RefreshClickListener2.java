/*
 * On click, refreshes the out-record list by calling refreshData on the host with the flags true
 * and false.
 */
package app.home.fragment;

import android.view.View;

public final class RefreshClickListener2 implements View.OnClickListener {
    public final OutRecordListFragment host;

    @Override
    public final void onClick(View view) {
        OutRecordListFragment.refreshData(host, true, false);
    }

    public RefreshClickListener2(OutRecordListFragment outRecordAdapter) {
        host = outRecordAdapter;
    }
}
