/*
 * Builds the privacy confirmation dialog, whose body is one sentence made of five string
 * resources, with the second and fourth pieces shown in bold blue and made clickable. initDialog
 * loads the layout and wires the confirm and cancel views to this dialog's onClick, which forwards
 * each tap to confirmListener or cancelListener. A tap on the protocol text is handled by
 * ProtocolConfirmSpan, which reads protocolListener; a tap on the privacy text is handled by
 * PrivacyConfirmSpan, which reads privacyListener. The spans and onClick read these public fields
 * at tap time, so each listener must be set before the user can tap its text or button.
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
 * 类描述：隐私协议确认对话框
 */
public final class PrivacyConfirmDialog extends BaseDialog implements OnClickListener{

    /**
     * Run by onClick for the confirm view; it is called without a null check, so it must be set
     * before the dialog is tapped.
     */
    public View.OnClickListener confirmListener;

    public View.OnClickListener cancelListener;

    /**
     * Read by PrivacyConfirmSpan, not by this class, when the privacy text is tapped.
     */
    public View.OnClickListener privacyListener;

    /**
     * Read by ProtocolConfirmSpan when the protocol text is tapped.
     */
    public View.OnClickListener protocolListener;


    public PrivacyConfirmDialog(@NotNull Context context) {
        super(context);
    }


    @Override
    public void initDialog() {

        // The content view must be set first, because every findViewById below looks inside this
        // layout.
        setContentView(com.velvalia.aicloud_speech_transcriber.R.layout.dialog_privacy_agreement_confirm);

        Window dialogWindow = getWindow();

        if (dialogWindow != null) {
            // Replaces the default window background, so only what the layout itself draws is
            // visible.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // A tap outside the dialog does not dismiss it, so the user has to choose one of the two
        // buttons.
        this.setCanceledOnTouchOutside(false);

        TextView tvConfirm = (TextView) findViewById(R.id.dialog_tv_confirm);

        // Both buttons share this dialog as their listener, and onClick tells them apart by view
        // id.
        tvConfirm.setOnClickListener(this);

        TextView tvCancel = (TextView) findViewById(R.id.dialog_tv_cancel);

        tvCancel.setOnClickListener(this);

        String privacy1 = getContext().getResources().getString(com.velvalia.aicloud_speech_transcriber.R.string.privacyConfirm1);

        String privacy2 = getContext().getResources().getString(com.velvalia.aicloud_speech_transcriber.R.string.privacy2);

        String privacy3 = getContext().getResources().getString(com.velvalia.aicloud_speech_transcriber.R.string.privacy3);

        String privacy4 = getContext().getResources().getString(com.velvalia.aicloud_speech_transcriber.R.string.privacy4);

        String privacy5 = getContext().getResources().getString(com.velvalia.aicloud_speech_transcriber.R.string.privacyConfirm2);


        SpannableString protocolsp = new SpannableString(privacy2);
        int color1 = getContext().getResources().getColor(R.color.main_blue);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
        // Each span covers the whole piece, from 0 to its length; when the piece is appended to
        // the builder its spans move with it, so a 10-character privacy1 followed by a 6-character
        // privacy2 gives a link at 10 to 16.
        protocolsp.setSpan(colorSpan1, 0, privacy2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        protocolsp.setSpan(new StyleSpan(Typeface.BOLD), 0, privacy2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The span keeps a reference to this dialog, so its click handler can reach
        // protocolListener and the content view.
        protocolsp.setSpan(new ProtocolConfirmSpan(this), 0, privacy2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString privacysp = new SpannableString(privacy4);

        int color2 = getContext().getResources().getColor(R.color.main_blue);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
        privacysp.setSpan(colorSpan2, 0, privacy4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        privacysp.setSpan(new StyleSpan(Typeface.BOLD), 0, privacy4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacysp.setSpan(new PrivacyConfirmSpan(this), 0, privacy4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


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

        // The text is set only after the movement method, so the spans inside it can be tapped.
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
        // Views other than the two buttons fall to the default branch and are ignored.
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






}
