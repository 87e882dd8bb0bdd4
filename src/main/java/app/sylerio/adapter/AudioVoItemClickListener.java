/*
 * Opens the record-editing screen for one audio entry of an order when a row in a list dialog is
 * tapped, passing that entry's job uid as the "job_uid" extra. The order is fixed at construction,
 * and the tapped position indexes into the order's audio list.
 */
package app.sylerio.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

import org.jetbrains.annotations.Nullable;

import app.dialog.ListDialog;
import kotlin.jvm.internal.Intrinsics;

public final class AudioVoItemClickListener implements ListDialog.OnItemClickListener {
    public final Activity activity;
    public final OrderDetailBean order;

    @Override
    public void onItemClick(@Nullable View v, int position) {
        Intent intent = new Intent(this.activity, EditRecordActivity.class);
        // The position must be a valid index into the audio list, and the item there must be
        // non-null or the following check throws.
        OrderDetailBean.AudioVoListBean audioItem = this.order.getAudioVoList().get(position);
        Intrinsics.checkExpressionValueIsNotNull(audioItem, "order.audioVoList[position]");
        intent.putExtra("job_uid", audioItem.getJobUid());
        // The intent is started from the tapped view's context, so a null view or a null context
        // means nothing is launched.
        if (v != null) {
            Context context = v.getContext();
            if (context != null) {
                context.startActivity(intent);
            }
        }

    }

    public AudioVoItemClickListener(Activity activity, OrderDetailBean order) {
        this.activity = activity;
        this.order = order;
    }
}
