package core.app.ui.setup;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.payment.dialog.SmartRefreshFooter;

/** Default SmartRefreshLayout footer: the app's smart_refresh_footer view. */
public class RefreshFooterCreator implements DefaultRefreshFooterCreator {
    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // A new footer is made for each layout, since a view can have only one parent.
        return new SmartRefreshFooter(context);
    }
}
