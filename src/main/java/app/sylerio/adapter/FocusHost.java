/*
 * Lays out duration cards in a RecyclerView, with the introduction shown as a single extra row at
 * the end. getItemCount and getItemViewType work out the rows from whether durationCard and
 * durationCardIntroduction are set. onCreateViewHolder inflates one of two layouts by view type,
 * and onBindViewHolder fills the matching holder. When the adapter is attached to a grid, it
 * installs CommodityAreaSpanLookup so the footer row spans the full width. Each card row gets a
 * PositionFocusListener built from this adapter and its position.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.PriceFormatter;
import app.core.SpannableUtil;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCard;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardIntroduction;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.Info;

/**
 * [商品区域布局]
 */
public final class FocusHost extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view type ids are returned by getItemViewType and compared in onCreateViewHolder.
     * Because they are instance fields, CommodityAreaSpanLookup reads the footer id through
     * getTypeFooter.
     */
    public final int TYPE_NORMAL = 0;
    public final int TYPE_FOOTER = 1;
    /**
     * Used only when binding the footer, where it is passed to SpannableUtil. It stays null if the
     * no-argument constructor is used.
     */
    public Context context;
    /**
     * 焦点监听
     */
    public OnItemFocusChangeListener itemFocusChangeListener;
    /**
     * 时长卡
     */
    public DurationCard durationCard;
    /**
     * 时长卡说明
     */
    public DurationCardIntroduction durationCardIntroduction;

    /**
     * These static accessors take the adapter as an argument, so code outside the adapter can read
     * or replace its listener field.
     */
    public static final OnItemFocusChangeListener getItemFocusChangeListener(FocusHost adapter) {
        return adapter.itemFocusChangeListener;
    }

    public static final int getTypeFooter(FocusHost adapter) {
        return adapter.TYPE_FOOTER;
    }

    public static final void setItemFocusChangeListener(FocusHost adapter, OnItemFocusChangeListener listener) {
        adapter.itemFocusChangeListener = listener;
    }

    public final void setOnItemFocusedListener(OnItemFocusChangeListener onItemFocusChangeListener) {
        itemFocusChangeListener = onItemFocusChangeListener;
    }

    @java.lang.Override()
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so TYPE_FOOTER here means the last position
        // while an introduction is present.
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_area_footer, null);
            return new CommodityAreaFooterViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_area, null);
        return new CommodityAreaViewHolder(view);
    }

    @java.lang.Override()
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Card rows are bound only when durationCard is set. When only the introduction exists,
        // the sole row is the footer and this branch never runs.
        if (holder instanceof CommodityAreaViewHolder) {
            if (durationCard != null) {
                // Card positions run from 0 to size minus one because the footer, when present, is
                // last. For example, 3 cards plus a footer give card positions 0 to 2. This
                // assumes getSize matches the list length.
                Info info = durationCard.getData().getList().get(position);
                CommodityAreaViewHolder itemHolder = (CommodityAreaViewHolder) holder;
                // An empty remark hides the discount label with INVISIBLE rather than GONE, so the
                // label still takes up its space in the row.
                if (info.getRemark().length() == 0) {
                    itemHolder.getTvDiscount().setVisibility(View.INVISIBLE);
                } else {
                    itemHolder.getTvDiscount().setVisibility(View.VISIBLE);
                    itemHolder.getTvDiscount().setText(info.getRemark());
                }
                itemHolder.getTvDurationCardName().setText(info.getTitle());
                itemHolder.getTvDurationCardPrice().setText(PriceFormatter.trimTrailingZeros(info.getCommonDiscountPrice()));
                itemHolder.getTvDurationCardPrePrice().setText(PriceFormatter.trimTrailingZeros(info.getOriginalPrice()));
                // The strike-through flag draws the original price crossed out beside the
                // discounted one.
                TextPaint paint = itemHolder.getTvDurationCardPrePrice().getPaint();
                paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // A new listener carrying this position is attached on every bind, so a recycled
                // view does not keep the position it had before.
                holder.itemView.setOnFocusChangeListener(new PositionFocusListener(this, position));
                // Binding the first card requests focus, which gives the list an initially focused
                // item. Because this runs on each bind of position 0, rebinding that row moves
                // focus back to it.
                if (position == 0) {
                    holder.itemView.requestFocus();
                }
            }
        }
        if (holder instanceof CommodityAreaFooterViewHolder) {
            // The footer text is set only when the introduction has at least one entry, and only
            // the first entry's title and content are shown. With an empty list, the footer keeps
            // its inflated text.
            if (durationCardIntroduction != null) {
                if (!durationCardIntroduction.getData().isEmpty()) {
                    CommodityAreaFooterViewHolder footerHolder = (CommodityAreaFooterViewHolder) holder;
                    footerHolder.getTv_duration_card_introduction_title()
                            .setText(durationCardIntroduction.getData().get(0).getTitle());
                    SpannableUtil.applyParagraphSpacing(context, footerHolder.getTv_duration_card_introduction(),
                            durationCardIntroduction.getData().get(0).getContent(), 1.5F, 1.3F);
                }
            }
        }
    }

    @java.lang.Override()
    public int getItemViewType(int position) {
        // With an introduction, the footer is always the last position. For example, 4 cards give
        // a count of 5 and position 4 is TYPE_FOOTER; with no cards, position 0 is the footer.
        if (durationCardIntroduction != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @java.lang.Override()
    public int getItemCount() {
        // No data gives 0 rows, and only an introduction gives 1 footer row.
        if (durationCard == null) {
            if (durationCardIntroduction == null) {
                return 0;
            }
            return 1;
        }
        if (durationCardIntroduction == null) {
            return durationCard.getData().getSize();
        }
        // the introduction is shown as a footer after the cards
        return durationCard.getData().getSize() + 1;
    }

    @java.lang.Override()
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The span lookup is installed only for a GridLayoutManager; under any other layout
        // manager, the footer gets no special span.
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new CommodityAreaSpanLookup(this, layoutManager));
        }
    }

    public FocusHost() {
        super();
    }

    /**
     * Either data object may be null, and getItemCount treats a null one as absent.
     */
    public FocusHost(Context context, DurationCard durationCard, DurationCardIntroduction durationCardIntroduction) {
        this();
        this.durationCard = durationCard;
        this.durationCardIntroduction = durationCardIntroduction;
        this.context = context;
    }

    /**
     * Holds the card row's views, looked up once by id when the holder is created so each bind
     * reuses them.
     */
    public static final class CommodityAreaViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rootLayout;
        public TextView tvDiscount;
        public TextView tvDurationCardName;
        public TextView tvDurationCardPrice;
        public TextView tvDurationCardPrePrice;

        public CommodityAreaViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
            tvDiscount = (TextView) itemView.findViewById(R.id.tv_discount);
            tvDurationCardName = (TextView) itemView.findViewById(R.id.tv_duration_card_name);
            tvDurationCardPrice = (TextView) itemView.findViewById(R.id.tv_duration_card_price);
            tvDurationCardPrePrice = (TextView) itemView.findViewById(R.id.tv_duration_card_pre_price);
        }

        public final LinearLayout getRootLayout() {
            return rootLayout;
        }

        public final TextView getTvDiscount() {
            return tvDiscount;
        }

        public final TextView getTvDurationCardName() {
            return tvDurationCardName;
        }

        public final void setTvDurationCardPrice(TextView tvDurationCardPrice) {
            this.tvDurationCardPrice = tvDurationCardPrice;
        }

        public final TextView getTvDurationCardPrice() {
            return tvDurationCardPrice;
        }

        public final void setRootLayout(LinearLayout rootLayout) {
            this.rootLayout = rootLayout;
        }

        public final void setTvDurationCardName(TextView tvDurationCardName) {
            this.tvDurationCardName = tvDurationCardName;
        }

        public final void setTvDurationCardPrePrice(TextView tvDurationCardPrePrice) {
            this.tvDurationCardPrePrice = tvDurationCardPrePrice;
        }

        public final TextView getTvDurationCardPrePrice() {
            return tvDurationCardPrePrice;
        }

        public final void setTvDiscount(TextView tvDiscount) {
            this.tvDiscount = tvDiscount;
        }
    }

    public static final class CommodityAreaFooterViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_duration_card_introduction_title;
        public TextView tv_duration_card_introduction;

        public CommodityAreaFooterViewHolder(View itemView) {
            super(itemView);
            tv_duration_card_introduction_title = (TextView) itemView.findViewById(R.id.tv_duration_card_introduction_title);
            tv_duration_card_introduction = (TextView) itemView.findViewById(R.id.tv_duration_card_introduction);
        }

        public final TextView getTv_duration_card_introduction() {
            return tv_duration_card_introduction;
        }

        public final TextView getTv_duration_card_introduction_title() {
            return tv_duration_card_introduction_title;
        }

        public final void setTv_duration_card_introduction(TextView tv_duration_card_introduction) {
            this.tv_duration_card_introduction = tv_duration_card_introduction;
        }

        public final void setTv_duration_card_introduction_title(TextView tv_duration_card_introduction_title) {
            this.tv_duration_card_introduction_title = tv_duration_card_introduction_title;
        }
    }

    /**
     * Takes the position of a card row. This adapter stores the listener but never calls it
     * itself; it is read through getItemFocusChangeListener.
     */
    public static abstract interface OnItemFocusChangeListener {

        public abstract void onItemFocusChanged(int position);
    }
}
