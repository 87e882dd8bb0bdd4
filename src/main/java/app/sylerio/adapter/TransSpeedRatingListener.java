/*
 * Records the latest speed rating from a rating bar into a shared holder, which the evaluation
 * submit listener reads when confirm is pressed. Each change is logged with the adapter's tag.
 */
package app.sylerio.adapter;

import android.widget.RatingBar;

import com.velvalia.aicloud_speech_transcriber.model.data.orders.OrderDetailBean;

import org.jetbrains.annotations.Nullable;

import common.util.Logger;
import kotlin.jvm.internal.Ref;

public final class TransSpeedRatingListener implements RatingBar.OnRatingBarChangeListener {
   public final Ref.ObjectRef holder;
   public final SyleRioListAdapter owner;
   public final OrderDetailBean order;
   public final int position;

   @Override
   public void onRatingChanged(@Nullable RatingBar ratingBar, float rating, boolean fromUser) {
      Object[] logArgs = new Object[]{SyleRioListAdapter.getTag(this.owner), "TransSpeed:" + rating};
      Logger.log(logArgs);
      // The value is stored whether or not fromUser is true, so programmatic changes overwrite it
      // too; a stored 0.0 is later treated as not rated.
      this.holder.element = rating;
   }

   public TransSpeedRatingListener(Ref.ObjectRef holder, SyleRioListAdapter owner, OrderDetailBean order, int position) {
      this.holder = holder;
      this.owner = owner;
      this.order = order;
      this.position = position;
   }
}
