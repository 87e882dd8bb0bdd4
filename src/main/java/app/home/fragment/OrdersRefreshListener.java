package app.home.fragment;

import k.l.b.K;

/**
 * Pull-to-refresh handler: reloads the record list.
 */
public final class OrdersRefreshListener implements f.i.a.b.g.d_2 {

    @Override
    public final void a(@p.e.a.d_2 f.i.a.b.a.j_2 it) {
        K.f(it, "it");
        // Both flags false: a plain refresh, not a load-more request.
        OutRecordAdapter.requestRecords(this.host, false, false);
    }

    public final OutRecordAdapter host;


    public OrdersRefreshListener(OutRecordAdapter host) {
        this.host = host;
    }
}
