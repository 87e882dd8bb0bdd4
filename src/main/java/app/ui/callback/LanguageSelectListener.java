/*
 * Handles a pick from the transcription-language dialog in CreateOrderActivity. It stores the
 * chosen index first. It then reads the activity's language list again at each step to update the
 * shown name, the remark tag, the capability key with its dependent professional-field state, and
 * the preview row, and it dismisses the dialog last. Every read uses the same position, so that
 * position must be a valid index into the list.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.LangSelectDialog;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.LangBean;
import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class LanguageSelectListener implements LangSelectDialog.ItemClickListener {
    public LanguageSelectListener(CreateOrderActivity activity, LangSelectDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(@Nullable View view, int position) {
        CreateOrderActivity.setLangListDataSelectPosition(this.activity, position);
        TextView languageValue = (TextView) this.activity.findViewById(R.id.tv_trans_language_value);
        List langList = CreateOrderActivity.getLangListData(this.activity);
        // An out-of-range position throws here, after the stored selection has already changed.
        languageValue.setText(((LangBean) langList.get(position)).getName());

        langList = CreateOrderActivity.getLangListData(this.activity);
        // An empty or null remark hides the tag, so no text from an earlier pick stays visible.
        if (!TextUtils.isEmpty(((LangBean) langList.get(position)).getRemark())) {
            TextView languageTag = (TextView) this.activity.findViewById(R.id.tv_trans_language_tag);
            languageTag.setVisibility(View.VISIBLE);
            languageTag = (TextView) this.activity.findViewById(R.id.tv_trans_language_tag);
            langList = CreateOrderActivity.getLangListData(this.activity);
            languageTag.setText(((LangBean) langList.get(position)).getRemark());
        } else {
            TextView languageTag = (TextView) this.activity.findViewById(R.id.tv_trans_language_tag);
            languageTag.setVisibility(View.GONE);
        }

        langList = CreateOrderActivity.getLangListData(this.activity);
        // A language with no capability key leaves the stored key and the professional-field state
        // as they were.
        if (!TextUtils.isEmpty(((LangBean) langList.get(position)).getCapKey())) {
            String capkey = CreateOrderActivity.getCapkey(this.activity);
            langList = CreateOrderActivity.getLangListData(this.activity);
            // A different language resets the professional field selection.
            if (!TextUtils.equals(capkey, ((LangBean) langList.get(position)).getCapKey())) {
                langList = CreateOrderActivity.getLangListData(this.activity);
                CreateOrderActivity.setCapkey(this.activity, ((LangBean) langList.get(position)).getCapKey());
                // The field list of the former language is dropped, so the order goes with the
                // default domain code until a field of this language is chosen; the selection
                // returns to index 0, matching the default label set below.
                CreateOrderActivity.setProfessionalFieldData(this.activity, null);
                CreateOrderActivity.setProfessionalFieldDataSelectPosition(this.activity, 0);
                TextView professionalField = (TextView) this.activity.findViewById(R.id.tv_professional_field_value);
                // The label shows the default resource string, which matches the selection index
                // reset to 0 just above.
                professionalField.setText(this.activity.getResources().getString(R.string.professional_field_default));
            }
        }

        langList = CreateOrderActivity.getLangListData(this.activity);
        RelativeLayout rl_trans_preview;
        // A show value of 1 displays the preview row and 0 hides it; any other value leaves the
        // row as the previous pick set it.
        if (((LangBean) langList.get(position)).getShow() == 1) {
            rl_trans_preview = (RelativeLayout) this.activity.findViewById(R.id.rl_trans_preview);
            rl_trans_preview.setVisibility(View.VISIBLE);
        } else {
            langList = CreateOrderActivity.getLangListData(this.activity);
            if (((LangBean) langList.get(position)).getShow() == 0) {
                rl_trans_preview = (RelativeLayout) this.activity.findViewById(R.id.rl_trans_preview);
                rl_trans_preview.setVisibility(View.GONE);
            }
        }

        // The dialog closes only once every update above has run; an exception earlier leaves it
        // open.
        this.dialog.dismiss();
    }

    public final CreateOrderActivity activity;
    public final LangSelectDialog dialog;
}
