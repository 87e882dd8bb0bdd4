/*
 * A clickable text span for the privacy dialog; a tap hands the dialog's content text view to its
 * privacyListener.
 */
package app.dialog;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import com.velvalia.aicloud_speech_transcriber.R;

public final class SecondaryLinkSpan extends ClickableSpan {
   public final PrivacyDialog dialog;

   @Override
   public void onClick(@NotNull View widget) {
      Intrinsics.checkParameterIsNotNull(widget, "widget");
      // Passes the content TextView, not the tapped widget, so the listener always gets the same
      // view whatever was tapped.
      this.dialog.privacyListener.onClick((TextView)this.dialog.findViewById(R.id.dialog_tv_content));
   }

   public SecondaryLinkSpan(PrivacyDialog dialog) {
      this.dialog = dialog;
   }
}
