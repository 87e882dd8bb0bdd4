/*
 * Shows VIP offers from a VipBean as RecyclerView rows, one row per entry in the bean's list.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder fills in the prices, remark and
 * description. The bind also attaches a VipItemFocusListener, which changes the right-hand text
 * color and forwards the focused position to the registered OnItemFocusChangeListener. That
 * listener reads the adapter's context through the static getContext accessor.
 */
package app.sylerio.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.util.PriceFormatter;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipBean;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipInfo;

/**
 * [VIP列表适配器]
 */
public final class VipListAdapter extends RecyclerView.Adapter<VipListAdapter.VipListViewHolder> {
    /**
     * A null bean means an empty list. The bean is read on every bind and count, so a replacement
     * only shows after the adapter is notified of a change.
     */
    public VipBean vipBean;
    /**
     * Needed by binding for the price format string and by VipItemFocusListener for colors. The
     * no-argument constructor leaves it null until setContext runs.
     */
    public Context context;
    /**
     * 焦点监听
     */
    public OnItemFocusChangeListener itemFocusChangeListener;

    /**
     * These static accessors let VipItemFocusListener read the context and listener from the
     * adapter instance it holds.
     */
    public static final Context getContext(VipListAdapter adapter) {
        return adapter.context;
    }

    public static final OnItemFocusChangeListener getItemFocusChangeListener(VipListAdapter adapter) {
        return adapter.itemFocusChangeListener;
    }

    public static final void setContext(VipListAdapter adapter, Context context) {
        adapter.context = context;
    }

    public static final void setItemFocusChangeListener(VipListAdapter adapter, OnItemFocusChangeListener listener) {
        adapter.itemFocusChangeListener = listener;
    }

    public final void setOnItemFocusedListener(OnItemFocusChangeListener onItemFocusChangeListener) {
        itemFocusChangeListener = onItemFocusChangeListener;
    }

    @java.lang.Override()
    public VipListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_list, null);
        return new VipListViewHolder(view);
    }

    @java.lang.Override()
    public void onBindViewHolder(VipListViewHolder holder, int position) {
        if (vipBean != null) {
            // Positions map straight onto the bean's list, which assumes getSize equals the list
            // length.
            VipInfo info = vipBean.getData().getList().get(position);
            // For an empty remark, INVISIBLE keeps the discount label's space in the row instead
            // of collapsing it.
            if (info.getRemark().length() == 0) {
                holder.getTvDiscount().setVisibility(View.INVISIBLE);
            } else {
                holder.getTvDiscount().setVisibility(View.VISIBLE);
                holder.getTvDiscount().setText(info.getRemark());
            }
            holder.getTv_vip_name().setText(info.getTitle());
            // Both prices pass through PriceFormatter.trimTrailingZeros. The original price is
            // then put into the vip_pre_price string resource with String.format.
            holder.getTv_vip_price().setText(PriceFormatter.trimTrailingZeros(info.getCommonDiscountPrice()));
            TextPaint paint = holder.getTv_vip_pre_price().getPaint();
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            String format = context.getResources().getString(R.string.vip_pre_price);
            holder.getTv_vip_pre_price().setText(String.format(format, PriceFormatter.trimTrailingZeros(info.getOriginalPrice())));
            holder.getTv_vip_right().setText(info.getDescription());
            // A fresh focus listener on each bind ties the holder to its current position, so a
            // recycled holder reports its new position.
            holder.itemView.setOnFocusChangeListener(new VipItemFocusListener(this, holder, position));
            // The listener is attached before this request, so gaining focus here already recolors
            // the first row and reports position 0. This happens again each time position 0 is
            // rebound.
            if (position == 0) {
                holder.itemView.requestFocus();
            }
        }
    }

    @java.lang.Override()
    public int getItemCount() {
        if (vipBean == null) {
            return 0;
        }
        return vipBean.getData().getSize();
    }

    public VipListAdapter() {
        super();
    }

    /**
     * Stores the context and bean as given; a null bean yields zero rows.
     */
    public VipListAdapter(Context context, VipBean vipBean) {
        this();
        this.vipBean = vipBean;
        this.context = context;
    }

    /**
     * Caches the row's views by id at creation so each bind reuses them.
     */
    public static final class VipListViewHolder extends RecyclerView.ViewHolder {

        /**
         * 包裹层布局
         */
        public LinearLayout rootLayout;
        /**
         * 折扣
         */
        public TextView tvDiscount;
        /**
         * vip名称
         */
        public TextView tv_vip_name;
        /**
         * VIP价格
         */
        public TextView tv_vip_price;
        /**
         * The original price, shown struck through by onBindViewHolder.
         */
        public TextView tv_vip_pre_price;
        /**
         * The description text, whose color VipItemFocusListener switches on focus.
         */
        public TextView tv_vip_right;

        public VipListViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
            tvDiscount = (TextView) itemView.findViewById(R.id.tv_discount);
            tv_vip_name = (TextView) itemView.findViewById(R.id.tv_vip_name);
            tv_vip_price = (TextView) itemView.findViewById(R.id.tv_vip_price);
            tv_vip_pre_price = (TextView) itemView.findViewById(R.id.tv_vip_pre_price);
            tv_vip_right = (TextView) itemView.findViewById(R.id.tv_vip_right);
        }

        public final LinearLayout getRootLayout() {
            return rootLayout;
        }

        public final TextView getTvDiscount() {
            return tvDiscount;
        }

        public final TextView getTv_vip_name() {
            return tv_vip_name;
        }

        public final void setTv_vip_price(TextView tv_vip_price) {
            this.tv_vip_price = tv_vip_price;
        }

        public final TextView getTv_vip_price() {
            return tv_vip_price;
        }

        public final TextView getTv_vip_right() {
            return tv_vip_right;
        }

        public final void setRootLayout(LinearLayout rootLayout) {
            this.rootLayout = rootLayout;
        }

        public final void setTv_vip_name(TextView tv_vip_name) {
            this.tv_vip_name = tv_vip_name;
        }

        public final void setTv_vip_pre_price(TextView tv_vip_pre_price) {
            this.tv_vip_pre_price = tv_vip_pre_price;
        }

        public final TextView getTv_vip_pre_price() {
            return tv_vip_pre_price;
        }

        public final void setTv_vip_right(TextView tv_vip_right) {
            this.tv_vip_right = tv_vip_right;
        }

        public final void setTvDiscount(TextView tvDiscount) {
            this.tvDiscount = tvDiscount;
        }
    }

    /**
     * Receives the position of the row that gained focus; it is never called when a row loses
     * focus.
     */
    public static abstract interface OnItemFocusChangeListener {

        public abstract void onItemFocusChanged(int position);
    }
}
