/*
 * Tells the host's item focus listener which position gained focus. Losing focus reports nothing.
 */
package app.sylerio.adapter;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public final class PositionFocusListener implements View.OnFocusChangeListener {


    public final int position;

    public final FocusHost host;

    public PositionFocusListener(FocusHost host, int position) {
        this.host = host;
        this.position = position;

    }

    @Override
    public void onFocusChange(@Nullable View v, boolean hasFocus) {

        if (hasFocus) {
            // The listener is fetched when focus arrives, so one set after construction is used.
            // If none is set, nothing happens.
            final FocusHost.OnItemFocusChangeListener callback = FocusHost.getItemFocusChangeListener(host);
            if (null != callback) {
                callback.onItemFocusChanged(position);
            }

        }
    }

}
