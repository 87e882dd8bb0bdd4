package app.home.fragment;

import android.view.View;

/**
 * Forces a refresh of the out-record list; the two flags are passed as they stand.
 */
public final class RefreshClickListener2 implements View.OnClickListener {
    public final OutRecordAdapter host;

    @Override
    public final void onClick(View view) {
        OutRecordAdapter.refreshData(host, true, false);
    }

    public RefreshClickListener2(OutRecordAdapter outRecordAdapter) {
        host = outRecordAdapter;
    }
}
