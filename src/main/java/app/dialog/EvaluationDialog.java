/*
 * Rating dialog with two star bars, one for accuracy and one for speed, plus a content text and
 * confirm and cancel buttons. initDialog sends both button clicks to this class's onClick, which
 * passes them on to the caller's click listeners. It gives each bar a wrapper listener that rounds
 * the user's rating to a whole star and then reaches the caller's rating listener through the
 * static getters. All four listeners are plain fields; a click or rating change that reaches an
 * unset one throws, so callers set them before the user interacts.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import app.ui.base.BaseDialog;
import com.velvalia.aicloud_speech_transcriber.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EvaluationDialog extends BaseDialog implements View.OnClickListener  {

    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    /**
     * Receives the accuracy rating after it is rounded; TransAccuracyRatingListener reads it
     * through getTransAccuracyListener.
     */
    public RatingBar.OnRatingBarChangeListener transAccuracyListener;
    public RatingBar.OnRatingBarChangeListener transSpeedListener;

    public EvaluationDialog(@NotNull Context context) {
        super(context);
    }

    /**
     * Static accessor for TransAccuracyRatingListener; when no accuracy listener was set it throws
     * UninitializedPropertyAccessException, so the first user change on that bar fails.
     */
    public static final RatingBar.OnRatingBarChangeListener getTransAccuracyListener(EvaluationDialog dialog) {
        RatingBar.OnRatingBarChangeListener listener = dialog.transAccuracyListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transAccuracyOnRatingBarChangeListener");
            // Never reached, because the call above always throws; it stops the method from
            // falling through to the return.
            throw null;
        }
        return listener;
    }

    /**
     * Same as the accuracy getter, but for the speed bar and TransSpeedRatingListener.
     */
    public static final RatingBar.OnRatingBarChangeListener getTransSpeedListener(EvaluationDialog dialog) {
        RatingBar.OnRatingBarChangeListener listener = dialog.transSpeedListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transSpeedOnRatingBarChangeListener");
            throw null;
        }
        return listener;
    }

    @Override
    public void onClick(@Nullable View v) {
        if (v != null) {
            // The ids come from another module's R class; clicks from any other id are ignored.
            switch(v.getId()) {
                case com.velvalia.mtlangselector.R.id.dialog_tv_cancel:
                    View.OnClickListener listener = this.cancelListener;
                    if (listener != null) {
                        listener.onClick(v);
                    } else {
                        // Throws when setCancelListener was never called.
                        Intrinsics.throwUninitializedPropertyAccessException("cancelClicklistener");
                    }
                    break;
                case com.velvalia.mtlangselector.R.id.dialog_tv_confirm:
                    listener = this.confirmListener;
                    if (listener != null) {
                        listener.onClick(v);
                    } else {
                        // Throws when setConfirmListener was never called.
                        Intrinsics.throwUninitializedPropertyAccessException("confirmClicklistener");
                    }
                    break;
            }
        }

    }

    /**
     * Unlike the instance setters, these static setters skip the null check, so they can store
     * null.
     */
    public static final void setTransAccuracyListener(EvaluationDialog dialog, RatingBar.OnRatingBarChangeListener listener) {
        dialog.transAccuracyListener = listener;
    }

    public static final void setTransSpeedListener(EvaluationDialog dialog, RatingBar.OnRatingBarChangeListener listener) {
        dialog.transSpeedListener = listener;
    }

    public final void setCancelListener(@NotNull View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.cancelListener = listener;
    }

    @Override
    public  void initDialog() {
        // No FEATURE_NO_TITLE is requested here, unlike the other dialogs in this package.
        this.setContentView(R.layout.dialog_evaluation);
        Window window = this.getWindow();
        if (window != null) {
            // A transparent window background removes the default dialog frame, so only the
            // layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        ((TextView) this.findViewById(R.id.dialog_tv_confirm)).setOnClickListener(this);
        ((TextView) this.findViewById(R.id.dialog_tv_cancel)).setOnClickListener(this);
        // The local variable is reused for the second bar; each bar gets its own wrapper listener,
        // which holds this dialog.
        RatingBar ratingBar = (RatingBar) this.findViewById(R.id.rating_bar_trans_accuracy);
        Intrinsics.checkNotNullExpressionValue(ratingBar, "rating_bar_trans_accuracy");
        ratingBar.setOnRatingBarChangeListener(new TransAccuracyRatingListener(this));
        ratingBar = (RatingBar) this.findViewById(R.id.rating_bar_trans_speed);
        Intrinsics.checkNotNullExpressionValue(ratingBar, "rating_bar_trans_speed");
        ratingBar.setOnRatingBarChangeListener(new TransSpeedRatingListener(this));
    }

    /**
     * Returns this so the call can be chained, for example setContent(text).show().
     */
    @NotNull
    public final EvaluationDialog setContent(@NotNull CharSequence str) {
        Intrinsics.checkNotNullParameter(str, "str");
        ((TextView) this.findViewById(R.id.dialog_tv_content)).setText(str);
        return this;
    }

    public final void setTransAccuracyListener(@NotNull RatingBar.OnRatingBarChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.transAccuracyListener=listener;
    }

    public final void setConfirmListener(@NotNull View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.confirmListener=listener;
    }

    public final void setTransSpeedListener(@NotNull RatingBar.OnRatingBarChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.transSpeedListener=listener;
    }
}
