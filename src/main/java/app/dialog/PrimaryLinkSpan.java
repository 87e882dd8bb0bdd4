package app.dialog;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import app.res.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

public final class PrimaryLinkSpan extends ClickableSpan {
   public final PrivacyDialog dialog;

   @Override
   public void onClick(@NotNull View widget) {
      Intrinsics.f(widget, "widget");
      // Throws if no protocol listener has been set; the listener gets the content TextView, not
      // the clicked widget.
      PrivacyDialog.getProtocolListener(this.dialog).onClick((TextView)this.dialog.findViewById(ResourceIds.ViewIds.dialog_tv_content));
   }

   public PrimaryLinkSpan(PrivacyDialog dialog) {
      this.dialog = dialog;
   }
}
