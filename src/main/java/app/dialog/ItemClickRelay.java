/*
 * Does the same forwarding as ItemClickListener; onBindViewHolder sets this one last, so this is
 * the listener a row tap runs.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

public final class ItemClickRelay implements View.OnClickListener {
   public final ListDialog.RecycleAdapter adapter;
   public final TextView textView;
   public final int position;

   @Override
   public final void onClick(View it) {
      // Throws if setOnItemClick was never called, because getItemClickListener raises an
      // uninitialized-property error; the selection is then not stored.
      ListDialog.RecycleAdapter.dispatchItemClick(this.adapter, this.textView, this.position);
   }

   public ItemClickRelay(ListDialog.RecycleAdapter adapter, TextView textView, int position) {
      this.adapter = adapter;
      this.textView = textView;
      this.position = position;
   }
}
