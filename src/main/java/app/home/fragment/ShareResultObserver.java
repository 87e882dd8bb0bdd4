/*
 * Tracks a delete request on the out-record list. Subscribe shows the progress indicator, success
 * hides it and updates the adapter for the removed row, and error only hides it, leaving the list
 * unchanged. The row comes from the fragment's stored delete position, which must be set before
 * the request completes.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;
import common.util.Logger;

public final class ShareResultObserver<T> implements Observer<Result<NoDataResult>> {
    public final OutRecordListFragment host;

    public ShareResultObserver(OutRecordListFragment outRecordAdapter) {
        host = outRecordAdapter;
    }

    @Override
    public final void onChanged(Result<NoDataResult> result) {
        if (result instanceof com.velvalia.aicloud_speech_transcriber.model.data.Result.Subscribe) {
            Logger.log(OutRecordListFragment.getTag(host), "Result.Subscribe");
            OutRecordListFragment.showProgress(host);
        } else if (result instanceof Result.Success) {
            StringBuilder sb = new StringBuilder();
            sb.append("Result.Success");
            sb.append(result);
            Logger.log(OutRecordListFragment.getTag(host), sb.toString());
            OutRecordListFragment.dismissProgress(host);
            // After the removal notice, the range change from the deleted position over the item
            // count rebinds the rows that moved up; for example, deleting position 2 rebinds from
            // position 2 onward.
            host.getAdapter().notifyItemRemoved(host.getDeletePosition());
            RecyclerView.Adapter adapter = host.getAdapter();
            Integer deletePosition = host.getDeletePosition();
            if (deletePosition == null) {
                throw null;
            }
            adapter.notifyItemRangeChanged(deletePosition.intValue(), host.getAdapter().getItemCount());
        } else if (result instanceof Result.Error) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Result.Error");
            sb2.append(result);
            Logger.log(OutRecordListFragment.getTag(host), sb2.toString());
            OutRecordListFragment.dismissProgress(host);
        }
    }
}
