/*
 * Welcome ad dialog whose image the caller supplies through showAd, after initDialog has set the
 * layout. Glide loads the ad's image into the image view, and the image's click action depends on
 * the ad type: 100 sends a logged-out user to phone login, and 101 just closes the dialog. The
 * close icon always dismisses.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;

import app.ui.base.BaseDialog;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.main.Ad;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.Glide;

public final class WelcomeAdDialog extends BaseDialog {

    public WelcomeAdDialog(@NotNull Context context) {
        super(context);

    }

    public final void showAd(@NotNull Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // With an empty image nothing is loaded and the image gets no click handler. Ad types
        // other than 100 and 101 also leave the image without a click handler.
        if (!TextUtils.isEmpty(ad.getImage())) {
            Glide.with(this.getContext()).load(ad.getImage()).into((ImageView) this.findViewById(R.id.iv_ok));
            if (ad.getAdType() == 100) {
                ((ImageView) this.findViewById(R.id.iv_ok)).setOnClickListener(new AdLoginClickListener(this));
            } else if (ad.getAdType() == 101) {
                ((ImageView) this.findViewById(R.id.iv_ok)).setOnClickListener(new AdDismissClickListener(this));
            }
        }

    }

    @Override
    public void initDialog() {
        this.setContentView(R.layout.dialog_welcome_new_user);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Taps outside the window don't close it; the close icon or the ad image closes it.
        this.setCanceledOnTouchOutside(false);
        ((ImageView) this.findViewById(R.id.iv_close)).setOnClickListener(new AdCloseClickListener(this));
    }
}
