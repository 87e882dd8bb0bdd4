/*
 * Shows a short toast with the USB-mode-enabled string whenever a value is emitted; the boolean
 * itself is not read.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.R;
import app.common.util.ToastUtils;

public final class UsbModeObserver<T> implements Observer<Boolean> {
    public final HomeFragment host;

    @Override
    public final void onChanged(Boolean bool) {
        ToastUtils.showShort(host.getContext(), R.string.usb_mode_enable);
    }

    public UsbModeObserver(HomeFragment homeFragment) {
        host = homeFragment;
    }
}
