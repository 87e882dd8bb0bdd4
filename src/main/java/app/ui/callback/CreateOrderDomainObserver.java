/*
 * Loads the professional-field (domain) list for CreateOrderActivity and controls the row that
 * opens it. While the request runs, the row is disabled and loading is shown, so it cannot be
 * tapped again. Success or failure re-enables it and hides loading. On success the domain list is
 * stored on the activity before the selection step is invoked; on failure a toast says the
 * configuration could not be loaded.
 */
package app.ui.callback;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.DomainListBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;

import org.jetbrains.annotations.NotNull;

import app.common.util.ToastUtils;

public final class CreateOrderDomainObserver implements Observer<Result<? extends DomainListBean>> {

    public final CreateOrderActivity activity;

    public CreateOrderDomainObserver(CreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@NotNull Result<? extends DomainListBean> t) {
        if(t instanceof Result.Success) {
            CreateOrderActivity.invokeHideLoading(activity);
            RelativeLayout rlProfessionalField = activity.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.rl_professional_field);
            rlProfessionalField.setEnabled(true);

            Result.Success<? extends DomainListBean> data = (Result.Success<? extends DomainListBean>) t;
            DomainListBean domainListBean = data.getData();

            // Order matters here: the domain list is stored on the activity before the selection
            // step is triggered.
            CreateOrderActivity.setProfessionalFieldData(activity, domainListBean.getData().getDomain());
            CreateOrderActivity.invokeProfessionalFieldSelect(activity);
        } else if (t instanceof Result.Error) {
            RelativeLayout rlProfessionalField = activity.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.rl_professional_field);
            rlProfessionalField.setEnabled(true);
            CreateOrderActivity.invokeHideLoading(activity);

            ToastUtils.showToast(activity, activity.getResources().getString(R.string.professional_config_error));

        }else if (t instanceof Result.Subscribe) {
            RelativeLayout rlProfessionalField = activity.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.rl_professional_field);
            // The row stays disabled for the whole request, and both the success and error
            // branches turn it back on.
            rlProfessionalField.setEnabled(false);
            CreateOrderActivity.invokeShowLoading(activity);
        }
    }

}
