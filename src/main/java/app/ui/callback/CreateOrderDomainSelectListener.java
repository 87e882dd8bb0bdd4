/*
 * Handles a pick in the professional-field dialog of the order screen. It shows the chosen
 * domain's name, stores the chosen position on the activity and closes the dialog. It then sets
 * the activity's default capkey to that domain's code.
 */
package app.ui.callback;

import android.view.View;
import android.widget.TextView;

import app.dialog.ProfessionalFieldSelectDialog;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.Domain;
import com.velvalia.aicloud_speech_transcriber.view.activity.CreateOrderActivity;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import com.velvalia.aicloud_speech_transcriber.R;

public final class CreateOrderDomainSelectListener implements ProfessionalFieldSelectDialog.OnItemClickListener {
    public final CreateOrderActivity activity;
    public final ProfessionalFieldSelectDialog dialog;

    @Override
    public void onItemClick(@Nullable View view, int position) {
        TextView fieldValueView = (TextView)this.activity.findViewById(R.id.tv_professional_field_value);
        Intrinsics.checkNotNullExpressionValue(fieldValueView, "tv_professional_field_value");
        List fieldData = CreateOrderActivity.getProfessionalFieldData(this.activity);
        // A null field list ends in a NullPointerException from throwNpe, and a position outside
        // the list throws IndexOutOfBoundsException from get.
        if (fieldData == null) {
            Intrinsics.throwNpe();
        }

        fieldValueView.setText(((Domain)fieldData.get(position)).getName());
        CreateOrderActivity.setProfessionalFieldDataSelectPosition(this.activity, position);
        this.dialog.dismiss();
        CreateOrderActivity orderActivity = this.activity;
        fieldData = CreateOrderActivity.getProfessionalFieldData(this.activity);
        if (fieldData == null) {
            Intrinsics.throwNpe();
        }

        // The list and the position are read back from the activity after being stored, so the
        // code comes from the same Domain as the shown name: position 2 gives both the name and
        // the code of element 2.
        CreateOrderActivity.setDefaultCapkey(orderActivity, ((Domain)fieldData.get(CreateOrderActivity.getProfessionalFieldDataSelectPosition(this.activity))).getCode());
    }

    public CreateOrderDomainSelectListener(CreateOrderActivity activity, ProfessionalFieldSelectDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
