/*
 * Registers the smart_refresh_footer layout as a SmartRefreshLayout refresh header. It implements
 * RefreshHeader rather than RefreshFooter but otherwise builds itself the same way, with its
 * constructors delegating to the two-argument one that inflates the layout into this view.
 */
package app.payment.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class SmartRefreshFooterAlt extends InternalAbstract implements RefreshHeader {

    public SmartRefreshFooterAlt(Context context) {
        this(context, null);
    }

    public SmartRefreshFooterAlt(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.smart_refresh_footer, this);
    }
}
