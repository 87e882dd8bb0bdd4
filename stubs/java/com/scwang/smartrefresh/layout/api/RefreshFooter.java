// Stand-in for SmartRefreshLayout 1.x: a footer shown below the content while pulling up.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
