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
import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.Glide;

/**
 * 欢迎页新人弹窗
 *
 */

public final class WelcomeDialog extends BaseDialog {

    public WelcomeDialog(@NotNull Context context) {
        super(context);
    }


    @Override
    public void initDialog() {
        setContentView(R.layout.dialog_welcome_new_user);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Back can still cancel this dialog, but touching outside it cannot.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.iv_close).setOnClickListener(new DismissClickListener(this));
    }

    /**
     * 广告图片不为空时加载图片，并设置点击监听
     *
     * @param ad 广告数据
     */
    public final void showAd(@NotNull Ad ad) {
        // When the image is null or empty, iv_ok gets no picture and no click listener, so tapping
        // it does nothing.
        if (!TextUtils.isEmpty(ad.getImage())) {
            // The image load is tied to the dialog's context.
            Glide.with(getContext()).load(ad.getImage()).into((ImageView) findViewById(R.id.iv_ok));
            findViewById(R.id.iv_ok).setOnClickListener(new AdJumpClickListener(this, ad));
        }
    }

}
