/*
 * Handles the pen's record-start response. It stores the start flag, start time and session id in
 * the shared AppCache data map, each wrapped in TransData. It then launches AudioRecorderActivity
 * through ActivityStack, passing the same values plus the start position as intent extras.
 */
package app.home.fragment;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStartRsp;
import app.core.ActivityStack;
import app.core.AppCache;
import app.core.AppCache.TransData;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import androidx.fragment.app.FragmentActivity;

public final class RecordStartObserver<T> implements Observer<RecordStartRsp> {

    @Override
    public final void onChanged(RecordStartRsp rsp) {
        // All cache entries are written before the activity is started, so they are already in
        // place when the recorder screen opens.
        Map dataMap = AppCache.companion.getInstance().getDataMap();
        // The flag is stored boxed, as Boolean true, inside its TransData.
        Boolean started = true;
        dataMap.put("pen_start", new TransData(started));
        dataMap = AppCache.companion.getInstance().getDataMap();
        Intrinsics.checkNotNullExpressionValue(rsp, "it");
        Long startTime = rsp.getStartTime();
        // The cache and the intent both carry getStartTime() under the start-time key.
        dataMap.put("pen_start_time", new TransData(startTime));
        // The data map is fetched again through getInstance() before each put.
        dataMap = AppCache.companion.getInstance().getDataMap();
        Long sessionId = rsp.getSessionId();
        dataMap.put("pen_session_id", new TransData(sessionId));
        FragmentActivity activity = owner.getActivity();
        Intent intent = new Intent(activity, AudioRecorderActivity.class);
        intent.putExtra("pen_start", true);
        intent.putExtra("pen_session_id", rsp.getSessionId());
        intent.putExtra("pen_start_time", rsp.getStartTime());
        // The start position extra takes the getStart() value.
        intent.putExtra("pen_start_position", rsp.getStart());
        // The launch goes through ActivityStack with the fragment's current activity rather than
        // the fragment's own startActivity.
        ActivityStack.getInstance().startActivityFrom(owner.getActivity(), intent);
    }

    public final HomeFragment owner;


    public RecordStartObserver(HomeFragment owner) {
        this.owner = owner;
    }

}
