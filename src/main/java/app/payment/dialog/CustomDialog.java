/*
 * Centered dialog whose content view, pixel size, theme and outside-touch cancellation are
 * collected by the nested Builder and copied into the dialog at construction. create picks the
 * themed or the default Dialog constructor. onCreate later installs the content view and writes
 * the stored width and height into the window attributes. The content view must be set on the
 * Builder, through withContentLayout or setView, before withClickListener or showing, since both
 * paths throw on a null view.
 */
package app.payment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.common.util.DensityUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomDialog extends Dialog {
    /**
     * Sizes are applied as-is in onCreate and stay 0 unless the Builder set them.
     */
    public int height;
    public int width;
    public View contentView;
    public boolean cancelTouchout;
    public final Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.contentView;
        // Intrinsics.throwNpe throws a NullPointerException, so showing without a content view
        // fails here.
        if (view == null) {
            Intrinsics.throwNpe();
        }

        this.setContentView(view);
        this.setCanceledOnTouchOutside(this.cancelTouchout);
        Window window = this.getWindow();
        if (window == null) {
            Intrinsics.throwNpe();
        }

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = this.height;
        params.width = this.width;
        // The changed gravity and size take effect only once the attributes are written back
        // through setAttributes.
        window.setAttributes(params);
    }

    /**
     * Copies the Builder's values once; later Builder calls do not change this dialog.
     */
    public CustomDialog(@NotNull CustomDialog.Builder builder) {
        super(builder.getContext());
        this.context = builder.getContext();
        this.height = builder.getHeight();
        this.width = builder.getWidth();
        this.cancelTouchout = builder.isCancelTouchout();
        this.contentView = builder.getContentView();
    }

    public CustomDialog(@NotNull CustomDialog.Builder builder, int resStyle) {
        super(builder.getContext(), resStyle);
        this.context = builder.getContext();
        this.height = builder.getHeight();
        this.width = builder.getWidth();
        this.cancelTouchout = builder.isCancelTouchout();
        this.contentView = builder.getContentView();
    }

    /**
     * create calls the marker-taking constructors with a null marker; they only delegate.
     */
    public CustomDialog(CustomDialog.Builder builder, int resStyle, DefaultConstructorMarker marker) {
        this(builder, resStyle);
    }

    public CustomDialog(CustomDialog.Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    public static final class Builder {
        @NotNull
        public final Context context;
        /**
         * -1 means no theme, and create then uses the constructor without a style.
         */
        public int themeResId = -1;
        public boolean cancelTouchout;
        @Nullable
        public View contentView;
        public int width;
        public int height;

        @NotNull
        public final CustomDialog.Builder withHeightDp(float height) {
            // dp is converted to pixels through DensityUtil.dpToPx, so the field holds pixels like
            // the other size setters.
            this.height = DensityUtil.dpToPx(height);
            return this;
        }

        @NotNull
        public final CustomDialog.Builder withWidthRes(int width) {
            // getDimensionPixelOffset truncates to an int, so for example 12.7px becomes 12.
            this.width = this.context.getResources().getDimensionPixelOffset(width);
            return this;
        }

        @NotNull
        public final CustomDialog.Builder withHeightRes(int height) {
            this.height = this.context.getResources().getDimensionPixelOffset(height);
            return this;
        }

        @NotNull
        public final CustomDialog.Builder withThemeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        @NotNull
        public final CustomDialog.Builder withClickListener(int id, @NotNull View.OnClickListener listener) {
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            // Looks the id up in the current content view, so the layout must already be set; an
            // id missing from it makes findViewById return null and the call throw.
            View view = this.contentView;
            if (view == null) {
                Intrinsics.throwNpe();
            }

            view.findViewById(id).setOnClickListener(listener);
            return this;
        }

        public final void setView(@Nullable View view) {
            this.contentView = view;
        }

        @NotNull
        public final CustomDialog.Builder withContentLayout(int layoutId) {
            // Inflating without a parent drops the root's XML layout params; the window size comes
            // from width and height instead.
            this.contentView = LayoutInflater.from(this.context).inflate(layoutId, (ViewGroup) null);
            return this;
        }

        @NotNull
        public final CustomDialog.Builder withCancelTouchout(boolean isCancelTouchout) {
            this.cancelTouchout = isCancelTouchout;
            return this;
        }

        public final void setCancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
        }

        @NotNull
        public final CustomDialog.Builder withWidth(int width) {
            this.width = width;
            return this;
        }

        public final void setWidth(int width) {
            this.width = width;
        }

        public final boolean isCancelTouchout() {
            return this.cancelTouchout;
        }

        @NotNull
        public final CustomDialog.Builder withHeight(int height) {
            this.height = height;
            return this;
        }

        public final void setHeight(int height) {
            this.height = height;
        }

        @NotNull
        public final Builder withWidthDp(float width) {
            this.width = DensityUtil.dpToPx(width);
            return this;
        }

        @NotNull
        public final CustomDialog create() {
            // A themeResId other than -1 selects the themed constructor; otherwise the context's
            // default dialog theme is used.
            return this.themeResId != -1 ? new CustomDialog(this, this.themeResId, (DefaultConstructorMarker) null)
                    : new CustomDialog(this, (DefaultConstructorMarker) null);
        }

        @NotNull
        public final Context getContext() {
            return this.context;
        }

        public final int getHeight() {
            return this.height;
        }

        public final int getWidth() {
            return this.width;
        }

        public Builder(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            this.context = context;
        }

        @Nullable
        public final View getContentView() {
            return this.contentView;
        }

        public final int getThemeResId() {
            return this.themeResId;
        }

        public final void setThemeResId(int themeResId) {
            this.themeResId = themeResId;
        }
    }
}
