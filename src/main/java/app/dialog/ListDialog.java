package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.base.BaseDialog;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\u0000D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u000f\u0018\u00002\u00020\u0001:\u0003 !\"B\u001b\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005\u00a2\u0006\u0002\u0010\u0007J\b\u0010\u0013\u001a\u00020\u0014H\u0014J\b\u0010\u0015\u001a\u00020\u0014H\u0014J\u000e\u0010\u0016\u001a\u00020\u00142\u0006\u0010\u0017\u001a\u00020\tJ\u000e\u0010\u0018\u001a\u00020\u00002\u0006\u0010\u0017\u001a\u00020\u000bJ\u000e\u0010\u0019\u001a\u00020\u00142\u0006\u0010\u001a\u001a\u00020\u0010J\u000e\u0010\u001b\u001a\u00020\u00002\u0006\u0010\u001c\u001a\u00020\u0006J\u000e\u0010\u001d\u001a\u00020\u00002\u0006\u0010\u001e\u001a\u00020\u0010J\u0006\u0010\u001f\u001a\u00020\u0000R\u000e\u0010\b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082.\u00a2\u0006\u0002\n\0R\u0014\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0012\u0010\r\u001a\u00060\u000eR\u00020\0X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006#", d2 = {"Lcom/velvalia/aicloud_speech_transcriber/view/dialog/ListDialog;", "Lcom/velvalia/common/base/BaseDialog;", "context1", "Landroid/content/Context;", "list1", "", "", "(Landroid/content/Context;Ljava/util/List;)V", "cancelClicklistener", "Landroid/view/View$OnClickListener;", "itemClicklistener", "Lcom/velvalia/aicloud_speech_transcriber/view/dialog/ListDialog$OnItemClickListener;", "list", "recycleAdapter", "Lcom/velvalia/aicloud_speech_transcriber/view/dialog/ListDialog$RecycleAdapter;", "selectedItemIndex", "", "simpleDivider", "Landroidx/recyclerview/widget/DividerItemDecoration;", "initData", "", "initView", "setCancelOnClick", "listener", "setOnItemClick", "setSelect", "position", "setTitle", "title", "setWideDivider", "width", "showCancelBtn", "OnItemClickListener", "RecycleAdapter", "WideItemDecoration", "app_YingyongbaoRelease"}, k = 1, mv = {1, 1, 16})
public final class ListDialog extends BaseDialog {
    public View.OnClickListener cancelClickListener;
    public OnItemClickListener itemClickListener;
    public RecycleAdapter recycleAdapter;
    public int selectedItemIndex = -1;
    public List<String> list;
    public final DividerItemDecoration simpleDivider;

    public ListDialog(@NotNull Context context1, @NotNull List<String> list1) {
      super(context1);
      Intrinsics.checkNotNullParameter(context1, "context1");
      Intrinsics.checkNotNullParameter(list1, "list1");
      this.list = list1;
      this.simpleDivider = new DividerItemDecoration(context1, 1);
   }

    @NotNull
    public final ListDialog setTitle(@NotNull String title) {
      Intrinsics.checkNotNullParameter(title, "title");
      TextView titleView = (TextView)this.findViewById(R.id.tv_list_dialog_title);
      Intrinsics.checkNotNullExpressionValue(titleView, "tv_list_dialog_title");
      titleView.setText(title);
      titleView = (TextView)this.findViewById(R.id.tv_list_dialog_title);
      Intrinsics.checkNotNullExpressionValue(titleView, "tv_list_dialog_title");
      titleView.setVisibility(0);
      return this;
   }

    @NotNull
    public final ListDialog showCancelBtn() {
      TextView cancelBtn = (TextView)this.findViewById(R.id.tv_list_dialog_bottom_btn);
      Intrinsics.checkNotNullExpressionValue(cancelBtn, "tv_list_dialog_bottom_btn");
      cancelBtn.setVisibility(0);
      return this;
   }

    public final void setCancelOnClick(@NotNull View.OnClickListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.cancelClickListener = listener;
   }

    @NotNull
    public final ListDialog setOnItemClick(@NotNull OnItemClickListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.itemClickListener = listener;
      return this;
   }

    @NotNull
    public final ListDialog setWideDivider(int width) {
      ((RecyclerView)this.findViewById(R.id.rv_recycler_view)).addItemDecoration(new WideItemDecoration(width));
      return this;
   }

    public final void setSelect(int position) {
      this.selectedItemIndex = position;
      RecycleAdapter adapter = this.recycleAdapter;
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("recycleAdapter");
         throw null;
    }
   }

    @Override
    public void initDialog() {
      this.setCanceledOnTouchOutside(true);
      this.requestWindowFeature(1);
      this.setContentView(R.layout.dialog_list);
      Window window = this.getWindow();
      if (window != null) {
         window.setBackgroundDrawable(this.context.getDrawable(R.drawable.bg_list_dialog));
      }

      ((TextView)this.findViewById(R.id.tv_list_dialog_bottom_btn)).setOnClickListener(new CancelClickListener(this));
   }

    @Override
    public void onStartInternal() {
      RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.rv_recycler_view);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_recycler_view");
      recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
      this.recycleAdapter = new RecycleAdapter();
      recyclerView = (RecyclerView)this.findViewById(R.id.rv_recycler_view);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_recycler_view");
      RecycleAdapter adapter = this.recycleAdapter;
      if (adapter != null) {
         recyclerView.setAdapter(adapter);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("recycleAdapter");
         throw null;
    }
   }

   // Static accessors used by the adapter and the click listeners.
   public static final OnItemClickListener getItemClickListener(ListDialog dialog) {
      OnItemClickListener listener = dialog.itemClickListener;
      if (listener != null) {
         return listener;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("itemClicklistener");
         throw null;
   }
   }

   public static final List getList(ListDialog dialog) {
      return dialog.list;
   }

   public static final int getSelectedItemIndex(ListDialog dialog) {
      return dialog.selectedItemIndex;
   }

   public static final void setItemClickListener(ListDialog dialog, OnItemClickListener listener) {
      dialog.itemClickListener = listener;
   }

   public static final void setList(ListDialog dialog, List list) {
      dialog.list = list;
   }

   public static final void setSelectedItemIndex(ListDialog dialog, int position) {
      dialog.selectedItemIndex = position;
   }

    @Metadata(
   bv = {1, 0, 3},
   d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0086\u0004\u0018\u00002\u0010\u0012\f\u0012\n0\u0002R\u00060\0R\u00020\u00030\u0001:\u0001\u0012B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\u001a\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\n2\u0006\u0010\u000b\u001a\u00020\u0006H\u0002J \u0010\f\u001a\u00020\b2\u000e\u0010\r\u001a\n0\u0002R\u00060\0R\u00020\u00032\u0006\u0010\u000b\u001a\u00020\u0006H\u0017J \u0010\u000e\u001a\n0\u0002R\u00060\0R\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0006H\u0016\u00a8\u0006\u0013"},
   d2 = {"Lcom/velvalia/aicloud_speech_transcriber/view/dialog/ListDialog$RecycleAdapter;", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Lcom/velvalia/aicloud_speech_transcriber/view/dialog/ListDialog$RecycleAdapter$MyViewHolder;", "Lcom/velvalia/aicloud_speech_transcriber/view/dialog/ListDialog;", "(Lcom/velvalia/aicloud_speech_transcriber/view/dialog/ListDialog;)V", "getItemCount", "", "handleItemClick", "", "llContainer", "Landroid/view/View;", "position", "onBindViewHolder", "holder", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "MyViewHolder", "app_YingyongbaoRelease"},
   k = 1,
   mv = {1, 1, 16}
   )
   public final class RecycleAdapter extends RecyclerView.Adapter<RecycleAdapter.MyViewHolder> {
        private final void handleItemClick(View llContainer, int position) {
         ListDialog.getItemClickListener(ListDialog.this).onItemClick(llContainer, position);
         ListDialog.setSelectedItemIndex(ListDialog.this, position);
      }

        @Override
        @NotNull
        public ListDialog.RecycleAdapter.MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_dialog, parent, false);
         Intrinsics.checkNotNullExpressionValue(view, "inflate");
         return new ListDialog.RecycleAdapter.MyViewHolder(view);
      }

       @Override
       @SuppressLint("ClickableViewAccessibility")
        public void onBindViewHolder(@NotNull ListDialog.RecycleAdapter.MyViewHolder holder, int position) {
         Intrinsics.checkNotNullParameter(holder, "holder");
         TextView tvItem = (TextView)holder.getItemView().findViewById(R.id.tv_item_list_dialog);
         Intrinsics.checkNotNullExpressionValue(tvItem, "tvItem");
         tvItem.setText((CharSequence)ListDialog.getList(ListDialog.this).get(position));
         tvItem.setSelected(ListDialog.getSelectedItemIndex(ListDialog.this) == position);
         // The second listener replaces the first one.
         tvItem.setOnClickListener(new ItemClickListener(this, tvItem, position));
         tvItem.setOnClickListener(new ItemClickRelay(this, tvItem, position));
      }

        @Override
        public int getItemCount() {
         return ListDialog.getList(ListDialog.this).size();
      }

      public static final void dispatchItemClick(ListDialog.RecycleAdapter adapter, View view, int position) {
         adapter.handleItemClick(view, position);
      }

        public final class MyViewHolder extends RecyclerView.ViewHolder {
            @NotNull
         public final View itemView;

            public MyViewHolder(@NotNull View rootView) {
            super(rootView);
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            this.itemView = rootView;
         }

            @NotNull
            public final View getItemView() {
            return this.itemView;
         }
      }
   }

    public static interface OnItemClickListener {
        void onItemClick(@Nullable View view, int position);
   }

    public final class WideItemDecoration extends RecyclerView.ItemDecoration {
      public final int offset;

        public WideItemDecoration(int offset) {
         this.offset = offset;
      }

        @Override
        public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
         Intrinsics.checkNotNullParameter(outRect, "outRect");
         Intrinsics.checkNotNullParameter(view, "view");
         Intrinsics.checkNotNullParameter(parent, "parent");
         Intrinsics.checkNotNullParameter(state, "state");
         outRect.bottom = this.offset;
      }

        public final int getOffset() {
         return this.offset;
      }
   }
}
