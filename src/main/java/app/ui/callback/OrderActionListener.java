/*
 * Adapter action handler for the order search list: each callback looks up the order at the given
 * position in the activity's current list and opens its detail screen, asks the view model to act
 * on it by uid, or starts the pay-now check. Each callback does nothing when the list is null or
 * the position is not below its size, except evaluation, which only skips storing the position.
 */
package app.ui.callback;

import android.content.Intent;

import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderEvaluationRequestBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.MySyleRioSearchActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

import app.sylerio.adapter.SyleRioListAdapter;
import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

public final class OrderActionListener implements SyleRioListAdapter.ActionEvent {
  public final MySyleRioSearchActivity activity;

  public OrderActionListener(MySyleRioSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(int position) {

    // The position must be below the list size, e.g. position 3 with 3 orders does nothing.
    if (MySyleRioSearchActivity.getCurrentOrderDetailList(activity) != null && MySyleRioSearchActivity.getCurrentOrderDetailList(activity).size() > position) {
      Intent intent = new Intent(activity, OrderDetailActivity.class);
      // The status goes in its own task_status extra next to the whole order, sent as a
      // Serializable under order_detail.
      intent.putExtra("task_status", ((OrderDetailBean) MySyleRioSearchActivity.getCurrentOrderDetailList(activity).get(position)).getStatus());
      intent.putExtra("order_detail", (Serializable) MySyleRioSearchActivity.getCurrentOrderDetailList(activity).get(position));
      activity.startActivity(intent);
    }
  }


  @Override
  public void onDeleteOrder(int position) {
    if (MySyleRioSearchActivity.getCurrentOrderDetailList(activity) != null && MySyleRioSearchActivity.getCurrentOrderDetailList(activity).size() > position) {
      // Passes the order's uid together with the activity's current status value to the view
      // model.
      MySyleRioSearchActivity.getSyleRioViewModel(activity).cancelOrder (((OrderDetailBean) MySyleRioSearchActivity.getCurrentOrderDetailList(activity).get(position)).getUid(), MySyleRioSearchActivity.getMStatus(activity));
    }

  }

  @Override
  public void onPayOrder(int position) {
    if (MySyleRioSearchActivity.getCurrentOrderDetailList(activity) != null && MySyleRioSearchActivity.getCurrentOrderDetailList(activity).size() > position) {
      // Stored before the pre-payment check runs, so the position is already set when that check
      // starts.
      MySyleRioSearchActivity.setCurrentPayNowPosition(activity, position);
      //先检测支付条件
      MySyleRioSearchActivity.callCheckBeforePayNow(activity);
    }
  }


  @Override
  public void onCancelOrder(int position) {
    if (MySyleRioSearchActivity.getCurrentOrderDetailList(activity) != null && MySyleRioSearchActivity.getCurrentOrderDetailList(activity).size() > position) {
      MySyleRioSearchActivity.getSyleRioViewModel(activity).deleteOrder (((OrderDetailBean) MySyleRioSearchActivity.getCurrentOrderDetailList(activity).get(position)).getUid(), MySyleRioSearchActivity.getMStatus(activity));
    }

  }

  @Override
  public void onEvaluate(int position, @NotNull OrderEvaluationRequestBean orderEvaluationRequestBean) {
    if (MySyleRioSearchActivity.getCurrentOrderDetailList(activity) != null && MySyleRioSearchActivity.getCurrentOrderDetailList(activity).size() > position) {
      MySyleRioSearchActivity.setCurrentEvaluationPosition(activity, position);
    }

    // Submitted even when the position is out of range, in which case the stored evaluation
    // position stays unchanged.
    MySyleRioSearchActivity.getSyleRioViewModel(activity).submitEvaluation (orderEvaluationRequestBean);
  }
}
