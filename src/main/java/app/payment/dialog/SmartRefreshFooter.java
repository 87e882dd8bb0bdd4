/*
 * SmartRefreshLayout footer that inflates the smart_refresh_footer layout into itself. The
 * one-argument constructor delegates to the two-argument one, which passes a zero default style to
 * InternalAbstract before inflating.
 */
package app.payment.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class SmartRefreshFooter extends InternalAbstract implements RefreshFooter {

    public SmartRefreshFooter(Context context) {
        this(context, null);
    }

    public SmartRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.smart_refresh_footer, this);
    }
}
