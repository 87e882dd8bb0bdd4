/*
 * Describes one row kind: matches claims the item at a position, and createViewHolder builds its
 * holder.
 */
package app.text.adapter;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public abstract interface ItemViewFactory {

    @NotNull
    BaseViewHolder<?> createViewHolder(@NotNull ViewGroup parent) ;

    boolean matches(int position, @NotNull Object item) ;
}
