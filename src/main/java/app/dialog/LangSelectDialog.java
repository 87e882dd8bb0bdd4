/*
 * Shows a list of LangBean entries in a RecyclerView dialog and reports which row the user taps.
 * initDialog sets up the untitled window and the cancel text; onStartInternal then builds the
 * adapter with the row at defaultSelect highlighted. Each bound row gets a PositionClickListener
 * that stores its position in currentSelectedPosition and forwards the tap to the
 * ItemClickListener, while the cancel text forwards to the listener given to setCancelOnClick.
 * Both listeners must be set before the user can tap, because the click handlers call them
 * directly.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.LangBean;

import java.util.List;

import app.ui.base.BaseDialog;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <pre>
 *     @desc: 语言选择对话框
 * </pre>
 */
public final class LangSelectDialog extends BaseDialog implements View.OnClickListener {
    @NotNull
    public final List<LangBean> langList;

    /**
     * Index into langList that is highlighted at start; onStartInternal copies it into
     * currentSelectedPosition.
     */
    public final int defaultSelect;

    public int preSelectedPosition;

    /**
     * Row drawn with the selected icon: onBindViewHolder compares each position with it, and
     * PositionClickListener overwrites it on each tap.
     */
    public int currentSelectedPosition;

    public RecycleAdapter recycleAdapter;

    public View.OnClickListener cancelClicklistener;

    /**
     * Receives row taps from PositionClickListener, which reaches it through the adapter's
     * getDialog.
     */
    public ItemClickListener itemClickListener;

    public LangSelectDialog(@NotNull Context context, @NotNull List<LangBean> list, int select) {
        super(context);
        this.langList = list;
        this.defaultSelect = select;
    }

    public final int getDefaultSelect() {
        return defaultSelect;
    }

    @NotNull
    public final List<LangBean> getList() {
        return langList;
    }

    public void setCancelOnClick(@NotNull View.OnClickListener listener) {
        this.cancelClicklistener = listener;
    }

    public void setOnItemClick(@NotNull ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void initDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An outside tap cancels the dialog without calling cancelClicklistener, which only the
        // cancel text triggers.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_lang_select);
        TextView cancelView = findViewById(R.id.tv_dialog_cancel);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onStartInternal() {
        // Resets the highlight to defaultSelect before the adapter exists, so the first bind
        // already draws that row as selected.
        currentSelectedPosition = defaultSelect;
        // The adapter keeps the same list instance as the dialog, so both read one list.
        recycleAdapter = new RecycleAdapter(langList);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(recycleAdapter);
    }

    @Override
    public void onClick(@Nullable View v) {
        // The id check keeps any other view routed here from reaching cancelClicklistener.
        if (v != null && v.getId() == R.id.tv_dialog_cancel) {
            cancelClicklistener.onClick(v);
        }
    }

    /**
     * Callback for a tapped row; position is the adapter index into langList and v is the tapped
     * row view.
     */
    public interface ItemClickListener {
        void onItemClick(@Nullable View v, int position);
    }

    /**
     * As an inner class the adapter reads the enclosing dialog's currentSelectedPosition while
     * binding, and hands itself to each row's click listener.
     */
    public final class RecycleAdapter extends RecyclerView.Adapter<RecycleAdapter.ViewHolder> {
        @NotNull
        public final List<LangBean> items;

        public RecycleAdapter(@NotNull List<LangBean> items) {
            this.items = items;
        }

        @NotNull
        public final List<LangBean> getItems() {
            return items;
        }

        // 供条目点击监听访问所属对话框
        LangSelectDialog getDialog() {
            return LangSelectDialog.this;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NotNull RecycleAdapter.ViewHolder holder, final int position) {
            RelativeLayout layout = holder.itemView.findViewById(R.id.rl_root);
            TextView contentView = holder.itemView.findViewById(R.id.tv_content);
            TextView tagView = holder.itemView.findViewById(R.id.tv_trans_language_tag);
            ImageView imageView = holder.itemView.findViewById(R.id.iv_select);
            // Fills the row from the LangBean at this position: its name as text, the selected or
            // unselected icon depending on currentSelectedPosition, and the remark as a tag.
            contentView.setText(items.get(position).getName());
            if (position == currentSelectedPosition) {
                imageView.setBackgroundResource(R.drawable.icon_selected_small);
            } else {
                imageView.setBackgroundResource(R.drawable.icon_selected2_small);
            }
            // TextUtils.isEmpty treats null as empty, so a null or empty remark hides the tag with
            // GONE and it takes no space in the row.
            if (!TextUtils.isEmpty(items.get(position).getRemark())) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(items.get(position).getRemark());
            } else {
                tagView.setVisibility(View.GONE);
            }
            // A new listener capturing this position is attached on every bind, so a recycled view
            // always reports the row it currently shows.
            holder.itemView.setOnClickListener(new PositionClickListener(this, position));
        }

        @NotNull
        @Override
        public RecycleAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false because RecyclerView adds the row itself; parent
            // only supplies the layout params.
            return new RecycleAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_lang, parent, false));
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(@NotNull View itemView) {
                super(itemView);
            }
        }
    }
}
