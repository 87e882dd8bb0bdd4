/*
 * Opens the edit record screen for the audio item picked from a list dialog on the order detail
 * activity. The item's job uid is passed as the job_uid extra.
 */
package app.ui.callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.OrderDetailActivity;

import java.util.ArrayList;

import app.dialog.ListDialog;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

public final class OrderDetailAudioItemClickListener implements ListDialog.OnItemClickListener {

    public final OrderDetailActivity activity;

    /**
     * Raw list indexed by the dialog position; each element is cast to
     * OrderDetailBean.AudioVoListBean.
     */
    public final ArrayList items;

    public OrderDetailAudioItemClickListener(final OrderDetailActivity activity,
            final ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public void onItemClick(@Nullable View view, int position) {
        Intent intent = new Intent(OrderDetailActivity.getMContext(activity),
                EditRecordActivity.class);
        // The position must lie inside the list, otherwise get throws IndexOutOfBoundsException.
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "successFiles[position]");
        String jobUid = ((OrderDetailBean.AudioVoListBean) obj).getJobUid();
        intent.putExtra("job_uid", jobUid);
        // The activity is started from the clicked view's context, so a null view or a null
        // context means nothing opens.
        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }
}
