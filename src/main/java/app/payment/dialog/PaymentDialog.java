/*
 * Shows a full-width bottom payment sheet for either a duration card with its price breakdown or a
 * VIP purchase, and reports the user's choice to a PaymentDialogListener. payDuration and payVip
 * store the listener, call showNow so the fragment and its view exist synchronously, then wire six
 * click listeners in initView and fill the text views. In any other order the lookups would run
 * before the views exist. Views come from a per-instance id cache that onDestroyView empties.
 */
package app.payment.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.RealTimeInfo;

import app.common.util.DensityUtil;

import java.util.Arrays;
import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.common.util.PriceFormatter;

public final class PaymentDialog extends DialogFragment implements CancelAdapt {
    /**
     * A lazily created map from view id to the view found under getView(); an entry can be null
     * when the id was not found.
     */
    public HashMap viewCache;
    public View parentview;
    /**
     * The close and confirm listeners read this on every tap, so it must be assigned before the
     * user can tap; payDuration and payVip assign it before showing.
     */
    @NotNull
    public PaymentDialog.PaymentDialogListener listener;

    public final void setListener(@NotNull PaymentDialog.PaymentDialogListener listener) {
        this.listener = listener;
    }

    @NotNull
    public final PaymentDialog.PaymentDialogListener getListener() {
        return this.listener;
    }

    /**
     * Must run after showNow, because _$_findCachedViewById returns null while getView() is null
     * and each cast-and-call line would then throw. The row listeners delegate to the check boxes,
     * whose listeners uncheck the other box.
     */
    private final void initView() {
        ((ImageButton)this._$_findCachedViewById(R.id.btn_payment_close)).setOnClickListener(
                new CloseClickListener(this));
        ((Button)this._$_findCachedViewById(R.id.btn_pop_payment_confirm)).setOnClickListener(new ConfirmClickListener(this));
        ((ConstraintLayout)this._$_findCachedViewById(R.id.cl_ali_pay)).setOnClickListener(new AliPayRowClickListener(this));
        ((ConstraintLayout)this._$_findCachedViewById(R.id.cl_wechat_pay)).setOnClickListener(new WechatPayRowClickListener(this));
        ((CheckBox)this._$_findCachedViewById(R.id.cb_payment_alipay)).setOnClickListener(new AliPayCheckClickListener(this));
        ((CheckBox)this._$_findCachedViewById(R.id.cb_payment_wechat)).setOnClickListener(new WechatPayCheckClickListener(this));
    }

    /**
     * Builds a fresh dialog with no listener set; it does not use the receiver's state.
     */
    @Nullable
    public final PaymentDialog newInstance() {
        return new PaymentDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Dialog ret = dialog;
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before the dialog's
        // content view is set, which DialogFragment does later.
        dialog.requestWindowFeature(1);
        dialog.setCanceledOnTouchOutside(false);
        this.configureWindow(dialog);
        return ret;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no root, so the layout_ attributes on the XML root are
        // ignored; payDuration and payVip set the height in code once the view is attached.
        return inflater.inflate(R.layout.pop_payment, null, false);
    }

    /**
     * Each step fetches the window again and is skipped when the window or its attributes are
     * null, so a dialog without a window is left unchanged instead of failing.
     */
    private final void configureWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Animation_Bottom_Dialog);
        }

        window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // 80 is Gravity.BOTTOM, which pins the sheet to the bottom edge.
                attributes.gravity = 80;
            }
        }

        window = dialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Clearing the decor padding lets the content reach the screen edges together with
                // the full-width setting below.
                decorView.setPadding(0, 0, 0, 0);
            }
        }

        window = dialog.getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // -2 is WRAP_CONTENT and, further down, -1 is MATCH_PARENT: the window is as tall
                // as its content and as wide as the screen.
                attributes.height = -2;
            }
        }

        window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = -1;
            }
        }

    }

    /**
     * Shows a duration-card purchase. showNow commits the fragment transaction immediately, so the
     * view exists when initView and the lookups below run.
     */
    public final void payDuration(@NotNull RealTimeInfo currentSelectDurationCard, @NotNull FragmentManager manager, @NotNull PaymentDialog.PaymentDialogListener listener) {
        this.listener = listener;
        this.showNow(manager, "");
        this.initView();
        View view = this.getView();
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                // Overrides the layout height with a fixed 387dp, converted to pixels by
                // DensityUtil; payVip uses 333dp.
                layoutParams.height = DensityUtil.dpToPx(387.0F);
            }
        }

        TextView textView = (TextView)this._$_findCachedViewById(R.id.tv_duration_vip_type);
        // Visibility 8 is View.GONE and 0 is View.VISIBLE: the VIP title is hidden and textView3
        // shown, the reverse of payVip.
        textView.setVisibility(8);
        textView = (TextView)this._$_findCachedViewById(R.id.textView3);
        textView.setVisibility(0);
        textView = (TextView)this._$_findCachedViewById(R.id.tv_duration_card_type);
        textView.setText(currentSelectDurationCard.getTitle());
        textView = (TextView)this._$_findCachedViewById(R.id.tv_duration_card_price);
        // The original price is appended as it is after the ¥ sign, while each other amount goes
        // through trimTrailingZeros and a string resource.
        textView.setText("¥ " + currentSelectDurationCard.getOriginalPrice());
        String format;
        Object[] args;
        String text;
        // Status 1 shows both deductions with their tags and bills getVipDiscountPrice; any other
        // value, for example 0, hides the VIP deduction and its tag and bills
        // getCommonDiscountPrice.
        if (currentSelectDurationCard.getVipStatus() == 1) {
            textView = (TextView)this._$_findCachedViewById(R.id.tv_payment_vip_limit);
            format = this.getResources().getString(R.string.vip_reduce);
            args = new Object[]{PriceFormatter.trimTrailingZeros(currentSelectDurationCard.getVipDeducePrice())};
            // Arrays.copyOf only copies the one-element argument array, and String.format puts the
            // trimmed amount into the resource's placeholder.
            text = String.format(format, Arrays.copyOf(args, args.length));
            textView.setText(text);
            textView = (TextView)this._$_findCachedViewById(R.id.tv_payment_time_limit);
            format = this.getResources().getString(R.string.limit_reduce);
            args = new Object[]{PriceFormatter.trimTrailingZeros(currentSelectDurationCard.getCommonDeducePrice())};
            text = String.format(format, Arrays.copyOf(args, args.length));
            textView.setText(text);
            textView = (TextView)this._$_findCachedViewById(R.id.tv_payment_vip_limit);
            textView.setVisibility(0);
            textView = (TextView)this._$_findCachedViewById(R.id.limit_price_tag);
            textView.setVisibility(0);
            textView = (TextView)this._$_findCachedViewById(R.id.tv_payment_time_limit);
            textView.setVisibility(0);
            textView = (TextView)this._$_findCachedViewById(R.id.vip_price_tag);
            textView.setVisibility(0);
            textView = (TextView)this._$_findCachedViewById(R.id.tv_payment_final);
            format = this.getResources().getString(R.string.pay_price);
            args = new Object[]{PriceFormatter.trimTrailingZeros(currentSelectDurationCard.getVipDiscountPrice())};
            text = String.format(format, Arrays.copyOf(args, args.length));
            textView.setText(text);
        } else {
            textView = (TextView)this._$_findCachedViewById(R.id.tv_payment_time_limit);
            format = this.getResources().getString(R.string.limit_reduce);
            args = new Object[]{PriceFormatter.trimTrailingZeros(currentSelectDurationCard.getCommonDeducePrice())};
            text = String.format(format, Arrays.copyOf(args, args.length));
            textView.setText(text);
            textView = (TextView)this._$_findCachedViewById(R.id.tv_payment_time_limit);
            textView.setVisibility(0);
            textView = (TextView)this._$_findCachedViewById(R.id.tv_payment_vip_limit);
            textView.setVisibility(8);
            textView = (TextView)this._$_findCachedViewById(R.id.vip_price_tag);
            textView.setVisibility(8);
            textView = (TextView)this._$_findCachedViewById(R.id.limit_price_tag);
            textView.setVisibility(0);
            textView = (TextView)this._$_findCachedViewById(R.id.tv_payment_final);
            format = this.getResources().getString(R.string.pay_price);
            args = new Object[]{PriceFormatter.trimTrailingZeros(currentSelectDurationCard.getCommonDiscountPrice())};
            text = String.format(format, Arrays.copyOf(args, args.length));
            textView.setText(text);
        }

    }

    /**
     * Shows a VIP purchase in the same show, initView, resize order as payDuration. Only the title
     * and a final price from getCommonDiscountPrice stay visible; card type, card price,
     * textView3, both deduction rows and both tags are hidden.
     */
    public final void payVip(@NotNull RealTimeInfo realTimeInfo, @NotNull FragmentManager supportFragmentManager, @NotNull PaymentDialog.PaymentDialogListener listener) {
        this.listener = listener;
        this.showNow(supportFragmentManager, "");
        this.initView();
        View view = this.getView();
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = DensityUtil.dpToPx(333.0F);
            }
        }

        TextView textView = (TextView)this._$_findCachedViewById(R.id.tv_duration_vip_type);
        textView.setText(realTimeInfo.getTitle());
        textView = (TextView)this._$_findCachedViewById(R.id.textView3);
        textView.setVisibility(8);
        textView = (TextView)this._$_findCachedViewById(R.id.tv_duration_card_price);
        textView.setVisibility(8);
        textView = (TextView)this._$_findCachedViewById(R.id.tv_payment_time_limit);
        textView.setVisibility(8);
        textView = (TextView)this._$_findCachedViewById(R.id.tv_payment_vip_limit);
        textView.setVisibility(8);
        textView = (TextView)this._$_findCachedViewById(R.id.tv_duration_card_type);
        textView.setVisibility(8);
        textView = (TextView)this._$_findCachedViewById(R.id.vip_price_tag);
        textView.setVisibility(8);
        textView = (TextView)this._$_findCachedViewById(R.id.limit_price_tag);
        textView.setVisibility(8);
        textView = (TextView)this._$_findCachedViewById(R.id.tv_duration_vip_type);
        textView.setVisibility(0);
        textView = (TextView)this._$_findCachedViewById(R.id.tv_payment_final);
        String format = this.getResources().getString(R.string.pay_price);
        Object[] args = new Object[]{PriceFormatter.trimTrailingZeros(realTimeInfo.getCommonDiscountPrice())};
        String text = String.format(format, Arrays.copyOf(args, args.length));
        textView.setText(text);
    }

    /**
     * Empties the map but keeps it, so later lookups search the current view again.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
           this.viewCache.clear();
        }

    }

    /**
     * Returns the cached view for the id, or searches getView() and caches the result. With no
     * view yet it returns null without caching. A null search result is stored, but null counts as
     * a miss, so the next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the hierarchy is gone keeps a recreated view from receiving views cached
        // from the old one.
        this._$_clearFindViewByIdCache();
    }

    /**
     * onCancel comes from the close button; onPay gets this dialog and "ali" or "wx" from the
     * confirm button, and the dialog does not dismiss itself in either case.
     */
    public interface PaymentDialogListener {

        void onCancel();

        void onPay(@NotNull DialogFragment dialog, @NotNull String type);
    }
}
