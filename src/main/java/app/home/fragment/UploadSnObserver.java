/*
 * Handles the result of uploading the Bluetooth device serial number for HomeFragment. Success and
 * error go to their own fragment handlers, with the error passing its exception. Null values and
 * other subtypes are ignored.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.home.net.UploadBleSnResBean;

public final class UploadSnObserver<T> implements Observer {

    public final void onChanged(Result<UploadBleSnResBean> result) {
        if (result != null) {
            if (result instanceof Result.Success) {
                HomeFragment.handleUploadSnSuccess(this.owner);
            } else if (result instanceof Result.Error) {
                HomeFragment.handleUploadSnError(this.owner, ((Result.Error) result).getException());
            }
        }

    }

    @Override
    public void onChanged(Object value) {
        // Casts the raw value and delegates to the typed overload; a non-Result value would throw
        // ClassCastException.
        onChanged((Result) value);
    }

    public final HomeFragment owner;


    public UploadSnObserver(HomeFragment owner) {
        this.owner = owner;
    }
}
