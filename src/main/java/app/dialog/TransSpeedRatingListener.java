package app.dialog;

import android.widget.RatingBar;

import org.jetbrains.annotations.Nullable;
import k.l.b.K;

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
                K.f();
                // A null bar throws through K.f.
                throw null;
            }
            // Forwards the adjusted rating, not the raw touch value.
            ratingBar.setRating(k.m.d_2.A(rating));
            EvaluationDialog.getTransSpeedListener(this.owner).onRatingChanged(ratingBar, ratingBar.getRating(), fromUser);
        }

    }
}
