/*
 * A clickable text span for the privacy dialog; a tap hands the dialog's content text view to its
 * protocolListener.
 */
package app.dialog;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import com.velvalia.aicloud_speech_transcriber.R;

public final class PrimaryLinkSpan extends ClickableSpan {
   public final PrivacyDialog dialog;

   @Override
   public void onClick(@NotNull View widget) {
      Intrinsics.checkParameterIsNotNull(widget, "widget");
      // Passes the content TextView, not the tapped widget, so the listener always gets the same
      // view whatever was tapped.
      this.dialog.protocolListener.onClick((TextView)this.dialog.findViewById(R.id.dialog_tv_content));
   }

   public PrimaryLinkSpan(PrivacyDialog dialog) {
      this.dialog = dialog;
   }
}
