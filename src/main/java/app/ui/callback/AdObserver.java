/*
 * Reacts to the ad-list request's Result for MainActivity. A Subscribe shows the loading view.
 * Success and Error both hide it, store the outcome through AdPrefs and post an AdRefreshEvent on
 * the default EventBus. A null or any other Result subtype matches no branch and changes nothing.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.main.AdBean;
import com.velvalia.aicloud_speech_transcriber.model.event.AdRefreshEvent;
import com.velvalia.aicloud_speech_transcriber.view.activity.MainActivity;

import app.prefs.AdPrefs;
import common.util.Logger;
import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.Observer;
import org.jetbrains.annotations.Nullable;

public final class AdObserver implements Observer {

    public final MainActivity activity;

    public AdObserver(MainActivity activity) {
        this.activity = activity;
    }

    public void onChanged(@Nullable Result<AdBean> it) {
        if (it instanceof Result.Subscribe) {
            MainActivity.showLoading(activity);
        } else if (it instanceof Result.Success) {
            Logger.debug(new Object[]{MainActivity.getTag(activity), it.toString()});
            MainActivity.hideLoading(activity);
            AdPrefs.INSTANCE.saveAdList(MainActivity.getContext(activity), (AdBean) ((Result.Success) it).getData());
            EventBus.getDefault().post(new AdRefreshEvent());

            // checkActivityAd runs only when checkFirstStartForAd returns false.
            if (!activity.checkFirstStartForAd()) {
                activity.checkActivityAd();
            }
        } else if (it instanceof Result.Error) {
            Logger.debug(new Object[]{MainActivity.getTag(activity), it.toString()});
            MainActivity.hideLoading(activity);
            // On Error null is saved as the ad list. The result of checkFirstStartForAd is ignored
            // here, so checkActivityAd is never reached on failure.
            AdPrefs.INSTANCE.saveAdList(MainActivity.getContext(activity),null);
            EventBus.getDefault().post(new AdRefreshEvent());
            activity.checkFirstStartForAd();
        }

    }

    @Override
    public void onChanged(Object o) {
        // This is the untyped Observer entry point. A value that is not a Result throws
        // ClassCastException.
        onChanged((Result) o);
    }
}
