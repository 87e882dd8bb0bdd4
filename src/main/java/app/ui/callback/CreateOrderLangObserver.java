/*
 * Handles the language-list request for CreateOrderActivity, serving two cases told apart by the
 * activity's lang-click flag. On success the list is always stored on the activity. If a tap did
 * not start the fetch, the entry whose cap key equals the activity's default fills the language
 * label, its remark tag and the preview row. If a tap started it, the selection dialog is opened
 * instead. The flag is cleared after success or error, so the next fetch starts as a non-tap.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.LangBean;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.LangListBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import com.velvalia.aicloud_speech_transcriber.R;

public final class CreateOrderLangObserver implements Observer<Result<? extends LangListBean>> {

    public final CreateOrderActivity activity;

    public CreateOrderLangObserver(CreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@NotNull Result<? extends LangListBean> t) {
        if(t instanceof Result.Success) {
            CreateOrderActivity.invokeHideLoading(activity);
            Result.Success<? extends LangListBean> data = (Result.Success) t;
            CreateOrderActivity.setLangListData(activity, data.getData().getData());
            if(!CreateOrderActivity.isLangClick(activity)){
                List<LangBean> list = data.getData().getData();
                // Every entry is checked. If several share the default cap key, the last match's
                // values end up on screen; if none match, the label, tag and preview row are left
                // as they were.
                for (LangBean langBean : list) {
                    // Entries with a null or empty cap key are skipped, so they can never match
                    // the default.
                    if(!TextUtils.isEmpty(langBean.getCapKey())) {
                        String DEFAULT_LANG_CAP_KEY = CreateOrderActivity.getDefaultCapkey(activity);
                        if (TextUtils.equals(DEFAULT_LANG_CAP_KEY, langBean.getCapKey())) {
                            TextView tvTransLangValue = activity.findViewById(R.id.tv_trans_language_value);
                            tvTransLangValue.setText(langBean.getName());

                            if(!TextUtils.isEmpty(langBean.getRemark())){
                                TextView tvTransLangTag = activity.findViewById(R.id.tv_trans_language_tag);
                                tvTransLangTag.setVisibility(View.VISIBLE);
                                tvTransLangTag.setText(langBean.getRemark());
                            }else{
                                TextView tvTransLangTag = activity.findViewById(R.id.tv_trans_language_tag);
                                tvTransLangTag.setVisibility(View.GONE);
                            }

                            // A show value other than 1 or 0 leaves the preview row's visibility
                            // unchanged.
                            if(langBean.getShow() == 1){
                                RelativeLayout rlTransTrial = activity.findViewById(R.id.rl_trans_preview);
                                rlTransTrial.setVisibility(View.VISIBLE);
                            }else if(langBean.getShow() == 0){
                                RelativeLayout rlTransTrial = activity.findViewById(R.id.rl_trans_preview);
                                rlTransTrial.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }else {
                CreateOrderActivity.invokeShowLangSeletDialog(activity);
            }
            CreateOrderActivity.setLangClick(activity, false);
        }else if (t instanceof Result.Error) {
            CreateOrderActivity.invokeHideLoading(activity);
            // Clearing the flag here too keeps a failed tap-started fetch from making the next
            // automatic load open the dialog.
            CreateOrderActivity.setLangClick(activity, false);
        }else if (t instanceof Result.Subscribe) {
            CreateOrderActivity.invokeShowLoading(activity);
        }
    }

}
