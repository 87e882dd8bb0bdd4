/*
 * Keeps the two scroll views of the edit screen aligned at their ends: when either reaches its top
 * or its bottom, the other is smoothly scrolled toward the same end and the activity's scrolling
 * flag is set. Positions in between are not mirrored.
 */
package app.ui.callback;

import android.view.View;
import android.widget.ScrollView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;
import com.velvalia.aicloud_speech_transcriber.view.widget.MyScrollView;

import org.jetbrains.annotations.NotNull;

public final class EditRecordScrollListener implements MyScrollView.OnScrollChangedListener {

    public final EditRecordActivity activity;

    public EditRecordScrollListener(EditRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(@NotNull View v, int left, int top, int oldLeft, int oldTop) {
        // The offset is read from the view itself rather than from the top argument, then compared
        // with zero and with an int sum below.
        float y = v.getScrollY();

        ScrollView scrollView = (ScrollView) v;
        // A ScrollView holds one child, whose measured height is the full content height used for
        // the bottom test; with no child only the top case can fire.
        View view = scrollView.getChildAt(0);
        if (y == 0) {
            // Setting this flag makes the touch listener swallow the next tap on a scroll view, so
            // a sync scroll is not mistaken for a tap.
            EditRecordActivity.setScrolling(activity, true);
            // 当前滚动的scrollview回到顶部，另一个 scroll 也回到顶部
            if (scrollView.getId() == R.id.scrollView_mt) {
                ((MyScrollView) activity.findViewById(R.id.scrollView_mt_result)).smoothScrollTo(0, 0);
            } else {
                ((MyScrollView) activity.findViewById(R.id.scrollView_mt)).smoothScrollTo(0, 0);
            }
        } else if (view != null && view.getMeasuredHeight() == v.getScrollY() + v.getHeight()) {
            // Bottom means scroll offset plus view height equals content height, e.g. content
            // 2000, height 800, scrollY 1200; the other view is then scrolled to y equal to its
            // own measured height.
            EditRecordActivity.setScrolling(activity, true);
            // 当前滚动的 scrollview 滚动到底部，另一个 scroll 也滚动到底部
            if (scrollView.getId() == R.id.scrollView_mt) {
                ((MyScrollView) activity.findViewById(R.id.scrollView_mt_result)).smoothScrollTo(0, ((MyScrollView) activity.findViewById(R.id.scrollView_mt_result)).getMeasuredHeight());
            } else {
                ((MyScrollView) activity.findViewById(R.id.scrollView_mt)).smoothScrollTo(0, ((MyScrollView) activity.findViewById(R.id.scrollView_mt)).getMeasuredHeight());
            }
        }
    }
}
