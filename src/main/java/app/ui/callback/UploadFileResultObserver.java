/*
 * Updates the create-order screen from the observed upload result. A success puts the upload area
 * into its done state: the transfer row shows, the failure row and retry button hide, the success
 * icon appears, and the progress ring and percent label are removed. When the response carries
 * data, its audio uid is stored on the activity, the submit button is enabled and the preview text
 * is recolored, and a pending retry makes the create config reload once. Errors whose message
 * begins with "400" show the failure row; other errors go through the activity's upload-fail
 * handler and a retry-upload toast.
 */
package app.ui.callback;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.UpLoadFileResponse;
import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;
import com.velvalia.mtlangselector.R;

import org.jetbrains.annotations.Nullable;

import app.common.util.ToastUtils;
import androidx.lifecycle.Observer;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UploadFileResultObserver implements Observer<Result<UpLoadFileResponse>> {
    public final CreateOrderActivity activity;

    @Override
    @SuppressLint("ResourceAsColor")
    public void onChanged(@Nullable Result<UpLoadFileResponse> it) {
        if (it instanceof Result.Success) {
            RelativeLayout layout = (RelativeLayout)this.activity.findViewById(R.id.rl_trans);
            Intrinsics.checkExpressionValueIsNotNull(layout, "rl_trans");
            layout.setVisibility(View.VISIBLE);
            layout = (RelativeLayout)this.activity.findViewById(R.id.rl_trans_fail);
            Intrinsics.checkExpressionValueIsNotNull(layout, "rl_trans_fail");
            layout.setVisibility(View.INVISIBLE);
            Button retryButton = (Button)this.activity.findViewById(R.id.btn_upload_retry);
            Intrinsics.checkExpressionValueIsNotNull(retryButton, "btn_upload_retry");
            retryButton.setVisibility(View.INVISIBLE);
            ImageView transOkView = (ImageView)this.activity.findViewById(R.id.iv_trans_ok);
            Intrinsics.checkExpressionValueIsNotNull(transOkView, "iv_trans_ok");
            transOkView.setVisibility(View.VISIBLE);
            ProgressBar progressBar = (ProgressBar)this.activity.findViewById(R.id.progress_circular);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress_circular");
            // GONE rather than INVISIBLE, so the ring and the percent label stop taking up space
            // once the upload is done.
            progressBar.setVisibility(View.GONE);
            TextView percentView = (TextView)this.activity.findViewById(R.id.tv_percent);
            Intrinsics.checkExpressionValueIsNotNull(percentView, "tv_percent");
            percentView.setVisibility(View.GONE);
            Result.Success successResult = (Result.Success)it;
            // A response without data stores no audio uid and leaves the submit button as it was,
            // even though the success views are already shown.
            if (((UpLoadFileResponse)((UpLoadFileResponse)successResult.getData())).getData() != null) {
                CreateOrderActivity.setAudioUid(this.activity, ((UpLoadFileResponse)((UpLoadFileResponse)successResult.getData())).getData().getAudio_uid());
                Button submitButton = (Button)this.activity.findViewById(R.id.btn_order_submit);
                Intrinsics.checkExpressionValueIsNotNull(submitButton, "btn_order_submit");
                submitButton.setEnabled(true);
                TextView previewValueView = (TextView)this.activity.findViewById(R.id.tv_trans_preview_value);
                Resources resources = this.activity.getResources();
                previewValueView.setTextColor(resources.getColor(R.color.color_333333));
                // The retry flag is cleared before the config setup runs, so a later success does
                // not run it again unless the flag is set anew.
                if (CreateOrderActivity.isRetryLoad(this.activity)) {
                    CreateOrderActivity.setRetryLoad(this.activity, false);
                    CreateOrderActivity.invokeInitCreateConfig(this.activity);
                }
            }
        } else if (it instanceof Result.Error) {
            // The message may be null, and is then handled like a message without "400".
            String message = ((Result.Error)it).getException().getMessage();
            // The prefix match is case-sensitive (ignoreCase is false). For example, "400 Bad
            // Request" takes the failure-row branch, while "500 Server Error" or a null message
            // goes to the upload-fail handler and the toast.
            if (message == null || !StringsKt.startsWith(message, "400", false)) {
                CreateOrderActivity.invokeChangeViewBecaseUploadFail(this.activity);
                ToastUtils.showShort(this.activity, com.velvalia.aicloud_speech_transcriber.R.string.please_check_network_retry_upload);
            } else {
                // In this branch the retry button is hidden as well, so the failure row appears
                // without a retry button.
                RelativeLayout failLayout = (RelativeLayout)this.activity.findViewById(R.id.rl_trans);
                Intrinsics.checkExpressionValueIsNotNull(failLayout, "rl_trans");
                failLayout.setVisibility(View.INVISIBLE);
                failLayout = (RelativeLayout)this.activity.findViewById(R.id.rl_trans_fail);
                Intrinsics.checkExpressionValueIsNotNull(failLayout, "rl_trans_fail");
                failLayout.setVisibility(View.VISIBLE);
                Button failRetryButton = (Button)this.activity.findViewById(R.id.btn_upload_retry);
                Intrinsics.checkExpressionValueIsNotNull(failRetryButton, "btn_upload_retry");
                failRetryButton.setVisibility(View.INVISIBLE);
            }
        } else {
            // Any other result, such as Subscribe or a null value, changes no views.
            boolean isSubscribe = it instanceof Result.Subscribe;
        }

    }

    public UploadFileResultObserver(CreateOrderActivity activity) {
        this.activity = activity;
    }
}
