/*
 * Mixes row kinds by using each factory's index in listeners as the view type. getItemViewType
 * returns the first factory whose matches accepts the item, and onCreateViewHolder hands creation
 * back to the factory at that index. onBindViewHolder passes the raw item to the holder's bind.
 * Factory order therefore sets precedence, and an item that no factory claims falls back to type
 * 0, the first factory.
 */
package app.text.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class MultiTypeAdapter extends RecyclerView.Adapter<BaseViewHolder<?>> {

    public final List<Object> items = new ArrayList<>();
    public final List<ItemViewFactory> listeners = new ArrayList<ItemViewFactory>();

    public MultiTypeAdapter(@NotNull ItemViewFactory ...listeners) {
        this.listeners.addAll(CollectionsKt.listOf((ItemViewFactory[]) Arrays.copyOf(listeners, listeners.length)));
    }

    @NotNull
    public final List<Object> getItems() {
        return this.items;
    }

    @NotNull
    public final List<ItemViewFactory> getListeners() {
        return this.listeners;
    }

    /**
     * Neither addItems nor setItems notifies the adapter, so callers must signal the change before
     * RecyclerView redraws.
     */
    public final void addItems(@NotNull List<?> data ) {
        this.items.addAll(data);
    }

    public final void setItems(@NotNull List<?> data ) {
        this.items.clear();
        this.items.addAll(data);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = this.items.get(position);
        int index = 0;

        for(int size = this.listeners.size(); index < size; ++index) {
            if (this.listeners.get(index).matches(position, item)) {
                return index;
            }
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    @NotNull
    public BaseViewHolder<?> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return this.listeners.get(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder<?> holder, int position) {
        holder.bind(position, this.items.get(position));
    }
}
