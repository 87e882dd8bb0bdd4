/*
 * Click handler for a record row's swipe menu. It finds the row's swipe layout view and passes it,
 * together with the clicked record, to the list fragment's swipe-menu handler.
 */
package app.home.fragment;

import com.velvalia.aicloud_speech_transcriber.view.fragment.AsrRecordListFragment;
import android.view.View;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeMenuClickListener implements View.OnClickListener {
   public final RecordViewHolder holder;
   public final AsrRecord record;

   @Override
   public final void onClick(View v) {
      RecordViewHolder viewHolder = this.holder;
      AsrRecordListFragment fragment = viewHolder.adapter.fragment;
      AsrRecord clickedRecord = this.record;
      // The row must contain a view with the id swipe_refresh_layout, and that view must be a
      // SwipeMenuLayout; otherwise the null check or the cast below throws.
      View swipeLayout = viewHolder.itemView.findViewById(R.id.swipe_refresh_layout);
      Intrinsics.checkExpressionValueIsNotNull(swipeLayout, "itemView.findViewById(R.id.swipe_refresh_layout)");
      AsrRecordListFragment.onSwipeMenuClick(fragment, clickedRecord, (SwipeMenuLayout)swipeLayout);
   }

   public SwipeMenuClickListener(RecordViewHolder holder, AsrRecord record) {
      this.holder = holder;
      this.record = record;
   }
}
