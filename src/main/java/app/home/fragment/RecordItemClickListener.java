/*
 * Opens EditRecordActivity for the clicked record, passing its job UID as "job_uid". Rapid repeat
 * taps are dropped by FastClickGuard, and with no network available a "check network" toast is
 * shown instead of opening the screen.
 */
package app.home.fragment;

import android.content.Intent;
import android.view.View;

import app.net.util.NetworkUtil;
import app.common.util.FastClickGuard;
import app.common.util.ToastUtils;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.AudioVo;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

public final class RecordItemClickListener implements View.OnClickListener {


    @Override
    public final void onClick(View view) {
        if(FastClickGuard.isFastClick()) return;
        // The host fragment is reached through holder.adapter.host; its activity is used for the
        // network check, the intent and the toast.
        if (NetworkUtil.isNetworkAvailable(holder.adapter.host.getActivity())) {
            Intent intent = new Intent(holder.adapter.host.getActivity(), EditRecordActivity.class);
            intent.putExtra("job_uid", audio.getJobUid());
            holder.adapter.host.startActivity(intent);

        } else {
            ToastUtils.showToast(holder.adapter.host.getActivity(), holder.adapter.host.getResources().getString(R.string.please_check_network));
        }
    }

    public final OutRecordViewHolder holder;

    /**
     * The item that was bound when this listener was created; each new bind creates a new
     * listener.
     */
    public final AudioVo audio;

    public RecordItemClickListener(OutRecordViewHolder holder, AudioVo audio) {
        this.holder = holder;
        this.audio = audio;
    }
}
