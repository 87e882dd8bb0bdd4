/*
 * Rounds user changes on the accuracy bar to whole stars and passes the rounded value to the
 * EvaluationDialog's accuracy listener; for example, 3.5 becomes 4. Changes made from code are
 * ignored.
 */
package app.dialog;

import android.widget.RatingBar;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class TransAccuracyRatingListener implements RatingBar.OnRatingBarChangeListener {

    public final EvaluationDialog owner;

    public TransAccuracyRatingListener(EvaluationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onRatingChanged(@Nullable RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            if (ratingBar == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Setting the rating from code calls this listener again with fromUser false, and the
            // guard above skips that call, so there is no loop.
            ratingBar.setRating(MathKt.roundToInt(rating));
            EvaluationDialog.getTransAccuracyListener(this.owner).onRatingChanged(ratingBar, ratingBar.getRating(), fromUser);
        }

    }
}
