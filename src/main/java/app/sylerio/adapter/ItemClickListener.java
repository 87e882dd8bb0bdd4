/*
 * Forwards a click on a row to the AudioFileListAdapter callback's onItemTertiary, passing the
 * position fixed at construction.
 */
package app.sylerio.adapter;

import android.view.View;

import app.common.util.FastClickGuard;

public final class ItemClickListener implements View.OnClickListener {

    public final AudioFileListAdapter adapter;

    public final int position;

    public ItemClickListener(AudioFileListAdapter audioFileListAdapter, int position) {
        this.adapter = audioFileListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Taps that FastClickGuard flags as too quick are dropped, and nothing happens while no
        // callback is set.
        if (FastClickGuard.isFastClick()) return;
        ItemActionCallback cb = AudioFileListAdapter.getItemActionCallback(adapter);
        if (cb != null) {
            cb.onItemTertiary(position);
        }
    }
}
