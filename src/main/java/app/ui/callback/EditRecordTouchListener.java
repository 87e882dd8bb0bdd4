/*
 * Touch handler for the edit screen's text views and its two scroll views. It stores the down
 * point on the activity, and on release treats anything but a long, near-still press as a tap: on
 * a text view it selects text at the touched character, on a scroll view it passes the tap in
 * content coordinates to the matching handler. A tap right after a synchronized scroll is dropped
 * once. It always returns false, so the views' own handling still runs.
 */
package app.ui.callback;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;
import com.velvalia.aicloud_speech_transcriber.view.widget.MyScrollView;

import common.util.Logger;
import app.core.TextViewUtils;
import org.jetbrains.annotations.NotNull;

public final class EditRecordTouchListener implements View.OnTouchListener {
  public final EditRecordActivity activity;

  public EditRecordTouchListener(EditRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(@NotNull View v, @NotNull MotionEvent event) {

      Logger.debug(EditRecordActivity.getLogTag(activity), "-------------onTouch:" + v + " event:" + event);

      float distanceX;
      boolean touchResult = false;

      switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
              // The down point is kept on the activity because ACTION_UP arrives in a separate
              // call and this listener holds no position of its own.
              activity.setTouchDownX(event.getX());
              activity.setTouchDownY(event.getY());
              break;
          case MotionEvent.ACTION_UP:
              Logger.debug(EditRecordActivity.getLogTag(activity), "--------ACTION_UP, event:" + event);
              float distanceY = event.getY() - activity.getTouchDownY();
              distanceX = event.getX() - activity.getTouchDownX();

              // Straight-line distance from the down point, e.g. 6 px right and 8 px down gives
              // 10.
              float distance = (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY);
              long time = event.getEventTime() - event.getDownTime();

              // 长按事件，认为拖动有选择。
              if (time > 500 && distance < 10) {
                  // Over 500 ms and under 10 px counts as a long press used to drag a selection,
                  // so no tap runs; e.g. 600 ms and 6 px returns here, while 600 ms and 12 px goes
                  // on as a tap.
                  return touchResult;
              }

              if (v instanceof TextView) {
                  Logger.debug(EditRecordActivity.getLogTag(activity), "---------识别到textview---------");
                  // Converts the release point into a character offset inside the touched text
                  // view.
                  int offset = TextViewUtils.getOffsetAt((TextView) v, (int) event.getX(), (int) event.getY());

                  EditRecordActivity.markTextSelected(activity, offset, (TextView) v);
                  // After the selection is marked, both text views are bound again to their scroll
                  // views.
                  EditRecordActivity.bindTextAndScroll(activity, (TextView) activity.findViewById(R.id.tv_content_mt), (MyScrollView) activity.findViewById(R.id.scrollView_mt));
                  EditRecordActivity.bindTextAndScroll(activity, (TextView) activity.findViewById(R.id.tv_content_mt_result), (MyScrollView) activity.findViewById(R.id.scrollView_mt_result));

              } else if (v instanceof ScrollView) {
                  // 正在滚动时，不处理这次点击事件
                  if (EditRecordActivity.isScrolling(activity)) {
                      // 这里设置为false，为了当手动滑动屏幕后，下一次点击进行有效的识别
                      EditRecordActivity.setScrolling(activity, false);
                      return touchResult;
                  }

                  if (((ScrollView) v).getId() == R.id.scrollView_mt) {
                      // Adds the scroll offset to the touch y so the handler gets content
                      // coordinates; e.g. y 100 with scrollY 400 passes 500.
                      EditRecordActivity.handleMtTouch(activity, (int) event.getX(), ((MyScrollView) activity.findViewById(R.id.scrollView_mt)).getScrollY() + (int) event.getY());
                  } else if (((ScrollView) v).getId() == R.id.scrollView_mt_result) {
                      EditRecordActivity.handleMtResultTouch(activity, (int) event.getX(), ((MyScrollView) activity.findViewById(R.id.scrollView_mt_result)).getScrollY() + (int) event.getY());
                  }
              }

              break;
      }
      // Returning false leaves the event unconsumed, so the view still does its own scrolling and
      // selection.
      return false;
  }
}
