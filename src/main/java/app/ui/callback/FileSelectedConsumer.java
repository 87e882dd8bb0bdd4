/*
 * Receives a selected file path, hides the editing screen's loading indicator, opens the file and
 * logs the path.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;
import common.util.Logger;
import app.common.util.ResultConsumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileSelectedConsumer<T> implements ResultConsumer<String> {
   public final EditRecordActivity activity;

   @Override
   public final void onResult(String it) {
      EditRecordActivity.hideLoading(this.activity);
      // A null path fails here with a NullPointerException, after loading has already been hidden.
      Intrinsics.checkNotNullExpressionValue(it, "it");
      // The suffix check is case-sensitive, so "clip.WAV" takes the else branch; only paths ending
      // in ".wav" open with the flag set to true.
      if (StringsKt.endsWith(it, ".wav", false)) {
         EditRecordActivity.openFile(this.activity, it, true);
      } else {
         // Uses the default value of the flag (mask 2).
         EditRecordActivity.openFile$default(this.activity, it, false, 2, null);
      }

      Logger.log(EditRecordActivity.getLogTag(this.activity), "filepath=" + it);
   }

   public FileSelectedConsumer(EditRecordActivity activity) {
      this.activity = activity;
   }
}
