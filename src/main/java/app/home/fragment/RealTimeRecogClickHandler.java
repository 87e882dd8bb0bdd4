/*
 * Click action for the real-time recognition card, written as a one-argument function object whose
 * invoke casts its argument to CardView and returns Unit. It tracks the "real_time_recog" event
 * first. If PermissionUtils reports the permission granted, it initialises the database, then the
 * audio transcription SDK with the data path built from the activity, and then starts the
 * recognizer. Without the permission it requests it with a callback that repeats those steps after
 * confirmation.
 */
package app.home.fragment;

import android.content.Context;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.core.UmengAnalytics;
import com.velvalia.aicloud_speech_transcriber.model.DBManager;
import com.velvalia.hcicloud_recorder.sdk.AudioTransSdk;
import app.common.util.PermissionUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RealTimeRecogClickHandler extends Lambda implements Function1 {
    public final HomeFragment host;

    public final void onRealTimeRecogClick(CardView cardView) {
        // Tracking comes before the permission check, so the event is recorded whether or not
        // recognition starts; the import-record handler tracks at the end instead.
        UmengAnalytics instance = UmengAnalytics.INSTANCE;
        Context requireContext = host.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        instance.trackEvent("real_time_recog", requireContext);
        PermissionUtils instance2 = PermissionUtils.INSTANCE;
        FragmentActivity activity = host.getActivity();
        // A detached fragment has no activity; throw null then raises a NullPointerException
        // before any setup.
        if (activity == null) {
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        if (instance2.hasPermission(activity)) {
            DBManager instance3 = DBManager.Companion.getInstance();
            FragmentActivity activity2 = host.getActivity();
            if (activity2 == null) {
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(activity2, "activity!!");
            instance3.init(activity2);
            AudioTransSdk instance4 = AudioTransSdk.Companion.get();
            FragmentActivity activity3 = host.getActivity();
            if (activity3 == null) {
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(activity3, "activity!!");
            HomeFragment function1 = host;
            FragmentActivity activity4 = function1.getActivity();
            if (activity4 == null) {
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(activity4, "activity!!");
            instance4.initSdk(activity3, HomeFragment.createDataPath(function1, activity4));
            HomeFragment.startRecognizer(host);
            // This return keeps the permission request for the case where the check failed.
            return;
        }
        instance2.requestPermission(host, new RealTimeRecogPermissionCallback(this));
    }

    @Override
    public Object invoke(Object obj) {
        onRealTimeRecogClick((CardView) obj);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 is passed to the Lambda base to match Function1.
     */
    public RealTimeRecogClickHandler(HomeFragment function1) {
        super(1);
        host = function1;
    }
}
