/*
 * RecyclerView holder that binds one item of type D. bind casts its untyped item to D unchecked,
 * so a mismatched item fails with ClassCastException inside the subclass's onBindItem; the layout
 * constructor inflates without attaching the view.
 */
package app.text.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public abstract class BaseViewHolder<D> extends RecyclerView.ViewHolder {


    public abstract void onBindItem(int position, D item) ;

    public final void bind(int position, @NotNull Object o) {
        this.onBindItem(position, (D)o);
    }

    public BaseViewHolder(@NotNull View itemView) {
        super(itemView);
    }
    public BaseViewHolder(@NotNull ViewGroup parent,int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false));
    }
}
