/*
 * Click handler for one bottom-sheet item that keeps its adapter and row position. On click it
 * passes the adapter's bottomSelectDialog and that position to the adapter listener's onSelect.
 */
package app.payment.dialog;

import android.view.View;

import app.payment.dialog.BottomSelectDialog.BottomDialogAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final BottomDialogAdapter owner;
    public final int position;

    @Override
    public final void onClick(View it) {
        this.owner.getListener().onSelect(this.owner.bottomSelectDialog, this.position);
    }

    public ItemClickListener(BottomDialogAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
