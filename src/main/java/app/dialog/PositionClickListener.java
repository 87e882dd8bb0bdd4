/*
 * Click handler for one language row: marks its position as selected in the owning dialog, then
 * forwards the tap to its ItemClickListener.
 */
package app.dialog;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public final class PositionClickListener implements View.OnClickListener {
    public final LangSelectDialog.RecycleAdapter adapter;
    public final int position;

    public PositionClickListener(LangSelectDialog.RecycleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(@Nullable View v) {
        LangSelectDialog dialog = adapter.getDialog();
        // Stored before the callback runs, so the callback already sees the new selection.
        dialog.currentSelectedPosition = position;
        dialog.itemClickListener.onItemClick(v, position);
    }
}
