/*
 * Click handler for a record row that opens the edit screen for that record, passing the record's
 * id as the long extra "id". Clicks rejected by the fast-click guard do nothing.
 */
package app.home.fragment;

import android.content.Intent;
import android.view.View;

import app.common.util.FastClickGuard;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RecordEditClickListener implements View.OnClickListener {
   public final RecordViewHolder holder;
   public final AsrRecord record;

   @Override
   public final void onClick(View it) {
      if (!FastClickGuard.isFastClick()) {
         Intent intent = new Intent(this.holder.adapter.fragment.getActivity(), EditRecordActivity.class);
         Long id = this.record.getId();
         // A null id fails this check and stops the click before any activity is started.
         Intrinsics.checkExpressionValueIsNotNull(id, "d.id");
         intent.putExtra("id", id.longValue());
         this.holder.adapter.fragment.startActivity(intent);
      }
   }

   public RecordEditClickListener(RecordViewHolder holder, AsrRecord record) {
      this.holder = holder;
      this.record = record;
   }
}
