package app.home.fragment;

import com.transcriber.base.util.ToastUtils;

import k.l.b.K;

/**
 * Load-more handler: stops with a toast when no pages remain, otherwise requests the next page.
 */
public final class OrdersLoadMoreListener implements f.i.a.b.g.b_2 {

    @Override
    public final void b(@p.e.a.d_2 f.i.a.b.a.j_2 it) {
        K.f(it, "it");
        if (!OutRecordAdapter.hasMoreData(this.host)) {
            ToastUtils.showMessage(host.getContext(), "没有更多数据了");
            // The loading state must be finished here, or the footer keeps spinning.
            OutRecordAdapter.finishLoading(this.host);
        } else {
            OutRecordAdapter.requestRecords(this.host, false, true);
        }

    }

    public final OutRecordAdapter host;


    public OrdersLoadMoreListener(OutRecordAdapter host) {
        this.host = host;
    }
}
