/*
 * Checks and submits an order evaluation from the evaluation dialog. The accuracy and speed
 * ratings arrive through shared mutable holders that the rating-bar listeners fill in, so this
 * listener reads whatever was last set at the moment of the click. If either rating is missing or
 * zero, it shows a prompt and leaves the dialog open. Otherwise it dismisses the dialog and
 * forwards an evaluation request for the item position to the adapter's action event, if one is
 * set.
 */
package app.sylerio.adapter;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;
import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderEvaluationRequestBean;

import app.common.util.ToastUtils;
import app.dialog.EvaluationDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class EvaluationSubmitClickListener implements View.OnClickListener {
    public final Ref.ObjectRef accuracyHolder;
    public final Ref.ObjectRef speedHolder;
    public final EvaluationDialog dialog;
    public final SyleRioListAdapter owner;
    public final OrderDetailBean order;
    public final int position;

    @Override
    public final void onClick(View it) {
        Object accuracy = this.accuracyHolder.element;
        // A rating of 0.0 counts the same as no rating, so both bars need a nonzero value before
        // anything is sent.
        if ((Float)accuracy == null || (Float)speedHolder.element == null || Intrinsics.areEqual((Float) accuracy, 0.0F) || Intrinsics.areEqual((Float)speedHolder.element, 0.0F)) {
            ToastUtils.showToast(SyleRioListAdapter.getContext(this.owner), SyleRioListAdapter.getContext(this.owner).getResources().getString(R.string.please_evaluation_before_confirm));
        } else {
            // Dismissal happens before the action event lookup, so the dialog closes even when no
            // action event is registered.
            this.dialog.dismiss();
            SyleRioListAdapter.ActionEvent actionEvent = SyleRioListAdapter.getActionEvent(this.owner);
            if (actionEvent != null) {
                int itemPosition = this.position;
                Float accuracyValue = (Float)this.accuracyHolder.element;
                if (accuracyValue == null) {
                    Intrinsics.throwNpe();
                }

                // The float ratings are truncated to whole numbers, so 3.5 becomes 3 and 4.0
                // becomes 4.
                int accuracyScore = (int)accuracyValue.floatValue();
                Float speedValue = (Float)speedHolder.element;
                if (speedValue == null) {
                    Intrinsics.throwNpe();
                }

                int speedScore = (int)speedValue.floatValue();
                // A null order throws a NullPointerException here, after the dialog has already
                // been dismissed.
                OrderDetailBean currentOrder = this.order;
                if (currentOrder == null) {
                    Intrinsics.throwNpe();
                }

                String uid = currentOrder.getUid();
                Intrinsics.checkExpressionValueIsNotNull(uid, "order!!.uid");
                actionEvent.onEvaluate(itemPosition, new OrderEvaluationRequestBean(accuracyScore, speedScore, uid));
            }
        }
    }

    public EvaluationSubmitClickListener(Ref.ObjectRef accuracyHolder, Ref.ObjectRef speedHolder, EvaluationDialog dialog, SyleRioListAdapter owner, OrderDetailBean order, int position) {
        this.accuracyHolder = accuracyHolder;
        this.speedHolder = speedHolder;
        this.dialog = dialog;
        this.owner = owner;
        this.order = order;
        this.position = position;
    }
}
