/*
 * Reacts to the result of submitting an order evaluation by driving the fragment's loading
 * indicator and list. Subscribe shows the loader. Error only hides it. Success hides it, shows a
 * thank-you toast, and redraws the evaluated row at the fragment's currentPosition.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;

import app.sylerio.adapter.SyleRioListAdapter;

import app.common.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class EvaluationResultObserver<T> implements Observer<Result<NoDataResult>> {
    public final TransOrderListFragment fragment;

    public EvaluationResultObserver(TransOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Result<NoDataResult> result) {
        if (result instanceof Result.Success) {
            this.fragment.hideLoading();
            ToastUtils.showToast(this.fragment.getActivity(), this.fragment.getString(R.string.thanks_for_evaluation));
            // currentPosition is set by OrderItemActionListener.onEvaluate only when the position
            // was within the list. If it is null, no row is redrawn, but the toast still shows.
            if (TransOrderListFragment.getCurrentPosition(this.fragment) != null) {
                SyleRioListAdapter ordersAdapter = TransOrderListFragment.getOrdersAdapter(this.fragment);
                Integer currentPosition = TransOrderListFragment.getCurrentPosition(this.fragment);
                if (currentPosition != null) {
                    ordersAdapter.changeEvaluationView(currentPosition.intValue());
                } else {
                    // This is reached only if currentPosition became null between the check above
                    // and this read.
                    Intrinsics.throwNpe();
                }
            }
        } else if (result instanceof Result.Error) {
            this.fragment.hideLoading();
        } else if (result instanceof Result.Subscribe) {
            this.fragment.showLoading();
        }
    }
}
