package app.dialog;

import android.widget.RatingBar;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class TransSpeedRatingListener implements RatingBar.OnRatingBarChangeListener {

    public final EvaluationDialog owner;

    public TransSpeedRatingListener(EvaluationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onRatingChanged(@Nullable RatingBar ratingBar, float rating, boolean fromUser) {
        // Skips our own setRating call, which has fromUser false.
        if (fromUser) {
            if (ratingBar == null) {
                Intrinsics.throwNpe();
                // A null bar throws through K.f.
                throw null;
            }
            // Forwards the adjusted rating, not the raw touch value.
            ratingBar.setRating(MathKt.roundToInt(rating));
            EvaluationDialog.getTransSpeedListener(this.owner).onRatingChanged(ratingBar, ratingBar.getRating(), fromUser);
        }

    }
}
