/*
 * Builds the first privacy dialog, whose body joins five string resources into one sentence, with
 * the second and fourth pieces shown in bold blue and made clickable. The confirm and cancel views
 * both report to onClick, which forwards by id to confirmListener or cancelListener. The nested
 * PrimaryLinkSpan sends taps on the second piece to protocolListener, and SecondaryLinkSpan sends
 * taps on the fourth piece to privacyListener. All four listeners are public fields read only when
 * a tap happens, so the setters can be called at any point before the dialog is used, and each
 * listener must be set before its target is tapped.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import app.ui.base.BaseDialog;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.velvalia.mtlangselector.R;

/**
 * 类描述：隐私协议对话框
 */
public final class PrivacyDialog extends BaseDialog implements OnClickListener{

    /**
     * Called without a null check from onClick when the confirm view is tapped.
     */
    public View.OnClickListener confirmListener;

    public View.OnClickListener cancelListener;

    /**
     * Read by SecondaryLinkSpan.
     */
    public View.OnClickListener privacyListener;

    /**
     * Read by PrimaryLinkSpan.
     */
    public View.OnClickListener protocolListener;


    public PrivacyDialog(@NotNull Context context) {
        super(context);
    }

    @Override
    public void initDialog() {

        // The content view must be set first, because every findViewById below looks inside this
        // layout.
        setContentView(com.velvalia.aicloud_speech_transcriber.R.layout.dialog_privacy_argreement);

        Window dialogWindow = getWindow();

        if (dialogWindow != null) {
            // Replaces the default window background, so only what the layout itself draws is
            // visible.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // A tap outside the dialog does not dismiss it.
        this.setCanceledOnTouchOutside(false);

        TextView tvConfirm = (TextView) findViewById(R.id.dialog_tv_confirm);

        // Both buttons use this dialog as their listener, and onClick tells them apart by view id.
        tvConfirm.setOnClickListener(this);

        TextView tvCancel = (TextView) findViewById(R.id.dialog_tv_cancel);

        tvCancel.setOnClickListener(this);

        // The first and last pieces use privacy1 and privacy5, while the confirm dialog uses its
        // own confirm strings for these pieces; the linked pieces are shared.
        String privacy1 = getContext().getResources().getString(com.velvalia.aicloud_speech_transcriber.R.string.privacy1);

        String privacy2 = getContext().getResources().getString(com.velvalia.aicloud_speech_transcriber.R.string.privacy2);

        String privacy3 = getContext().getResources().getString(com.velvalia.aicloud_speech_transcriber.R.string.privacy3);

        String privacy4 = getContext().getResources().getString(com.velvalia.aicloud_speech_transcriber.R.string.privacy4);

        String privacy5 = getContext().getResources().getString(com.velvalia.aicloud_speech_transcriber.R.string.privacy5);


        SpannableString protocolsp = new SpannableString(privacy2);
        int color1 = getContext().getResources().getColor(R.color.main_blue);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
        // Colour, bold and click spans all cover the whole piece; after the append they shift with
        // it, so an 8-character privacy1 and a 5-character privacy2 put the protocol link at 8 to
        // 13.
        protocolsp.setSpan(colorSpan1, 0, privacy2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        protocolsp.setSpan(new StyleSpan(Typeface.BOLD), 0, privacy2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The span holds this dialog so its click can reach protocolListener and the content view.
        protocolsp.setSpan(new PrimaryLinkSpan(this), 0, privacy2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString privacysp = new SpannableString(privacy4);

        int color2 = getContext().getResources().getColor(R.color.main_blue);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
        privacysp.setSpan(colorSpan2, 0, privacy4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        privacysp.setSpan(new StyleSpan(Typeface.BOLD), 0, privacy4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacysp.setSpan(new SecondaryLinkSpan(this), 0, privacy4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        // The append order sets the sentence order: plain, protocol link, plain, privacy link,
        // plain.
        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append(privacy1);
        content.append(protocolsp);
        content.append(privacy3);
        content.append(privacysp);
        content.append(privacy5);


        TextView contentText = (TextView) findViewById(R.id.dialog_tv_content);

        //记得让自己的textView跟LinkMovementMethod产生关联
        contentText.setMovementMethod(LinkMovementMethod.getInstance());

//清楚TextView手指离开后的背景色
        contentText.setHighlightColor(Color.TRANSPARENT);

        // The text is set after the movement method, so the clickable spans can be tapped.
        contentText.setText(content);



    }

    public final void setCancelListener(@NotNull View.OnClickListener listener) {
        cancelListener = listener;
    }

    public final void setConfirmListener(@NotNull View.OnClickListener listener) {
        confirmListener = listener;
    }


    public final void setPrivacyListener(@NotNull View.OnClickListener listener) {
        privacyListener = listener;
    }

    public final void setProtocolListener(@NotNull View.OnClickListener listener) {
        protocolListener = listener;
    }


    @Override
    public void onClick(@Nullable View v) {
        // Only the two buttons are registered with this listener; any other id falls to the
        // default branch.
        if (v != null) {
            int id = v.getId();

            switch (id) {
                case R.id.dialog_tv_cancel:
                    cancelListener.onClick(v);
                    break;

                case R.id.dialog_tv_confirm:
                    confirmListener.onClick(v);
                    break;

                default:
                    break;
            }
        }
    }

    // 点击协议文字时回调协议监听
    public static final class PrimaryLinkSpan extends ClickableSpan {
        /**
         * Kept so a tap can look up the listener and the content view on the dialog at the time of
         * the tap.
         */
        private final PrivacyDialog dialog;

        protected PrimaryLinkSpan(PrivacyDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * The listener receives the dialog's content TextView rather than the widget argument.
         */
        public void onClick(@NotNull View widget) {
            View.OnClickListener listener = dialog.protocolListener;
            TextView tv = (TextView) dialog.findViewById(R.id.dialog_tv_content);
            listener.onClick(tv);
        }
    }

    // 点击隐私政策文字时回调隐私监听
    public static final class SecondaryLinkSpan extends ClickableSpan {
        private final PrivacyDialog dialog;

        protected SecondaryLinkSpan(PrivacyDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * protocolListener and privacyListener are separate, so the two links can lead to
         * different targets.
         */
        public void onClick(@NotNull View widget) {
            View.OnClickListener listener = dialog.privacyListener;
            TextView tv = (TextView) dialog.findViewById(R.id.dialog_tv_content);
            listener.onClick(tv);
        }
    }


}
