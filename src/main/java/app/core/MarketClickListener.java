/*
 * Click handler that passes its stored router, context and target string to
 * PageRouter.openMarketPage on each click.
 */
package app.core;

import android.content.Context;
import android.view.View;

public class MarketClickListener implements View.OnClickListener {
    public final PageRouter router;
    public final String target;
    public final Context context;

    public MarketClickListener(PageRouter router, Context context, String target) {
        this.router = router;
        this.context = context;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        PageRouter.openMarketPage(router,context,target);
    }

}
