package app.home.fragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;
import app.text.adapter.MultiTypeAdapter;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AsrRecordListObserver<T> implements Observer<List<? extends AsrRecord>> {
   public final RecordListFragment fragment;

   @Override
   public final void onChanged(List<? extends AsrRecord> records) {
      RecordListFragment.callHideLoading(this.fragment);
      if (records.isEmpty()) {
         RecordListFragment.setEmptyShown(this.fragment, true);
      } else {
         RecordListFragment.setEmptyShown(this.fragment, false);
         MultiTypeAdapter adapter = RecordListFragment.getAdapter(this.fragment);
         Intrinsics.checkExpressionValueIsNotNull(records, "it");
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
         RecordListFragment.getAdapter(this.fragment).notifyDataSetChanged();
         ((RecyclerView)this.fragment._$_findCachedViewById(ResourceIds.ViewIds.recycler_view)).scrollToPosition(0);
      }

   }

   public AsrRecordListObserver(RecordListFragment fragment) {
      this.fragment = fragment;
   }
}
