package core.app.ui.setup;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.payment.dialog.SmartRefreshFooterAlt;

/** Default SmartRefreshLayout header: the app's smart_refresh_footer view in its header form. */
public class RefreshHeaderCreator implements DefaultRefreshHeaderCreator {
    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // The header reuses the footer view in its alternate form. A new instance is made per
        // layout, since a view has one parent.
        return new SmartRefreshFooterAlt(context);
    }
}
