/*
 * Reacts to each new list of AsrRecord values by hiding the list fragment's loading view and
 * setting its empty state from whether the list is empty. When the list has records, it hands only
 * those with a date timestamp to the fragment's adapter, redraws the list and scrolls it to the
 * top. It reaches the fragment only through the fragment's static accessors and keeps no state
 * beyond that reference.
 */
package app.home.fragment;

import com.velvalia.aicloud_speech_transcriber.view.fragment.AsrRecordListFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.text.adapter.MultiTypeAdapter;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.velvalia.aicloud_speech_transcriber.R;

public final class AsrRecordListObserver<T> implements Observer<List<? extends AsrRecord>> {
   public final AsrRecordListFragment fragment;

   @Override
   public final void onChanged(List<? extends AsrRecord> records) {
      AsrRecordListFragment.callHideLoading(this.fragment);
      if (records.isEmpty()) {
         AsrRecordListFragment.setEmptyShown(this.fragment, true);
      } else {
         AsrRecordListFragment.setEmptyShown(this.fragment, false);
         MultiTypeAdapter adapter = AsrRecordListFragment.getAdapter(this.fragment);
         Intrinsics.checkExpressionValueIsNotNull(records, "it");
         // Collects the records kept by the loop below; for example, three records where one has a
         // null timestamp give two rows.
         ArrayList datedRecords = new ArrayList<>();
         Iterator<? extends AsrRecord> iterator = records.iterator();

         // 只保留带时间戳的记录
         while(iterator.hasNext()) {
            AsrRecord record = iterator.next();
            if (record.getDateTimestamp() != null) {
               datedRecords.add(record);
            }
         }

         adapter.setItems(datedRecords);
         AsrRecordListFragment.getAdapter(this.fragment).notifyDataSetChanged();
         ((RecyclerView)this.fragment._$_findCachedViewById(R.id.recycler_view)).scrollToPosition(0);
      }

   }

   public AsrRecordListObserver(AsrRecordListFragment fragment) {
      this.fragment = fragment;
   }
}
