/*
 * Ties one list row's text view and position to the adapter, so a tap runs handleItemClick, which
 * calls the item listener and then stores that position as selected.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

public final class ItemClickListener implements View.OnClickListener {
   public final ListDialog.RecycleAdapter adapter;
   public final TextView textView;
   /**
    * Fixed when the row is bound; each bind makes a new listener.
    */
   public final int position;

   @Override
   public final void onClick(View it) {
      ListDialog.RecycleAdapter.dispatchItemClick(this.adapter, this.textView, this.position);
   }

   public ItemClickListener(ListDialog.RecycleAdapter adapter, TextView textView, int position) {
      this.adapter = adapter;
      this.textView = textView;
      this.position = position;
   }
}
