package app.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseDialog;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.Domain;


import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\u00002\u00020\u00012\u00020\u0002:\u0003\u001f !B#\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\b\u0010\u0016\u001a\u00020\u0017H\u0014J\b\u0010\u0018\u001a\u00020\u0017H\u0014J\u0012\u0010\u0019\u001a\u00020\u00172\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bH\u0016J\u000e\u0010\u001c\u001a\u00020\u00172\u0006\u0010\u001d\u001a\u00020\u0002J\u000e\u0010\u001e\u001a\u00020\u00172\u0006\u0010\u001d\u001a\u00020\u0010R\u000e\u0010\u000b\u001a\u00020\u0002X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0011\u0010\b\u001a\u00020\t\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u000e\u0010\u000f\u001a\u00020\u0010X\u0082.\u00a2\u0006\u0002\n\0R\u0017\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012R\u000e\u0010\u0013\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0012\u0010\u0014\u001a\u00060\u0015R\u00020\0X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\"", d2 = {"Lcom/velvalia/aicloud_speech_transcriber/view/dialog/ProfessionalFieldSelectDialog;",
        "Lcom/velvalia/common/base/BaseDialog;", "Landroid/view/View$OnClickListener;", "context",
        "Landroid/content/Context;", "list", "",
        "Lcom/velvalia/aicloud_speech_transcriber/model/data/createorder/Domain;", "defaultSelect", "",
        "(Landroid/content/Context;Ljava/util/List;I)V", "cancelClicklistener", "currentSelectedPosition",
        "getDefaultSelect", "()I", "itemClicklistener",
        "Lcom/velvalia/aicloud_speech_transcriber/view/dialog/ProfessionalFieldSelectDialog$OnItemClickListener;",
        "getList", "()Ljava/util/List;", "preSelectedPosition", "recycleAdapter",
        "Lcom/velvalia/aicloud_speech_transcriber/view/dialog/ProfessionalFieldSelectDialog$RecycleAdapter;",
        "initData", "", "initView", "onClick", "view", "Landroid/view/View;", "setCancelOnClick", "listener",
        "setOnItemClick", "GridSpacingItemDecoration", "OnItemClickListener", "RecycleAdapter",
        "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class ProfessionalFieldSelectDialog extends BaseDialog implements View.OnClickListener {
    public View.OnClickListener cancelClicklistener;
    public int currentSelectedPosition;
    public final int defaultSelect;
    public ProfessionalFieldSelectDialog.OnItemClickListener itemClicklistener;
    @NotNull
    public final List<Domain> list;
    public int preSelectedPosition;
    public ProfessionalFieldSelectDialog.RecycleAdapter recycleAdapter;

    public ProfessionalFieldSelectDialog(@NotNull Context context, @NotNull List<Domain> list, int defaultSelect) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.list = list;
        this.defaultSelect = defaultSelect;
    }

    public static final int getPreSelectedPosition(ProfessionalFieldSelectDialog dialog) {
        return dialog.preSelectedPosition;
    }

    public static final ProfessionalFieldSelectDialog.OnItemClickListener getItemClickListener(ProfessionalFieldSelectDialog dialog) {
        ProfessionalFieldSelectDialog.OnItemClickListener listener = dialog.itemClicklistener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemClicklistener");
            throw null;
        }

        return listener;
    }

    public final int getDefaultSelect() {
        return this.defaultSelect;
    }

    @NotNull
    public final List<Domain> getList() {
        return this.list;
    }

    @Override
    public void onClick(@Nullable View view) {
        boolean hasView;
        if (view != null) {
            hasView = true;
        } else {
            hasView = false;
        }

        if (hasView && view.getId() == R.id.tv_dialog_cancel) {
            View.OnClickListener listener = this.cancelClicklistener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cancelClicklistener");
                throw null;
            }

            listener.onClick(view);
        }

    }

    public static final void setPreSelectedPosition(ProfessionalFieldSelectDialog dialog, int position) {
        dialog.preSelectedPosition = position;
    }

    @Override
    public void initDialog() {
        this.requestWindowFeature(1);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.dialog_professional_field_select);
        ((TextView)this.findViewById(R.id.tv_dialog_cancel)).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        ((RecyclerView)this.findViewById(R.id.recycler_view)).addItemDecoration(new ProfessionalFieldSelectDialog.GridSpacingItemDecoration(30));
    }

    public static final void setItemClickListener(ProfessionalFieldSelectDialog dialog, ProfessionalFieldSelectDialog.OnItemClickListener listener) {
        dialog.itemClicklistener = listener;
    }

    @Override
    public void onStartInternal() {
        this.preSelectedPosition = this.defaultSelect;
        this.recycleAdapter = new ProfessionalFieldSelectDialog.RecycleAdapter(this.list);
        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        ProfessionalFieldSelectDialog.RecycleAdapter adapter = this.recycleAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recycleAdapter");
            throw null;
        }

        recyclerView.setAdapter(adapter);
    }

    public final void setCancelClickListener(@NotNull View.OnClickListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.cancelClicklistener = listener;
    }

    public final void setOnItemClickListener(@NotNull ProfessionalFieldSelectDialog.OnItemClickListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.itemClicklistener = listener;
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0086\u0004\u0018\u00002\u0010\u0012\f\u0012\n0\u0002R\u00060\0R\u00020\u00030\u0001:\u0001\u0014B\u0013\u0012\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005\u00a2\u0006\u0002\u0010\u0007J\b\u0010\n\u001a\u00020\u000bH\u0016J \u0010\f\u001a\u00020\r2\u000e\u0010\u000e\u001a\n0\u0002R\u00060\0R\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u000bH\u0016J \u0010\u0010\u001a\n0\u0002R\u00060\0R\u00020\u00032\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u000bH\u0016R\u0017\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\t\u00a8\u0006\u0015",
            d2 = {"Lcom/velvalia/aicloud_speech_transcriber/view/dialog/ProfessionalFieldSelectDialog$RecycleAdapter;",
            "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Lcom/velvalia/aicloud_speech_transcriber/view/dialog/ProfessionalFieldSelectDialog$RecycleAdapter$ViewHolder;",
            "Lcom/velvalia/aicloud_speech_transcriber/view/dialog/ProfessionalFieldSelectDialog;", "items", "", "Lcom/velvalia/aicloud_speech_transcriber/model/data/createorder/Domain;",
            "(Lcom/velvalia/aicloud_speech_transcriber/view/dialog/ProfessionalFieldSelectDialog;Ljava/util/List;)V",
            "getItems", "()Ljava/util/List;", "getItemCount", "", "onBindViewHolder", "", "holder", "position",
            "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "ViewHolder",
            "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
    public final class RecycleAdapter extends RecyclerView.Adapter<ProfessionalFieldSelectDialog.RecycleAdapter.ViewHolder> {
        @NotNull
        public final List<Domain> items;

        public RecycleAdapter(@NotNull List<Domain> items) {
            super();
            Intrinsics.checkParameterIsNotNull(items, "items");
            this.items = items;
        }

        @NotNull
        public final List<Domain> getItems() {
            return this.items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NotNull final ProfessionalFieldSelectDialog.RecycleAdapter.ViewHolder holder, final int position) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            RelativeLayout layout = (RelativeLayout)holder.itemView.findViewById(R.id.rl_root);
            TextView content = (TextView)holder.itemView.findViewById(com.velvalia.mtlangselector.R.id.tv_content);
            Intrinsics.checkExpressionValueIsNotNull(content, "tv_content");
            content.setText(items.get(position).getName());
            if (position == ProfessionalFieldSelectDialog.getPreSelectedPosition(ProfessionalFieldSelectDialog.this)) {
                content.setTextColor(-1);
                layout.setBackgroundResource(R.drawable.item_profressional_selected);
            } else {
                Context context = ProfessionalFieldSelectDialog.this.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                content.setTextColor(context.getResources().getColor(R.color.main_title_color));
                layout.setBackgroundResource(R.drawable.item_profressional_unselected);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ProfessionalFieldSelectDialog.setPreSelectedPosition(ProfessionalFieldSelectDialog.this, position);
                    ProfessionalFieldSelectDialog.getItemClickListener(ProfessionalFieldSelectDialog.this).onItemClick(v, position);
                }
            });
        }

        @Override
        @NotNull
        public ProfessionalFieldSelectDialog.RecycleAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profressional_field, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(itemView, "inflate");
            return new ProfessionalFieldSelectDialog.RecycleAdapter.ViewHolder(itemView);
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(@NotNull View itemView) {
                super(itemView);
                Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            }
        }
    }

    // Two-column grid spacing: left column pads on the right, right column on the left.
    public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public GridSpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        public final int getSpacing() {
            return this.spacing;
        }

        @Override
        public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
            Intrinsics.checkParameterIsNotNull(outRect, "outRect");
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            Intrinsics.checkParameterIsNotNull(state, "state");
            outRect.bottom = this.spacing;
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.right = this.spacing / 2;
            } else {
                outRect.left = this.spacing / 2;
            }

        }
    }

    public interface OnItemClickListener {
        void onItemClick(@Nullable View view, int position);
    }
}
