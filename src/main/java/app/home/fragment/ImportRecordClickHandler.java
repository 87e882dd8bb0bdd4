/*
 * Click action for the import-record card, written as a one-argument function object whose invoke
 * casts its argument to CardView and returns Unit. If PermissionUtils reports the permission
 * granted, it initialises the database, then the audio transcription SDK with a data path built
 * from the activity, and then starts the import. Otherwise it requests the permission with a
 * callback that runs the same steps once it is confirmed. The "import_record_recog" event is
 * tracked after either branch.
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

public final class ImportRecordClickHandler extends Lambda implements Function1 {
    public final HomeFragment host;

    public final void onImportRecordClick(CardView cardView) {
        PermissionUtils instance = PermissionUtils.INSTANCE;
        FragmentActivity activity = host.getActivity();
        // getActivity returns null once the fragment is detached; throw null then raises a
        // NullPointerException, so this must only run while attached.
        if (activity == null) {
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        if (instance.hasPermission(activity)) {
            DBManager instance2 = DBManager.Companion.getInstance();
            FragmentActivity activity2 = host.getActivity();
            if (activity2 == null) {
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(activity2, "activity!!");
            // The database is set up before the SDK and before the import starts, which is the
            // same order the permission callback uses.
            instance2.init(activity2);
            AudioTransSdk instance3 = AudioTransSdk.Companion.get();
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
            instance3.initSdk(activity3, HomeFragment.createDataPath(function1, activity4));
            HomeFragment.startImportRecord(host);
        } else {
            instance.requestPermission(host, new ImportRecordPermissionCallback(this));
        }
        UmengAnalytics instance4 = UmengAnalytics.INSTANCE;
        Context requireContext = host.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        instance4.trackEvent("import_record_recog", requireContext);
    }

    @Override
    public Object invoke(Object obj) {
        onImportRecordClick((CardView) obj);
        return Unit.INSTANCE;
    }

    /**
     * super(1) gives the Kotlin Lambda base an arity of one, matching Function1.
     */
    public ImportRecordClickHandler(HomeFragment function1) {
        super(1);
        host = function1;
    }
}
