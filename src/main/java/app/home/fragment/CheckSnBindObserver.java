/*
 * Handles the result of the device SN binding check for HomeFragment. On success the
 * CheckSnBundResBean goes to the fragment's handler. An error is only logged at info level under
 * the fragment's tag, with no message shown to the user.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.home.CheckSnBundResBean;
import common.util.Logger;

public final class CheckSnBindObserver<T> implements Observer {

    public final void onChanged(Result<CheckSnBundResBean> result) {
        // Null results and other subtypes such as Subscribe are ignored.
        if (result != null) {
            if (result instanceof Result.Success) {
                HomeFragment.handleCheckSnBind(this.owner, (CheckSnBundResBean)((Result.Success)result).getData());
            } else if (result instanceof Result.Error) {
                String tag = HomeFragment.getTag(this.owner);
                Object[] args = new Object[]{"检查设备绑定状态失败!"};
                Logger.infoWithTag(tag, args);
            }
        }

    }

    @Override
    public void onChanged(Object value) {
        // Casts the raw value and delegates to the typed overload above.
        onChanged((Result) value);
    }

    public final HomeFragment owner;


    public CheckSnBindObserver(HomeFragment owner) {
        this.owner = owner;
    }
}
